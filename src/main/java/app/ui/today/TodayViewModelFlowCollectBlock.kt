package app.ui.today

import kotlinx.coroutines.CoroutineScope

/**
 * Applies one unread-request count on the main thread: it is the badge the today screen's
 * my-requests card shows (scrollIndex).
 */
class TodayViewModelFlowCollectBlock(
    private val viewModel: TodayViewModel,
    private val value: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scrollIndex.intValue = value
    }
}
