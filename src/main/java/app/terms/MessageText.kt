/*
 * Shows a message string inside an AnimatedVisibility block as vertically scrollable text, with 14
 * dp padding and a scaled 17 sp font.
 */
package app.terms

import ui.scaledSp
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MessageText(val text: String) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The scroll state is remembered, so the scroll position survives recomposition while the
        // message stays shown.
        val scrollState = rememberScrollState()
        val fontSize = scaledSp(17, 1.4f)
        Text(
            text = text,
            modifier = Modifier.padding(14.dp).verticalScroll(scrollState),
            fontSize = fontSize
        )
    }
}
