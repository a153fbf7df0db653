package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.form.field.FormField
import app.form.field.TextField
import app.theme.badgeColor
import app.theme.badgeTextColor
import app.theme.iconColor

/**
 * Returns null when the field is ignored, reads "N/A" in any case, or is blank.
 */
fun TextField.validValueOrNull(): String? =
    valueIfNotIgnored().takeUnless { text.equals("N/A", ignoreCase = true) }
        ?.takeUnless { it.isBlank() }

fun TextField.valueIfNotIgnored(): String? = text.takeIf { !isIgnored }

fun FormField.isNotIgnored() = !isIgnored

fun FormField.isRequiredInput() = inputState == FormField.InputState2.REQUIRED

fun FormField.isRequiredOrOptional() =
    isRequiredInput() || inputState == FormField.InputState2.OPTIONAL

@Suppress("MagicNumber", "ComplexCondition")
@Composable
fun colorForVariant(variant: Int): Color {
    val colorScheme = M.U_2.a_5.current
    return when (variant) {
        // Fixed variant codes are mapped to colours; any code not listed uses badgeTextColor.
        614110000, 614110003 -> iconColor
        614110001, 614110002 -> badgeColor
        else -> badgeTextColor
    }
}
