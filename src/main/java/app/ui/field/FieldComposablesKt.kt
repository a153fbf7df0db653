/*
 * Composable entry points for dual-option fields and for their trailing chip buttons. renderField
 * supplies subtitle text as the content and hands off to renderFieldContainer, which places the
 * field content inside FieldCardVisibility, driven by the field's visibility flag.
 * renderOutlinedField goes through FieldCard and a header instead. renderTrailingIconButton draws
 * one selectable button that shares a Row's width with its siblings.
 */
package app.ui.field

import androidx.compose.material3.TextButton
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldDualOptionModel
import app.theme.AppShapes
import app.theme.fieldShape
import app.theme.fieldTitleStyle
import app.theme.outlineColor
import app.theme.selectedContainerColor

@Composable
fun renderField(
    modifier: Modifier,
    width: Dp,
    height: Dp = 0.dp,
    selected: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.fieldTitleStyle(),
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    field: FieldDualOptionModel
) {
    // Top and bottom padding keep their zero defaults here; only direct callers of
    // renderFieldContainer can set them.
    renderFieldContainer(

        modifier = modifier,
        width = width,
        height = height,
        selected = selected,
        textStyle = textStyle,
        arrangement = arrangement,
        field = field
    ) {
        SubtitleText(field)
    }


}
@Composable
fun renderFieldContainer(
    modifier: Modifier,
    width: Dp,
    height: Dp = 0.dp,
    selected: Boolean = false,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    textStyle: TextStyle,
    arrangement: Arrangement.Horizontal,
    field: FieldDualOptionModel,
    content: (@Composable () -> Unit)?
) {
    // Width, height, selection and paddings go to the visibility wrapper, while modifier,
    // arrangement and text style go to the inner content. The trailing () invokes what
    // fieldContent builds.
    FieldCardVisibility(width, height, selected, topPadding, bottomPadding, field.isVisible) {
        fieldContent(modifier, field, arrangement, content, textStyle)()
    }


}
/**
 * Outlined variant: the card shows field.error, not a parameter, and its isEnabled argument is
 * always false.
 */
@Composable
fun renderOutlinedField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    containerColor: Color = MaterialTheme.colors.surface,
    shape: Shape = AppShapes.fieldShape,
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 1.dp,
    borderWidth: Dp,
    padStart: Dp = 0.dp,
    padEnd: Dp = DefaultElevation,
    textStyle: TextStyle = MaterialTheme.typography.fieldTitleStyle(),
    arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    field: FieldDualOptionModel
)
{
    // Arguments are positional, so their order must match FieldCard's parameter list. padStart and
    // padEnd are separated, with the error, the false flag and the visibility between them.
    FieldCard(
        modifier,
        containerColor,
        shape,
        enabled,
        borderColor,
        elevation,
        borderWidth,
        padStart,
        field.error,
        false,
        field.isVisible,
        padEnd
    ) {
        // The modifier and border width given to the card are passed again to the header.
        fieldHeader(modifier, borderWidth, textStyle, arrangement, field)()
    }

}

@Composable
fun RowScope.renderTrailingIconButton(

    selected: Boolean,
    contentDescription: String,
    label: String,
    icon: ImageVector?,
    onClick: (String) -> Unit

) {
    // Selected buttons get the selected container color and a 0.5.dp outline; unselected ones are
    // transparent with a zero-width border.
    val backgroundColor = if (selected) MaterialTheme.colors.selectedContainerColor else Color.Transparent
    val borderWidth = if (selected) 0.5.dp else 0.dp
    // weight(1f, fill = true) makes equally weighted siblings split the Row evenly, so three
    // buttons each take a third. Background and border share fieldShape, so the fill and the
    // outline follow the same corners.
    val chipModifier = Modifier
        .height(IntrinsicSize.Min)
        .weight(1f, fill = true)
        .padding(vertical = 0.dp)
        .background(backgroundColor, AppShapes.fieldShape)
        .border(borderWidth, MaterialTheme.colors.outlineColor, AppShapes.fieldShape)

    // The click reports the label, not the content description.
    TextButton(onClick = { onClick(label) }, modifier = chipModifier, shape = AppShapes.fieldShape) {
        FieldIconContent(selected, icon, contentDescription)()
    }
}
