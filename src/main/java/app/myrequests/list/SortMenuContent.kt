/*
 * Fills a column with four SortMenuItem rows (oldest, newest, pending, complete), all sharing one
 * selection value and one SortSelectAction.
 */
package app.myrequests.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen.SortSelectAction

class SortMenuContent(
    val screen: RequestListScreen,
    val sortOption: SortSelectAction,
    val selectedSort: MutableState<Int>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when bit 4 of changed is set, bits 0 and 6 are clear and the composer allows
        // skipping; for example, 0x10 masks to 16 and may skip, while 0x11 masks to 0x11 and runs
        // again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading value here subscribes the body to selectedSort, so a new selection
            // recomposes all four rows.
            val state: State<Int> = selectedSort
            val target = sortOption
            with(screen) {
                SortMenuItem(state.value, R.string.my_requests_list_sort_oldest, target, composer, 0)
                SortMenuItem(state.value, R.string.my_requests_list_sort_newest, target, composer, 0)
                SortMenuItem(state.value, R.string.my_requests_list_sort_pending, target, composer, 0)
                SortMenuItem(state.value, R.string.my_requests_list_sort_complete, target, composer, 0)
            }
        }
    }
}
