package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.field.FieldChipOptionModel

/**
 * Passes every argument through unchanged and in the same order to FieldOptionTitle. The
 * parameter order must stay matched to it, because the arguments are positional.
 */
@Composable
fun HeaderFieldWrapper(
    modifier: Modifier,
    backgroundColor: Color,
    shape: Shape,
    showBorder: Boolean,
    borderColor: Color,
    startPadding: Dp,
    topPadding: Dp,
    endPadding: Dp,
    bottomPadding: Dp,
    labelStyle: TextStyle,
    horizontalArrangement: Arrangement.Horizontal,
    section: FieldChipOptionModel,
) {
    FieldOptionTitle(
        modifier,
        backgroundColor,
        shape,
        showBorder,
        borderColor,
        startPadding,
        topPadding,
        endPadding,
        bottomPadding,
        labelStyle,
        horizontalArrangement,
        section)
}
