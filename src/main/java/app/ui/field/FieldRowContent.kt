/*
 * Stacks a field's hint text and a caller-supplied slot in a column, optionally framed by a
 * divider above and one below.
 */
package app.ui.field

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.field.FieldTextModel

class FieldRowContent(
    private val hasLeading: Boolean,
    private val leadingPadding: PaddingValues,
    private val textStyle: TextStyle,
    private val fieldState: FieldTextModel,
    private val trailingSlot: @Composable () -> Unit,
    private val hasTrailing: Boolean,
    private val trailingPadding: PaddingValues
) {
    @Composable
    operator fun invoke() {

        Column {
            // hasLeading adds the top divider and hasTrailing the bottom one, each padded by its
            // own PaddingValues.
            if (hasLeading) {
                Divider(modifier = Modifier.padding(leadingPadding))
            }

            // Only the text style is overridden, so the hint keeps renderHintText's default 16 dp
            // start padding.
            renderHintText(textStyle = textStyle, field = fieldState)

            trailingSlot()
            if (hasTrailing) {
                Divider(modifier = Modifier.padding(trailingPadding))

            }
        }

    }

}
