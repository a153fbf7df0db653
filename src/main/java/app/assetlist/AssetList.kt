package app.assetlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.AnimationItem
import app.field.FieldAssetModel
import app.textfield.BottomSheetScreenState

/**
 * An asset field and the list of what it found: the field's title with its hint or error, which a
 * tap hands to the field's onToggleExpand; while the field is open, [header] and one [itemContent]
 * per asset found, each given the list's [AssetListViewModel].
 */
@Composable
fun AssetList(
    horizontalPadding: Dp,
    state: BottomSheetScreenState,
    items: FieldAssetModel,
    header: @Composable (AssetListViewModel) -> Unit,
    itemContent: @Composable (AssetListViewModel, AnimationItem) -> Unit
) {
    if (!items.isVisible) return
    val list = remember(items) { AssetListViewModel(items) }
    Column(Modifier.fillMaxWidth()) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { items.onToggleExpand() }
                .padding(horizontal = horizontalPadding, vertical = 12.dp)
        ) {
            Text(items.title, style = MaterialTheme.typography.titleMedium)
            items.hint?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            items.error?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
        }
        if (items.isExpanded) {
            header(list)
            for (asset in items.options) {
                itemContent(list, asset as AnimationItem)
            }
        }
    }
}
