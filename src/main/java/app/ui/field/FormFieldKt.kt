/*
 * Wraps an address field's transition content in a FieldCard that takes its error text, visibility
 * and enabled state from the field, then optionally adds a square spacer below the card.
 */
package app.ui.field

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.BottomSheetScreenState
import app.theme.shapes
import app.theme.smallCornerSize
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

@Composable
fun FormField(
    modifier: Modifier = Modifier,
    shape: Shape = shapes.smallCornerSize,
    enabled: Boolean = false,
    color: Color = MaterialTheme.colorScheme.surface,
    elevation: Dp = 1.dp,
    stroke: Dp = 0.dp,
    padding: Dp = 16.dp,
    spacing: Dp = DefaultFieldSpacing,
    screenState: BottomSheetScreenState,
    field: FieldAddressModel,
) {
    // enabled only decides whether the card shows its error. color sets the border, while the
    // container is always the surface color.
    FieldCard(
        text = field.error,
        visible = field.isVisible,
        containerColor = MaterialTheme.colorScheme.surface,
        borderColor = color,
        shape = shape,
        showError = enabled, isEnabled = field.isEnabled,
        borderWidth = stroke,
        elevation = elevation,
        bottomSpacing = spacing,
    ) {
        // AddressTransitionContent returns a function, which is invoked at once to emit the card's
        // content.
        AddressTransitionContent(
            modifier = modifier,
            fieldModel = field,
            fieldState = screenState,
        )()
    }
    // The spacer is padding wide and tall, and it is skipped when padding is 0dp or less.
    if (padding > 0.dp) {
        Spacer(modifier = Modifier.size(padding))
    }
}

/** The space a field card leaves under itself by default: none, as FieldCard's bottomSpacing. */
val DefaultFieldSpacing: Dp = 0.dp
