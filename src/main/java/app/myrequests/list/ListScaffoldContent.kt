/*
 * Draws a snackbar's body: a success icon tinted with the theme's badge color, a gap, then the
 * message of the wrapped SnackbarData. It is called as a composable function;
 * SnackbarContentHolder creates one per snackbar and invokes it.
 */
package app.myrequests.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons5.SuccessIcon
import app.theme.badgeColor
import app.theme.snackbarTextStyle

class ListScaffoldContent(
    private val viewModel: SnackbarData,
) {

    @Composable
    operator fun invoke() {
        Row {
            // The icon has no content description, so accessibility services read only the message
            // text.
            Icon(
                imageVector = SuccessIcon.icon,
                contentDescription = null,
                tint = MaterialTheme.colors.badgeColor
            )
            // The gap uses ButtonDefaults.IconSpacing, the spacing Material puts between a
            // button's icon and its label.
            Spacer(Modifier.width(ButtonDefaults.IconSpacing))
            Text(
                text = viewModel.message,
                style = MaterialTheme.typography.snackbarTextStyle()
            )
        }
    }
}
