/*
 * Forwards an update request with no RequestItem to the view model's two-argument updateApp.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenUpdateAppRef(private val viewModel: RequestMenuViewModel): (Context, Boolean) -> Unit {
    override fun invoke(context: Context, forced: Boolean) {
        viewModel.updateApp(context,forced)
    }

}
