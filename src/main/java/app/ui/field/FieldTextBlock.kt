package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.field.FieldChipOptionModel

/**
 * Passes its arguments straight through to FieldOptionHeader in the same order; the call is
 * positional, so the two must stay in sync.
 */
@Composable
fun TextHeaderBlock(
    modifier: Modifier,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    enabled: Boolean,
    borderWidth: Dp,
    cornerRadius: Dp,
    labelStyle: TextStyle,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    section: FieldChipOptionModel,
) {
    FieldOptionHeader(
        modifier,
        horizontalPadding,
        verticalPadding,
        enabled,
        borderWidth,
        cornerRadius,
        labelStyle,
        horizontalArrangement,
        verticalArrangement,
        section
    )
}
