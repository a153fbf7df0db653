/*
 * Forwards a no-argument callback to the view model's resetSearchText.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

class RequestMainMenuScreenSearchBox2(private val viewModel: RequestMenuViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.resetSearchText()
    }
}
