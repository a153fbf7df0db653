package app.address

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppTypography

/**
 * Renders fixed text in the subtitle style taken from the current theme typography.
 */
class ErrorTextContent(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        val style = AppTypography.subtitleStyle(MaterialTheme.typography)
        Text(text = text, style = style)
    }
}
