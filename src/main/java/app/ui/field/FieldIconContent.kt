/*
 * Shows an optional leading icon, an 8 dp spacer and the given text in a vertically centered row.
 */
package app.ui.field

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class FieldIconContent(val showIcon: Boolean, val painter: ImageVector?, val text: String) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        // Row node: icon, spacer and text
        Row(verticalAlignment = Alignment.CenterVertically) {
            // showIcon takes precedence over painter: the fixed check-circle icon at 32 dp is
            // drawn even when painter is set, and with showIcon false and a null painter no icon
            // appears, though the spacer and text still do.
            if (showIcon) {
                Icon(Icons.Filled.CheckCircle, null, modifier.size(32.dp))
            } else {
                val painter = painter
                if (painter != null) {
                    Icon(painter, null)
                }
            }
            Spacer(modifier.size(8.dp))
            Text(text)
        }
    }
}
