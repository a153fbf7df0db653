/*
 * Composable callable that draws the submit floating action button, bottom-padded by the given
 * padding. One remembered expanded flag is handed both to ConfirmSubmitAction, along with the view
 * model, activity and haptic handle, and to shakeModifier. Because the flag is remembered, both
 * see the same state across recompositions. The button's global position is reported through a
 * callback built from the sheet state.
 */
package app.address

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.shakeModifier
import app.textfield.BottomSheetScreenState
import app.theme.extraSmallCornerSize
import app.theme.shapes
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity

class SubmitSheetContent(
    private val sheetState: BottomSheetScreenState,
    private val padding: Dp,
    private val viewModel: FormViewModel,
    private val activity: FormActivity,
) {
    @Composable
    operator fun invoke() {
        val expanded = remember { mutableStateOf(false) }
        val haptic = LocalHapticFeedback.current
        val shape = shapes.extraSmallCornerSize
        // Keyed on sheetState, so the same callback object is reused for position reports until
        // the sheet state changes.
        val onToggle = remember(sheetState) { ToggleSheetAction(sheetState) }
        // Modifiers apply outermost first, so the position callback sees bounds that include the
        // padding. The 10dp offset then moves the button down without changing its measured size.
        ExtendedFloatingActionButton(
            text = { submitButtonText() },
            onClick = ConfirmSubmitAction(viewModel, activity, expanded, haptic),
            modifier = Modifier
                .onGloballyPositioned(onToggle)
                .padding(bottom = padding)
                .padding(horizontal = 16.dp)
                .widthIn(min = 168.dp)
                .heightIn(min = 48.dp)
                .offset(y = 10.dp)
                .shakeModifier(expanded),
            shape = shape,
        )
    }
}
