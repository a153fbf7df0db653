/*
 * Stores every argument of RequestListScreen.showRequestList so the call can be repeated later
 * with a new Composer. The screen, list state, both request flows and all the handlers are kept as
 * given.
 */
package app.myrequests.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListHandler
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListListener
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.SwipeHandler
import kotlinx.coroutines.flow.StateFlow

// Restarts the request list composition with the same arguments
class RequestListRecomposer(
    val screen: RequestListScreen,
    val listState: LazyListState,
    val requests: StateFlow<*>,
    val errorRequests: StateFlow<*>,
    val swipeHandler: SwipeHandler,
    val listHandler: RequestListHandler,
    val listListener: RequestListListener,
    val tapAction: RequestTapAction,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming force value is ignored. The stored changed flags are used instead, with their
     * lowest bit set through updateChangedFlags so that Compose treats the re-run as forced.
     */
    override fun invoke(composer: Composer, force: Int) {
        screen.showRequestList(
            listState,
            requests,
            errorRequests,
            swipeHandler,
            listHandler,
            listListener,
            tapAction,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
