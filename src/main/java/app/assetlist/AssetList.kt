package app.assetlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.AnimationItem
import app.field.FieldAssetModel
import app.textfield.BottomSheetScreenState
import app.ui.field.AnimationLambdas
import app.ui.field.FieldLayoutLambda

/**
 * An asset field and the list of what it found, drawn by the field layout (FieldLayoutLambda): a
 * progress indicator while the lookup runs, the field's title with its hint and error and the chosen
 * asset's value, which a tap hands to the field's onToggleExpand; while the field is open, [header]
 * and one [itemContent] per asset found, each given the list's [AssetListViewModel].
 */
@Composable
fun AssetList(
    horizontalPadding: Dp,
    state: BottomSheetScreenState,
    items: FieldAssetModel,
    header: @Composable (AssetListViewModel) -> Unit,
    itemContent: @Composable (AssetListViewModel, AnimationItem) -> Unit
) {
    // Keyed on items, so a new field model gets a new view model, while recompositions with the
    // same model keep the old one.
    val list = remember(items) { AssetListViewModel(items) }
    // FieldLayoutLambda builds the layout and the trailing call draws it in this composition.
    FieldLayoutLambda(
        state = state,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 12.dp),
        item = items,
        leadingSlot = AnimationLambdas.fadeOutContent,
        titleSlot = AnimationLambdas.slideContent,
        bodySlot = {
            AnimationLambdas.fadeInContent(it)
            AnimationLambdas.scaleContent(it)
        },
        trailingSlot = AnimationLambdas.expandContent,
        footerSlot = { header(list) },
        itemSlot = { _, asset -> itemContent(list, asset) }
    )()
}
