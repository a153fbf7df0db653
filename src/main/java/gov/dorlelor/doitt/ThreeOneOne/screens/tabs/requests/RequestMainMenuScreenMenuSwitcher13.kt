/*
 * Wraps the view model's three-argument updateApp as a function object, passing all arguments
 * unchanged.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenMenuSwitcher13(private val viewModel: RequestMenuViewModel) :
    (Context, RequestItem, Boolean) -> Unit {

    override fun invoke(p1: Context, p2: RequestItem, p3: Boolean) {
        viewModel.updateApp(p1, p2, p3)
    }
}
