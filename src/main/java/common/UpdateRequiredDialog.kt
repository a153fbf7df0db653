package common

import android.content.Context
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * Shown while [updateRequired] holds (the app version gate): it cannot be dismissed, and its one
 * button runs [onUpdate] (the store page).
 */
@Composable
fun UpdateRequiredDialog(updateRequired: Boolean, onUpdate: (Context) -> Unit) {
    // When no update is required, nothing at all is composed.
    if (!updateRequired) return
    // The context is captured during composition so onUpdate can use it from the click.
    val context = LocalContext.current
    // Back presses and outside taps do nothing, so the button is the only way out.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.requestUpdateTitle)) },
        text = { Text(stringResource(R.string.requestUpdateMessage)) },
        confirmButton = {
            TextButton(onClick = { onUpdate(context) }) { Text(stringResource(R.string.requestUpdateButton)) }
        },
    )
}
