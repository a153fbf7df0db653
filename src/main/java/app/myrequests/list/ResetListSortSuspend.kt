package app.myrequests.list

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of ResetListSort: moves the list state back to index 0.
 */
class ResetListSortSuspend(
    val listState: B.D_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 is the top of the list.
        B.D_2.k(listState, 0)
    }
}
