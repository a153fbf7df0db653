/*
 * Renders one row of the lazy request list as a swipe-to-dismiss item. The row's complaint is
 * looked up by index, kept in updated state and given to a DismissValueHandler that accepts only
 * end-to-start dismissals. The resulting dismiss state drives both the trash background and the
 * foreground row content, and the row animates when its position in the list changes.
 */
package app.myrequests.list

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.SwipeHandler

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class RequestItemsContent(
    val items: List<ComplaintStub>,
    val itemContent: SwipeHandler,
    val listItem: RequestListScreen,
    val onDismiss: RequestTapAction
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // rememberUpdatedState keeps one State object across recompositions, so the remembered
        // handler below keeps seeing the current complaint even after the complaint at this index
        // changes.
        val itemState = rememberUpdatedState(item)
        val confirmStateChange = remember(itemContent, itemState) {
            DismissValueHandler(itemContent, itemState)
        }
        val dismissState = rememberDismissState(
            initialValue = DismissValue.Default,
            confirmStateChange = confirmStateChange
        )
        SwipeToDismiss(
            state = dismissState,
            modifier = with(scope) {
                // Position changes animate with a medium-low-stiffness spring, which relies on the
                // stable per-complaint keys given by the list builder.
                Modifier.animateItemPlacement(
                    spring(
                        stiffness = Spring.StiffnessMediumLow,
                        visibilityThreshold = IntOffset.VisibilityThreshold
                    )
                )
            },
            directions = setOf(DismissDirection.EndToStart),
            dismissThresholds = SwipeThresholds,
            background = { SwipeBackgroundContent(dismissState, item)(this) },
            dismissContent = { SwipeItemContent(item, onDismiss, listItem)(this) }
        )
    }
}
