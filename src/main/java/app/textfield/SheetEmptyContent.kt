/*
 * Lays out a single row for an attachment sheet with nothing in it: an icon, a title and a body
 * line of text, and a button that hands the given context to the callback when tapped. Text sizes
 * pass through cappedFontSize, and the colors and button shape come from the app theme.
 */
package app.textfield

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.cappedFontSize
import app.theme.ShapeTokens
import app.theme.primaryButtonColors
import app.theme.primaryText

/**
 * Composable for constructing an empty Sheet's attachment picker Content.
 */
@Composable
fun SheetEmptyContent(
    callback: (Context) -> Unit,
    context: Context
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = 2131165515),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .size(44.dp),
            alignment = Alignment.Center
        )
        // The column is weighted to take the width left after the 44dp icon with its padding and
        // the button, so long text wraps instead of pushing the button out.
        Column(modifier = Modifier.weight(1f, fill = true)) {
            // Line height is set to the same capped size as the font, which keeps the two lines
            // tight.
            Text(
                text = stringResource(id = 2131821511),
                color = MaterialTheme.colors.primaryText,
                fontSize = cappedFontSize(17, 1.3f),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.37.sp,
                lineHeight = cappedFontSize(17, 1.3f)
            )
            Text(
                text = stringResource(id = 2131821512),
                color = MaterialTheme.colors.primaryText,
                fontSize = cappedFontSize(15, 1.3f),
                lineHeight = cappedFontSize(15, 1.3f)
            )
        }
        Button(
            // Invoke the callback with the context
            onClick = ContextCallbackAction(callback, context),
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .height(40.dp),
            shape = ShapeTokens.button,
            colors = primaryButtonColors()
        ) {
            SheetEmptyButtonContent()
        }
    }
}
