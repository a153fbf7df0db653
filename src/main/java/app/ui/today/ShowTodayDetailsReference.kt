/*
 * Calls TodayViewModel.refresh with true each time this no-argument callback runs.
 */
package app.ui.today

class ShowTodayDetailsReference(private val viewModel: TodayViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(true)
    }
}
