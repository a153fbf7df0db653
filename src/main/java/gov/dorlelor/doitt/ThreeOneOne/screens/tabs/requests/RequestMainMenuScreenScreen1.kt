/*
 * Forwards a no-argument callback to the view model's refresh.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

class RequestMainMenuScreenScreen1(private val viewModel: RequestMenuViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.refresh()
    }
}
