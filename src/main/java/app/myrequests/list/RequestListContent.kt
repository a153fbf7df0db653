/*
 * Captures a RequestListScreen with four X9.V_2 values, five action objects and a changed mask. On
 * invoke it calls the screen's RequestList with all of them in constructor order, plus the
 * Composer.
 */
package app.myrequests.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.CancelRequestsRef
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.LoadIfNeededAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.ReloadRequestsRef
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.SwipeHandler

class RequestListContent(
    val screen: RequestListScreen,
    val first: X9.V_2,
    val second: X9.V_2,
    val third: X9.V_2,
    val fourth: X9.V_2,
    val sortA: LoadIfNeededAction,
    val sortB: SwipeHandler,
    val sortC: ReloadRequestsRef,
    val sortD: CancelRequestsRef,
    val sortState: RequestTapAction,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The mask comes from the changed value captured at construction, with bit 0 set; the
        // flags argument is ignored.
        val changedFlags = updateChangedFlags(changed or 1)
        with(screen) {
            // Arguments are positional, so swapping constructor parameters of the same type would
            // silently swap what RequestList receives.
            RequestList(first, second, third, fourth, sortA, sortB, sortC, sortD, sortState, composer, changedFlags)
        }
    }
}
