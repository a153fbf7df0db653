/*
 * Stores fifteen read-only arguments and hands them unchanged to compactTextButton when invoked
 * from composable code. This gives a value that can be held now and rendered later. Nothing is
 * computed or defaulted here: nullable values such as fontWeight, colors, shape, contentPadding
 * and elevation are passed on as null when null.
 */
package app.textfield

import M.a0_2
import M.d0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

// Re-runs compactTextButton with the arguments it was first called with.
class TextFieldContentLambda2(
    private val text: String,
    private val painter: Painter,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val fontWeight: FontWeight?,
    private val letterSpacing: TextUnit,
    private val isEnabled: Boolean,
    private val isError: Boolean,
    private val textColor: Color,
    private val colors: d0_2?,
    private val shape: Shape?,
    private val contentPadding: PaddingValues?,
    private val elevation: a0_2?
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so this order must match compactTextButton's parameters. The
        // three Color values and the isEnabled and isError booleans could be swapped without a
        // compile error.
        compactTextButton(
            this.text,
            this.painter,
            this.onClick,
            this.modifier,
            this.backgroundColor,
            this.contentColor,
            this.fontWeight,
            this.letterSpacing,
            this.isEnabled,
            this.isError,
            this.textColor,
            this.colors,
            this.shape,
            this.contentPadding,
            this.elevation
        )
    }
}
