package app.textfield

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color

/**
 * Packs the remembered pieces into one BottomSheetScreenState, so the remembered value can be
 * built through a single call.
 */
class SheetStateFactory(
    private val insets: ScaffoldState,
    private val scrollState: ScrollState,
    private val shape: ModalBottomSheetState,
    private val heightState: MutableState<Int>,
    private val contentState: MutableState<(@Composable () -> Unit)?>,
    private val alignment: SheetAlignment,
    private val minHeight: Float,
    private val maxHeight: Float,
    private val offset: Float,
    private val colorState: MutableState<Color?>
) : () -> BottomSheetScreenState {
    /**
     * The names differ between the two sides: shape becomes bottomSheetState, offset becomes
     * lastDragAmount and colorState becomes scrimColor, although ScreenBottomSheet uses that value
     * for the sheet background.
     */
    override fun invoke(): BottomSheetScreenState = BottomSheetScreenState(
        insets = insets,
        scrollState = scrollState,
        bottomSheetState = shape,
        heightState = heightState ,
        bottomSheetContent = contentState,
        columnAlignment = alignment,
        minHeight = minHeight,
        maxHeight = maxHeight,
        lastDragAmount = offset,
        scrimColor = colorState
    )

}
