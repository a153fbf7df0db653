/*
 * Stores every argument of one FieldCard call so the call can be replayed as a composable.
 */
package app.ui.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Restarts FieldCard with updated changed flags.
class FieldCardRecompose(
    val modifier: androidx.compose.ui.Modifier, val containerColor: Color, val shape: Shape, val showError: Boolean,
    val borderColor: Color, val borderWidth: Dp, val topPadding: Dp, val bottomSpacing: Dp, val text: String?,
    val isEnabled: Boolean, val visible: Boolean, val elevation: Dp, val content: @Composable () -> Unit,
    val changed: Int, val changed1: Int, val defaults: Int,
) {

    @Composable
    operator fun invoke() {
        // All thirteen values are passed by position, and neighbours share types (four Dp and
        // three Boolean), so a reordering would still compile but swap meanings.
        FieldCard(modifier, containerColor, shape, showError, borderColor, borderWidth, topPadding, bottomSpacing, text, isEnabled, visible, elevation, content)
    }
}
