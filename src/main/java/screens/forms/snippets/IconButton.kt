package screens.forms.snippets

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.MaterialTheme
import app.ui2.IconSpec
import gov.dorlelor.doitt.ThreeOneOne.R
import app.theme.gradientColors
import app.theme.highlightColor
import app.theme.surfaceColor

/**
 * Helper function to create an IconButton with the given [iconsSize] and [onClick] listener.
 *
 * @param iconsSize Icon specification providing the icon painter.
 * @param isImplicitIntentSafe Whether the implicit intent is safe; enables clicking and selects the tint.
 * @param onClick Lambda function to be called when the IconButton is clicked.
 */
@Composable
fun IconButton(
    iconsSize: IconSpec,
    isImplicitIntentSafe: Boolean,
    onClick: () -> Unit
) {
    // Set the content description for the IconButton
    val contentDescription = stringResource(id = R.string.value_camera)

    // Calculate the tint based on the isImplicitIntentSafe parameter
    val tint = if (isImplicitIntentSafe) {
        // The enabled tint follows the current color scheme, so it updates when the theme changes.
        surfaceColor
    } else {
        // The color scheme is read, but the disabled tint does not depend on it
        MaterialTheme.colors
        // These two reads have no effect; the branch's value is the last expression,
        // highlightColor.
        gradientColors
        highlightColor
    }
    // When the intent flag is false, clicks are ignored and the highlight tint set above shows the
    // disabled look.
    val clickable = Modifier.clickable(

        enabled = isImplicitIntentSafe, onClick = onClick
    )
    Icon(

        imageVector = iconsSize.icon,
        contentDescription = contentDescription,
        modifier = clickable,
        tint = tint,
    )
}
