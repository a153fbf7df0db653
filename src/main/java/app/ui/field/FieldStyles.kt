/*
 * Defines fieldLabel, a composable lambda that draws the clear icon, tinted with the theme's
 * iconColor and described by a string resource.
 */
package app.ui.field

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons5.ClearIcon
import app.theme.iconColor

val fieldLabel: @Composable () -> Unit = {
    Icon(
        modifier = Modifier,
        imageVector = ClearIcon.getIcon(),
        contentDescription = stringResource(2131820675),
        tint = MaterialTheme.colorScheme.iconColor
    )
}
