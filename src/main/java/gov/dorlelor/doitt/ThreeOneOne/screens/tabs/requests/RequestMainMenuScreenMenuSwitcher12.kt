/*
 * Adapts a Context-taking callback into a call to the view model's menuOnlineSearchClicked.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenMenuSwitcher12(private val viewModel: RequestMenuViewModel) :
    (Context) -> Unit {

    override fun invoke(p1: Context) {
        viewModel.menuOnlineSearchClicked(p1)
    }
}
