/*
 * Adapts raw-typed calls to the field toggle and checkbox composables. FieldContainer converts its
 * Long colours and Float sizes, then forwards every argument in order to fieldToggle. ToggleField
 * passes its five arguments to fieldCheckBox by name. VisibilityContentLambda wraps plain content
 * so it can run where an AnimatedVisibilityScope receiver is expected, and it ignores that scope.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.field.FieldToggleModel
import app.label.LabelStyle

/**
 * fieldToggle and fieldCheckBox under the names and signatures the compiled wrappers
 * (AnimatedVisibilityWrapper, AnimatedVisibilitySwitchContent) call them by: colours as their packed
 * Long value, dp as Float, in fieldToggle's parameter order.
 */
object FieldComposables2 {
    /**
     * Each Long goes through toULong into Color's packed-value constructor, so it must carry
     * Color.value bits, not a plain ARGB int. Each Float becomes Dp unscaled, so 4f gives 4.dp.
     */
    @Composable
    fun FieldContainer(
        modifier: Modifier, color: Long, shape: Shape, clickable: Boolean, borderColor: Long, borderWidth: Float,
        horizontalInset: Float, verticalInset: Float, elevation: Float, checkedIcon: ImageVector?,
        uncheckedIcon: ImageVector?, textStyle: LabelStyle, alignment: Alignment.Horizontal, checkedColor: Long,
        field: FieldToggleModel, contentPadding: PaddingValues, content: @Composable () -> Unit
    ) = fieldToggle(
        modifier, Color(color.toULong()), shape, clickable, Color(borderColor.toULong()), borderWidth.dp,
        horizontalInset.dp, verticalInset.dp, elevation.dp, checkedIcon, uncheckedIcon, textStyle, alignment,
        Color(checkedColor.toULong()), field, contentPadding, content
    )

    /**
     * The parameter names do not match their roles. switchState becomes the checked icon,
     * showLeadingIcon the unchecked icon, labelState the text style and hintText the alignment.
     */
    @Composable
    fun ToggleField(
        switchState: ImageVector?, showLeadingIcon: ImageVector?, labelState: LabelStyle,
        hintText: Alignment.Horizontal, stateOwner: FieldToggleModel
    ) = fieldCheckBox(
        checkedIcon = switchState, uncheckedIcon = showLeadingIcon, textStyle = labelState,
        alignment = hintText, field = stateOwner
    )
}

/** The content AnimatedVisibilitySwitchContent reveals, as AnimatedVisibility's content. */
fun VisibilityContentLambda(content: @Composable () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = { content() }
