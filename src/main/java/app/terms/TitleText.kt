/*
 * Draws the terms card's title from a string resource as bold, centred text with a scaled font
 * size and line height. It keeps the Column scope it was created in, because
 * align(CenterHorizontally) is only available with a ColumnScope receiver and the
 * AnimatedVisibilityScope passed to invoke does not provide one.
 */
package app.terms

import ui.scaledSp
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.titleColor

class TitleText(private val columnScope: ColumnScope) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val title = stringResource(2131821500)
        val fontSize = scaledSp(17, 1.4f)
        val fontWeight = FontWeight.Bold
        val lineHeight = scaledSp(24, 1.4f)
        val color = MaterialTheme.colorScheme.titleColor
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 48.dp)
            .padding(horizontal = 24.dp)
        Text(
            text = title,
            modifier = with(columnScope) { modifier.align(Alignment.CenterHorizontally) },
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight
        )
    }
}
