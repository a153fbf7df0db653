package app.myrequests.list

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of ResetListSort: moves the list state back to index 0.
 */
class ResetListSortSuspend(
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 is the top of the list.
        listState.scrollToItem(0)
    }
}
