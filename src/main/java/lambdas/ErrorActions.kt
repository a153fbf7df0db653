package lambdas

import app.ui.today.TodayViewModel

/**
 * What the today screen does when its request-sync coroutine fails: it sets the sync progress to
 * [finishedMark] (2, the value that marks syncing as finished), so the progress card stops as it
 * does after a sync that had nothing more to do.
 */
class ErrorActions(private val viewModel: TodayViewModel, private val finishedMark: Int) : () -> Unit {
    override fun invoke() {
        // The progress is a float state, so the mark 2 is written as 2.0f.
        viewModel.scrollFraction.floatValue = finishedMark.toFloat()
    }
}
