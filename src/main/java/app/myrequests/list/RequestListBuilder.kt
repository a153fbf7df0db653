/*
 * Fills a lazy list with one swipeable row per complaint in itemsState. The list is read once per
 * call, so the count, keys, content types and row content all see the same snapshot.
 */
package app.myrequests.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.complaint.ComplaintStub
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.SwipeHandler

class RequestListBuilder(
    val itemsState: State<List<ComplaintStub>>,
    val itemContent: SwipeHandler,
    val listItem: RequestListScreen,
    val onDismiss: RequestTapAction
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = itemsState.value
        val contentType = ItemLambda(0, NoOpLambda, items)
        val content = RequestItemsContent(items, itemContent, listItem, onDismiss)
        // Keys come from ComplaintIdMapper applied to each complaint, so a row follows its
        // complaint when the list reorders, and every row gets the same null content type.
        scope.items(
            count = items.size,
            key = { index -> ComplaintIdMapper(items[index]) },
            contentType = contentType
        ) { index ->
            content(this, index)
        }
    }
}
