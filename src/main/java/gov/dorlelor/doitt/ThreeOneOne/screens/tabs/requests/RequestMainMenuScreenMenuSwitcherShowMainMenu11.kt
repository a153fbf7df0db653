/*
 * Reads the view model's showMainMenu flag afresh on each invocation.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

class RequestMainMenuScreenMenuSwitcherShowMainMenu11(
    private val viewModel: RequestMenuViewModel
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.showMainMenu
}
