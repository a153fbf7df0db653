/*
 * Holds the composable that draws each snackbar. It is a Material Snackbar inset 18 dp on each
 * side, with a 1 dp badge-colored border. The border uses the same extra-small-corner shape as the
 * snackbar, so the outline follows the background's corners.
 */
package app.myrequests.list

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.extraSmallCornerSize
import app.theme.shapes
import app.theme.badgeColor
import app.theme.getContentColor

object SnackbarContentHolder {

    val snackbarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
        Snackbar(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .border(1.dp, MaterialTheme.colors.badgeColor, shapes.extraSmallCornerSize),
            shape = shapes.extraSmallCornerSize,
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.getContentColor(),
            elevation = 2.dp
        ) {
            // A new ListScaffoldContent is built for this snackbarData on each composition and
            // invoked immediately to draw the icon and message.
            ListScaffoldContent(snackbarData)()
        }
    }
}
