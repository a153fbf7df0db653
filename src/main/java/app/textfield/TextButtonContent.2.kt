package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.text.scaledSpOf
import gov.dorlelor.doitt.ThreeOneOne.R

class TextButtonContent private constructor() :
    Function3<RowScope, Any?, Any?, Unit> {
    companion object {
        val instance = TextButtonContent()
    }

    override fun invoke(
        it: RowScope,
        p2: Any?,
        p3: Any?,
    ) {
        // Arguments come in untyped, so the composer and flags are cast before use.
        val p2C = p2 as Composer
        val p3I = (p3 as Number).toInt()
        // Skips only when the 0x51 bits of the flags equal 16 and the composer is skipping;
        // otherwise it draws the OK text.
        if ((p3I and 0x51) != 16 || !p2C.skipping) {
            Text(
                text = stringResource(R.string.action_ok),
                fontSize = scaledSpOf(15, 1.3f),
                fontWeight = FontWeight.d,
            )
        } else {
            p2C.skipToGroupEnd()
        }
    }
}
