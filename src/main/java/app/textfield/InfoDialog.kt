package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties

/**
 * The dialog TextFieldSuggestion opens from its info badge. It shares the caller's flag and clears
 * it to close itself, on confirm or on dismiss. A resource id of 0 means no icon or image.
 */
@Composable
fun InfoDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    message: String,
    iconRes: Int,
    imageRes: Int,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
) {
    // Both paths clear the shared flag. Confirm clears it before onConfirm runs, so onConfirm can
    // set it again to reopen. A back press or outside tap closes only when its flag allows, and
    // never runs onConfirm.
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onConfirm()
            }) { Text(confirmText) }
        },
        title = {
            if (iconRes != 0) Icon(painterResource(iconRes), contentDescription = null)
            Text(title)
        },
        text = {
            Column {
                // Id 0 is never a resource, so it is checked before painterResource, which would
                // fail on it.
                if (imageRes != 0) Image(painterResource(imageRes), contentDescription = null)
                Text(message)
            }
        },
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside),
    )
}
