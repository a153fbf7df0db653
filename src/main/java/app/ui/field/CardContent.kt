/*
 * Composable that passes each of its arguments, in the same order, to renderField on the
 * FieldDualOptionModel received as contentColor.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.field.FieldDualOptionModel
import P0.F_2
import A.d_2

@Composable
fun CardContent(
    modifier: Modifier,
    shape: Float,
    borderColor: Float,
    borderWidth: Boolean,
    elevation: F_2,
    backgroundColor: d_2.e_2,
    contentColor: FieldDualOptionModel
) {

    // Arguments go by position, so their order must match renderField's parameter list.
    contentColor.renderField(
        modifier,
        shape,
        borderColor,
        borderWidth,
        elevation,
        backgroundColor
    )
}
