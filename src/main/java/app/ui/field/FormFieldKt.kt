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
import app.theme.ShapeTokens
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel

@Composable
fun FormField(
    modifier: Modifier = Modifier,
    shape: Shape = ShapeTokens.smallCornerSize(ShapeTokens.shapes),
    enabled: Boolean = false,
    color: Color = MaterialTheme.colorScheme.g(),
    elevation: Dp = 1.dp,
    stroke: Dp = 0.dp,
    padding: Dp = 16.dp,
    spacing: Dp = DefaultFieldSpacing,
    screenState: BottomSheetScreenState,
    field: FieldAddressModel,
) {
    FieldCard(
        error = field.error,
        isVisible = field.isVisible,
        color = MaterialTheme.colorScheme.a(),
        borderColor = color,
        shape = shape,
        isRequired = enabled,
        borderWidth = stroke,
        elevation = elevation,
        spacing = spacing,
    ) {
        AddressFieldRenderer(
            modifier = modifier,
            model = field,
            screenState = screenState,
        )
    }
    // The trailing spacer sits outside the card; a padding of 0 dp or less adds no spacer at all.
    if (padding > 0.dp) {
        Spacer(modifier = Modifier.size(padding))
    }
}
