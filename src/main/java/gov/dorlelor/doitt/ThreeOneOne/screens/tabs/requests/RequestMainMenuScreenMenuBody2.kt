package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

private class RequestMainMenuScreenMenuBody2(
    private val menu: List<RequestItem>,
    private val screen: RequestMainMenuScreen,
    private val viewModel: RequestMenuViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Only category entries are drawn here; other menu item types in the list are dropped.
        val categories: List<CategoryRequestItem> =
            menu.filterIsInstance<CategoryRequestItem>()

        // Each lazy item key is the category title, so two categories sharing a title give
        // duplicate keys, which LazyColumn rejects at runtime.
        lazyColumn.items(
            count = categories.size,
            key = { index -> categories[index].title }
        ) { index ->
            val item: CategoryRequestItem = categories[index]
            screen.Category(item, viewModel::updateApp)
        }

        // A trailing spacer keeps the last category clear of the navigation bar.
        lazyColumn.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }

    }
}
