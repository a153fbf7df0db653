/*
 * Forwards a Context to the single-argument overload of the view model's updateApp.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenScreenSwitcher11(private val viewModel: RequestMenuViewModel) :
    (Context) -> Unit {

    override fun invoke(p1: Context) {
        viewModel.updateApp(p1)
    }
}
