package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.scaledFontSize
import ui.scaledSp
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * Button content that draws one label in a fixed scaled size. The RowScope argument is not used.
 */
class TextButtonContent(val label: String) {
    companion object {
        // Arguments come in untyped, so the composer and flags are cast before use.
        // Skips only when the 0x51 bits of the flags equal 16 and the composer is skipping;
        // otherwise it draws the OK text.
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.action_ok),
                fontSize = scaledSp(15, 1.3f),
                fontWeight = FontWeight.Bold,
            )
        }
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Base size 18 with factor 1.4f goes to scaledFontSize.
        Text(text = label, fontSize = scaledFontSize(18, 1.4f))
    }
}
