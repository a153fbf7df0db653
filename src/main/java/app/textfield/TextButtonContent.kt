package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Button content that draws one label in a fixed scaled size. The RowScope argument is not used.
 */
class TextButtonContent(val label: String) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Base size 18 with factor 1.4f goes to scaledFontSize.
        Text(text = label, fontSize = scaledFontSize(18, 1.4f))
    }
}
