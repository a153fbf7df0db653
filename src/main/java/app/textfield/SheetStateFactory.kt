/*
 * Holds every holder and value that rememberSheetState collected and, when invoked, wraps them in
 * one new BottomSheetScreenState. Being a () -> BottomSheetScreenState, it fits as the initializer
 * of rememberSaveable, so construction runs only when no saved or remembered state exists.
 */
package app.textfield

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.Color

/**
 * Each invoke builds a new BottomSheetScreenState; minHeight, maxHeight and offset are fixed when
 * the factory is made.
 */
class SheetStateFactory(
    private val insets: ScaffoldState,
    private val scrollState: ScrollState,
    private val shape: ModalBottomSheetState,
    private val heightState: MutableState<Int>,
    private val contentState: MutableState<(@Composable () -> Unit)?>,
    private val alignment: ScreenBottomSheetType,
    private val minHeight: Float,
    private val maxHeight: Float,
    private val offset: Float,
    private val colorState: MutableState<Color?>
) : () -> BottomSheetScreenState {
    /**
     * The names differ between the two sides: shape becomes bottomSheetState, offset becomes
     * peekHeight and colorState becomes bottomSheetBackground, which ScreenBottomSheet uses for the
     * sheet background.
     */
    override fun invoke(): BottomSheetScreenState = BottomSheetScreenState(
        scaffoldState = insets,
        scrollState = scrollState,
        bottomSheetState = shape,
        bottomSheetHeight = heightState ,
        bottomSheetContent = contentState,
        bottomSheetType = alignment,
        minHeight = minHeight,
        maxHeight = maxHeight,
        peekHeight = offset,
        bottomSheetBackground = colorState
    )

}
