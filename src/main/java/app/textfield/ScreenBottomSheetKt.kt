/*
 * Draws a modal bottom sheet whose content, background and open state come from a
 * BottomSheetScreenState built by rememberSheetState. ScreenBottomSheet reads the content and
 * color holders on each recomposition, so callers change the sheet by writing to those holders and
 * by driving bottomSheetState. Hiding goes through SheetHideAction, which animates the sheet away
 * and then calls onHide.
 */
package app.textfield

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ScreenBottomSheet(
    modifier: Modifier = Modifier,
    state: BottomSheetScreenState,
    sheetShape: Shape = MaterialTheme.shapes.large,
    scrimColor: Color = Color(0x88000000),
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetGesturesEnabled: Boolean = false,
    onHide: () -> Unit
) {
    // This scope is tied to the composition, so a hide launched from it is cancelled if the sheet
    // leaves the screen.
    val scope = rememberCoroutineScope()
    // A color stored in the state takes precedence over the passed background color
    val sheetColor = state.bottomSheetBackground.value ?: sheetBackgroundColor
    val sheetElevation = 0.1.dp

    ModalBottomSheetLayout(
        sheetContent = {
            state.bottomSheetContent.value?.let {
                Box(modifier = modifier) {
                    it()
                }
            }
        },
        sheetState = state.bottomSheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetColor,
        scrimColor = scrimColor
    ) {
        BackHandler(
            enabled = false,
            onBack = SheetHideAction(
                scope = scope,
                sheetState = state,
                onHide = onHide
            )
        )
    }
}

@Composable
fun rememberSheetState(
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
): BottomSheetScreenState {
    val insets = rememberScaffoldState()
    val scrollState = rememberScrollState()
    val heightState = remember { mutableIntStateOf(0) }
    val contentState = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    val alignment = remember { ScreenBottomSheetType.NONE }
    val minHeight = remember { 0f }
    val maxHeight = remember { 0f }
    val offset = remember { 0f }
    val surfaceColor = MaterialTheme.colors.surface
    // This captures the theme surface color at first composition; because it is not null, it
    // overrides sheetBackgroundColor in ScreenBottomSheet until a caller sets it to null.
    val colorState = remember { mutableStateOf<Color?>(surfaceColor) }
    // Every holder acts as a key, so a new sheetState or scroll state replaces the saved
    // BottomSheetScreenState; the factory is built and invoked at once to create it.
    return rememberSaveable(
        insets,
        scrollState,
        sheetState,
        heightState,
        contentState,
        alignment,
        minHeight,
        maxHeight,
        offset,
        colorState,
        saver = BottomSheetScreenState.screenStateSaver
    ) {
        SheetStateFactory(
            insets = insets,
            scrollState = scrollState,
            shape = sheetState,
            heightState = heightState,
            contentState = contentState,
            alignment = alignment,
            minHeight = minHeight,
            maxHeight = maxHeight,
            offset = offset,
            colorState = colorState
        )()
    }
}
