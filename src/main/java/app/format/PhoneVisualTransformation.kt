/*
 * Formats up to ten typed characters as a US phone number for display. It also maps cursor offsets
 * both ways between the raw text and the formatted string, so the cursor lands on the matching
 * character while the field keeps the unformatted text.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a phone number as it is typed in the US form "(212) 555-1234"; the field itself keeps only
 * the digits. At most ten characters are shown.
 */
object PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text.take(10)
        val out = StringBuilder()
        digits.forEachIndexed { i, c ->
            when (i) {
                // Separators are appended before the character at their index, so a partial entry
                // like 2125 shows as "(212) 5".
                0 -> out.append('(')
                3 -> out.append(") ")
                6 -> out.append('-')
            }
            out.append(c)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val o = offset.coerceIn(0, digits.length)
                // Counts the separators shown before offset o: one for "(" after any digit, two
                // for ") " after the third, one for "-" after the sixth; o = 4 gives 1 + 2 = 3, so
                // 7.
                val added = (if (o > 0) 1 else 0) + (if (o > 3) 2 else 0) + (if (o > 6) 1 else 0)
                return (o + added).coerceAtMost(out.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                val original = when {
                    // Offsets 0 to 4 cover "(" and the first three digits; offset 0 gives -1,
                    // which the clamp below turns into 0.
                    offset <= 4 -> offset - 1
                    offset == 5 -> 3
                    offset <= 9 -> offset - 3
                    offset == 10 -> 6
                    else -> offset - 4
                }
                return original.coerceIn(0, text.length)
            }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
