/*
 * Passes each new search text string straight to the view model's updateSearchText.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

class RequestMainMenuScreenSearchBox1(private val viewModel: RequestMenuViewModel) :
    (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.updateSearchText(it)
    }
}
