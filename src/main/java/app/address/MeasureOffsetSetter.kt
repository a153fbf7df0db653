/*
 * Stores the window y of the laid-out node's top-left corner as the sheet's minimum height; a node
 * whose top sits 1800px down sets sheetMinHeight to 1800f.
 */
package app.address

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.textfield.BottomSheetScreenState

class MeasureOffsetSetter(
    private val screenState: BottomSheetScreenState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(cords: LayoutCoordinates) {
        val position = cords.localToWindow(Offset.Zero).y
        screenState.sheetMinHeight = position
    }
}
