package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

// Keeps the view model's scroll position in step with the list's first visible item
suspend fun CoroutineScope.RequestMainMenuScreenMenuBodyEffect(state: LazyListState, viewModel: RequestMenuViewModel) {
    // distinctUntilChanged skips repeats of the same index, and collectLatest drops an unfinished
    // save when a newer index arrives.
    snapshotFlow { state.firstVisibleItemIndex }
        .distinctUntilChanged()
        .collectLatest {
            viewModel.setScrollPosition(it)
        }
}
