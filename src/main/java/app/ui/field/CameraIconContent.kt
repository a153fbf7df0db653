/*
 * Draws the 40 dp camera icon and tints it by the enabled flag. FieldPhotoPicker passes that flag
 * from its attachment limit on each composition.
 */
package app.ui.field

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons5.CameraIcon
import app.theme.iconActive
import app.theme.surfaceColor

internal class CameraIconContent(
    val enabled: Boolean
) {
    @Composable
    operator fun invoke() = Icon(
        imageVector = CameraIcon.getIcon(),
        contentDescription = "Camera",
        modifier = Modifier.size(40.dp),
        tint = if (enabled) {
            // When enabled the icon uses surfaceColor, and when disabled it uses iconActive.
            MaterialTheme.colors.surfaceColor
        } else {
            MaterialTheme.colors.iconActive
        }
    )
}
