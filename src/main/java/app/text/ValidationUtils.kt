/*
 * Reads form fields: a field's text unless it is ignored, blank or N/A, and whether its input
 * state is required or optional. Also maps a variant code to a theme color, and gathers two of the
 * checks in one object.
 */
package app.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.form.field.FormField
import app.form.field.TextField
import app.theme.badgeColor
import app.theme.badgeTextColor
import app.theme.iconColor

/**
 * Null when the field is ignored, when its text is N/A in any letter case, or when it is blank;
 * "n/a" gives null.
 */
fun TextField.validValueOrNull(): String? =
    valueIfNotIgnored().takeUnless { text.equals("N/A", ignoreCase = true) }
        ?.takeUnless { it.isBlank() }

fun TextField.valueIfNotIgnored(): String? = text.takeIf { !isIgnored }

fun FormField.isNotIgnored() = !isIgnored

fun FormField.isRequiredInput() = inputState == FormField.InputState.REQUIRED

fun FormField.isOptionalInput() = inputState == FormField.InputState.OPTIONAL

/**
 * True for either of the two states, false for any other input state.
 */
fun FormField.isRequiredOrOptional() =
    isRequiredInput() || inputState == FormField.InputState.OPTIONAL

@Suppress("MagicNumber", "ComplexCondition")
@Composable
fun colorForVariant(variant: Int): Color {
    val colorScheme = MaterialTheme.colorScheme
    // Two pairs of codes map to the icon and badge colors; any other value gets the badge text
    // color.
    return when (variant) {
        614110000, 614110003 -> iconColor
        614110001, 614110002 -> badgeColor
        else -> badgeTextColor
    }
}

/**
 * The checks above under one name, as the form view models call them.
 */
object ValidationUtils {
    fun isRequiredInput(field: FormField) = field.isRequiredInput()

    fun isRequiredOrOptional(field: FormField) = field.isRequiredOrOptional()
}
