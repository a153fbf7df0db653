/*
 * The caller owns show: this dialog only ever writes false to it, on dismiss or cancel, and never
 * sets it to true.
 */
package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import gov.dorlelor.doitt.ThreeOneOne.R

/** Asks before the camera opens: the camera button takes the photo, cancel closes the dialog. */
@Composable
fun CameraPermissionDialog(show: MutableState<Boolean>, launchCamera: () -> Unit) {
    // The camera button calls launchCamera without clearing show, so whether the dialog closes is
    // left to the caller.
    AlertDialog(
        onDismissRequest = { show.value = false },
        text = { Text(stringResource(R.string.permission_camera_access)) },
        confirmButton = { TextButton(onClick = launchCamera) { Text(stringResource(R.string.value_camera)) } },
        dismissButton = { TextButton(onClick = { show.value = false }) { Text(stringResource(R.string.action_cancel)) } },
    )
}
