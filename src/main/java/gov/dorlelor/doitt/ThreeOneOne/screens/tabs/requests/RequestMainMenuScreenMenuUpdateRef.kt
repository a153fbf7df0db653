/*
 * Forwards a per-item update request, with its forced flag, to the view model's three-argument
 * updateApp.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenMenuUpdateRef(private val viewModel: RequestMenuViewModel): (Context, RequestItem, Boolean) -> Unit {
    override fun invoke(context: Context, rqi: RequestItem, forced: Boolean) {
        viewModel.updateApp(context,rqi, forced)
    }
}
