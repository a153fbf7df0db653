package app.ui.field

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The body FieldCardVisibility shows: FieldCardErrorContent's frame without colours, shape or error
 * text. Written from its callers: the content sits below topPadding on a surface raised by
 * elevation, outlined borderWidth wide in the error colour while showError is set, and a positive
 * bottomSpacing adds space below.
 */
class FieldCardVisibilityContent(
    private val borderWidth: Dp,
    private val showError: Boolean,
    private val topPadding: Dp,
    private val bottomSpacing: Dp,
    private val content: @Composable () -> Unit,
    private val elevation: Dp,
) {
    @Composable
    operator fun invoke() {
        Column {
            // The padding sits outside the surface, so topPadding is empty space above the border
            // and the elevation.
            Surface(
                Modifier.padding(top = topPadding),
                border = if (showError) BorderStroke(borderWidth, MaterialTheme.colors.error) else null,
                elevation = elevation,
            ) {
                content()
            }
            // A zero bottomSpacing adds no spacer.
            if (bottomSpacing > 0.dp) {
                Spacer(Modifier.height(bottomSpacing))
            }
        }
    }
}
