/*
 * Fills a lazy list with the filtered rows, then a row offering an online search for the same
 * text, then a trailing spacer, in that screen order.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope

class RequestMainMenuScreenFilteredMenuLambda(private val list: List<RequestItem>, private val screen: RequestMainMenuScreen, private val searchText: String, private val onUpdateApp: (Context, RequestItem, Boolean) -> Unit, private val onSearchClicked: (Context) -> Unit): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(
            list.size, key = { idx -> list[idx].rowId }
        ) { idx ->
            screen.FilteredRow(list[idx], searchText, onUpdateApp)
        }
        lazyListScope.item {
            screen.SearchOnlineRow(searchText, onSearchClicked)
        }
        lazyListScope.item {
            SpacerItem()
        }
    }
}
