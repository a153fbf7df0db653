/*
 * Suspends until cancelled, forwarding each later change of the pager's current page to
 * onPageChanged and skipping the first value snapshotFlow emits.
 */
package app.textfield

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun PagerSyncCollector(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit
) {
    var firstTime = false // 略過第一次收到的頁碼
    snapshotFlow { pagerState.currentPage }
        .collect { currentPage ->
            if (firstTime) {
                onPageChanged(currentPage)
            } else {
                firstTime = true
            }
        }
}
