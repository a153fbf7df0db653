package app.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits of a request number after its "311-" prefix, which the lookup adds
 * itself when it searches; the cursor never enters the prefix.
 */
object RequestNumberTransformation : VisualTransformation {
    private const val PREFIX = "311-"

    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(PREFIX) + text, object : OffsetMapping {
            // Each typed digit sits four places later, after "311-": offset 2 maps to 6.
            override fun originalToTransformed(offset: Int): Int = offset + PREFIX.length
            // Taps inside the prefix land before the first digit (transformed 1 gives 0), and the
            // result is clamped to the typed length.
            override fun transformedToOriginal(offset: Int): Int =
                (offset - PREFIX.length).coerceIn(0, text.length)
        })
}
