/*
 * Composable that hands its modifier, state, interaction source, keyboard, singleLine flag and its
 * v0_2 and u0_2 values unchanged to the FieldTextModel's renderField.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.field.FieldTextModel
import P0.F_2
import H.v0_2
import H.u0_2
import V0.P_2
import z.j_2

@Composable
fun ContentSection(
    modifier: Modifier,
    state: F_2,
    item: FieldTextModel,
    interactionSource: j_2,
    keyboard: P_2,
    singleLine: Boolean,
    minLines: v0_2,
    padding: u0_2
) {

    // Arguments go by position, so reordering them would pass values to the wrong renderField
    // parameters.
    item.renderField(
        modifier,
        state,
        interactionSource,
        keyboard,
        singleLine,
        minLines,
        padding
    )
}
