package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.field.FieldChipOptionModel

/**
 * The body of FieldOptionTitle's card: the field's label block and chips as FieldOptionHeader
 * shows them, inset by [padding] on every side, with the chip rows [padding] apart.
 */
@Composable
internal fun FieldOptionTitleContent(
    modifier: Modifier,
    padding: Dp,
    textStyle: TextStyle,
    horizontalArrangement: Arrangement.Horizontal,
    field: FieldChipOptionModel,
) {
    // One value serves as the inset on all four sides and as the gap between chip rows. For
    // example, 12 dp gives both.
    FieldLabelledContent(modifier.padding(padding), field, horizontalArrangement, Arrangement.spacedBy(padding), textStyle)
}
