/*
 * Wraps a call to BottomNavigationRail in an object. The constructor captures the sheet state,
 * padding, item and slot lambdas, and invoke passes every one of them through, so invoke must run
 * inside a composition.
 */
package app.ui.field

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.animation.AnimationItem
import app.field.FieldItemModel
import app.textfield.BottomSheetScreenState

class FieldLayoutLambda(
 private val state: BottomSheetScreenState,
 private val contentPadding: PaddingValues,
 private val item: FieldItemModel,
 private val leadingSlot: @Composable (FieldItemModel) -> Unit,
 private val titleSlot: @Composable (FieldItemModel) -> Unit,
 private val bodySlot: @Composable (FieldItemModel) -> Unit,
 private val trailingSlot: @Composable (FieldItemModel) -> Unit,
 private val footerSlot: @Composable (FieldItemModel) -> Unit,
 private val itemSlot: @Composable (FieldItemModel, AnimationItem) -> Unit,
) {

 @Composable
 operator fun invoke() {
  // Arguments are forwarded by name, one for one, with nothing changed or defaulted here.
  BottomNavigationRail(
   state = state,
   contentPadding = contentPadding,
   item = item,
   leadingSlot = leadingSlot,
   titleSlot = titleSlot,
   bodySlot = bodySlot,
   trailingSlot = trailingSlot,
   footerSlot = footerSlot,
   itemSlot = itemSlot
  )
 }
}
