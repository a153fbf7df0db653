package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

class RequestMainMenuScreenMenuBody2(
    private val menu: List<RequestItem>,
    private val screen: RequestMainMenuScreen,
    private val viewModel: RequestMenuViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Only category entries are drawn here; other menu item types in the list are dropped.
        val categories: List<CategoryRequestItem> =
            menu.filterIsInstance<CategoryRequestItem>()

        // Each lazy item key is the category's rowId, unique to each item read from the menu, so
        // a category keeps its row when the menu is reloaded around it.
        lazyColumn.items(
            count = categories.size,
            key = RequestMainMenuScreenMenuBodyKeyAt(RequestMainMenuScreenMenuBodyKey, categories),
            contentType = RequestMainMenuScreenMenuBodyNoKey
        ) { index ->
            val item: CategoryRequestItem = categories[index]
            screen.Category(item, RequestMainMenuScreenMenuUpdateRef(viewModel))
        }

        // A trailing spacer keeps the last category clear of the navigation bar.
        lazyColumn.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

    }
}
