/*
 * Composable callable that renders its fixed text in the theme's subtitle style, read from
 * MaterialTheme on each composition.
 */
package app.address

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.subtitleStyle

class ErrorTextContent(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        val style = MaterialTheme.typography.subtitleStyle()
        Text(text = text, style = style)
    }
}
