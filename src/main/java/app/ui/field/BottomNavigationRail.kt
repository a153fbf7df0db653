package app.ui.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.animation.AnimationItem
import app.field.FieldItemModel
import app.textfield.BottomSheetScreenState

/**
 * An asset field and the list of what it found: a row of [leadingSlot], the [titleSlot] over the
 * [bodySlot], and [trailingSlot], which a tap hands to the field's onToggleExpand; while the field is
 * open, [footerSlot] and one [itemSlot] per asset found.
 */
@Composable
fun BottomNavigationRail(
    state: BottomSheetScreenState,
    contentPadding: PaddingValues,
    item: FieldItemModel,
    leadingSlot: @Composable (FieldItemModel) -> Unit,
    titleSlot: @Composable (FieldItemModel) -> Unit,
    bodySlot: @Composable (FieldItemModel) -> Unit,
    trailingSlot: @Composable (FieldItemModel) -> Unit,
    footerSlot: @Composable (FieldItemModel) -> Unit,
    itemSlot: @Composable (FieldItemModel, AnimationItem) -> Unit,
) {
    // A hidden field composes nothing, not even an empty column, so it takes no space.
    if (!item.isVisible) return
    Column(Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the whole padded header row takes the tap, not just
        // its slots.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { item.onToggleExpand() }
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingSlot(item)
            // weight(1f) gives the title and body all the width left after the leading and
            // trailing slots.
            Column(Modifier.weight(1f)) {
                titleSlot(item)
                bodySlot(item)
            }
            trailingSlot(item)
        }
        // The footer and asset rows are composed only while the field is expanded. Collapsing it
        // removes them.
        if (item.isExpanded) {
            footerSlot(item)
            for (asset in item.options) {
                // Every option must be an AnimationItem. Any other type throws ClassCastException
                // here.
                itemSlot(item, asset as AnimationItem)
            }
        }
    }
}
