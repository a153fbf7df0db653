/*
 * Gates swipe-to-dismiss changes: only a move to DismissedToStart hands the row's complaint to the
 * swipe handler and is accepted, and every other value returns false.
 */
package app.myrequests.list

import androidx.compose.material.DismissValue
import androidx.compose.runtime.State
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.SwipeHandler

class DismissValueHandler(
    val owner: SwipeHandler,
    val itemState: State<ComplaintStub>
) : Function1<DismissValue, Boolean> {
    override fun invoke(it: DismissValue): Boolean {
        var result = false
        when (it) {
            DismissValue.DismissedToStart -> {
                // Reads the state at swipe time, so the row's latest complaint is passed.
                owner.invoke(itemState.value)
                result = true
            }
            else -> {}
        }
        return result
    }
}
