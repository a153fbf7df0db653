/*
 * Composables that lay out one field option. The header wraps labelled content in a visibility
 * container, and the title wraps title content in a card; both are gated by the option's isVisible
 * flag. A fixed-size chip button changes its border and tint with selection. Clicks leave only
 * through FieldForm.Actions, and none of these functions remember any state.
 */
package app.ui.field

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.IconButton
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldChipModel
import app.field.FieldChipOptionModel
import app.form.FieldForm
import app.theme.borderColor
import app.theme.cardShape
import app.theme.fieldTitleStyle
import app.theme.shapes

/**
 * Layout values go to FieldCardVisibility by position, in the order spacing, verticalSpacing,
 * expanded, topPadding, bottomPadding, then visibility. Reordering them would silently swap Dp
 * values of the same type.
 */
@Composable
fun FieldOptionHeader(
    modifier: Modifier,
    spacing: Dp,
    verticalSpacing: Dp = 0.dp,
    expanded: Boolean = false,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    textStyle: TextStyle,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    field: FieldChipOptionModel
) {
    FieldCardVisibility(
        spacing,
        verticalSpacing,
        expanded,
        topPadding,
        bottomPadding,
        field.isVisible
    ) {
        // The horizontal arrangement is passed as padding and the vertical arrangement as spacing.
        // The caller's modifier reaches only this inner content, not the visibility wrapper.
        FieldLabelledContent(
            modifier = modifier,
            option = field,
            padding = horizontalArrangement,
            spacing = verticalArrangement,
            labelStyle = textStyle
        )
    }
}

/**
 * The card and its inner content are handed the same modifier and the same padding. A modifier
 * such as the default fillMaxWidth therefore reaches both levels.
 */
@Composable
fun FieldOptionTitle(
    modifier: Modifier = Modifier.fillMaxWidth(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = shapes.cardShape,
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    borderWidth: Dp = 1.dp,
    padding: Dp,
    verticalPadding: Dp = 0.dp,
    contentSpacing: Dp = DefaultElevation,
    style: TextStyle = MaterialTheme.typography.fieldTitleStyle(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween,
    field: FieldChipOptionModel
) {
    // Arguments are positional: the title, a fixed false and the option's visibility sit between
    // verticalPadding and contentSpacing.
    FieldCard(
        modifier,
        containerColor,
        shape,
        enabled,
        borderColor,
        borderWidth,
        padding,
        verticalPadding,
        field.title,
        false,
        field.isVisible,
        contentSpacing
    ) {
        FieldOptionTitleContent(
            modifier = modifier,
            padding = padding,
            textStyle = style,
            horizontalArrangement = horizontalArrangement,
            field = field
        )
    }
}

/**
 * This must be called inside a FlowRow, since it extends FlowRowScope. Tapping forwards the whole
 * chip model to actions.onOptionClick. The styling is recomputed from field.isSelected on every
 * recomposition.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FieldOptionButton(
    field: FieldChipModel,
    actions: FieldForm.Actions
) {
    // Selected chips get a thin theme border and a stronger tint of the option colour
    val chipModifier = if (field.isSelected) {
        val borderColor = MaterialTheme.colorScheme.borderColor()
        val shapes = app.theme.shapes
        Modifier
            .border(0.5.dp, borderColor, shapes.cardShape)
            .background(field.color.copy(alpha = 0.6f), shapes.cardShape)
    } else {
        val shapes = app.theme.shapes
        val shape = shapes.cardShape
        // For example, a red unselected option gets a 3 dp red outline over a 25% red fill. Once
        // selected, it becomes a 60% fill with a 0.5 dp outline in the theme border colour.
        Modifier
            .border(3.dp, field.color, shape)
            .background(field.color.copy(alpha = 0.25f), shapes.cardShape)
    }
    // A Dp.Unspecified maximum makes 76 dp a floor, so the chip can grow taller for its content,
    // while its width stays fixed at 96 dp.
    val buttonModifier = chipModifier.heightIn(76.dp, Dp.Unspecified).width(96.dp)
    IconButton({ actions.onOptionClick(field) }, buttonModifier) {
        // The image header reads the same chip model as the click handler, so the icon and the
        // click target always describe one option.
        FormImageHeader(field)
    }
}
