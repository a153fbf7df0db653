/*
 * Shows a titled group of fields that fades in and out with the tile's visibility. fieldGroup
 * turns a FieldTileModel into a read-only FieldTextModel and hands it, together with the caller's
 * content, paddings and styling, to AnimatedFieldContent.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldTextModel
import app.field.FieldTileModel
import app.text.AnimationSpecs
import app.theme.labelMediumStyle

@Composable
fun fieldGroup(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = RectangleShape,
    horizontalInset: Dp = 0.dp,
    verticalInset: Dp = 0.dp,
    elevation: Dp = 0.dp,
    labelStyle: TextStyle = MaterialTheme.typography.labelMediumStyle(),
    field: FieldTileModel,
    isOpen: Boolean = false,
    showBottomSheet: Boolean = false,
    horizontalArrangement: PaddingValues = PaddingValues(top = 10.dp, bottom = 25.dp),
    alignment: PaddingValues = PaddingValues(top = 25.dp, bottom = 10.dp),
    content: @Composable () -> Unit
) {
    // Appearing and disappearing use different specs from AnimationSpecs. Everything inside is
    // composed only while field.isVisible is true or the exit animation is still running.
    AnimatedVisibility(field.isVisible, enter = AnimationSpecs.easedTweenSpec(), exit = AnimationSpecs.easedRepeatableSpec(), label = "FieldGroup Visibility") {
        // The hint falls back to the label when it is null, and the model gets a no-op
        // onValueChange with isRequired false. The parameters are remapped: horizontalInset to
        // topInset, verticalInset to bottomInset, horizontalArrangement to expandPadding and
        // alignment to visibilityPadding. The result is invoked with the AnimatedVisibility scope.
        AnimatedFieldContent(
            topInset = horizontalInset,
            bottomInset = verticalInset,
            modifier = modifier,
            enterExitShape = shape,
            containerColor = color,
            elevation = elevation,
            textStyle = labelStyle,
            fieldState = FieldTextModel(label = field.label, hint = field.hint ?: field.label, error = field.error, isRequired = false, onValueChange = {}),
            content = content,
            expanded = isOpen,
            visible = showBottomSheet,
            expandPadding = horizontalArrangement,
            visibilityPadding = alignment
        )(this)
    }
}
