/*
 * Builds modal dialogs in two layers. AlertDialog and DismissDialog take a visibility flag and
 * wrap the caller's callbacks so each one clears that flag first. They then hand off to
 * ConfirmationDialog or TextDialog, which draw a Dialog holding an elevated Surface. Those
 * lower-layer functions leave visibility to whoever composes them.
 */
package app.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.extraSmallCornerSize
import app.theme.smallCornerSize

/**
 * Compose this only while show.value is true; this function never reads the flag, it only clears
 * it when a button is pressed or a dismiss request arrives.
 */
@Composable
fun AlertDialog(
    show: MutableState<Boolean>,
    icon: ImageVector? = null,
    title: String?,
    message: String,
    dismissButton: String,
    confirmButton: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp)
) {
    // Rebuilt only when show or onDismiss changes, so passing a new onDismiss lambda on every
    // recomposition rebuilds the wrapper every time.
    val dismiss = remember(show, onDismiss) {
        {
            // The flag is cleared before the caller's callback, so that callback already sees
            // show.value as false.
            show.value = false
            onDismiss()
        }
    }
    val confirm = remember(show, onConfirm) {
        {
            show.value = false
            onConfirm()
        }
    }
    // The wrapped callbacks go down, so a back press or an outside tap also clears show.
    ConfirmationDialog(
        icon = icon,
        title = title,
        message = message,
        dismissButton = dismissButton,
        confirmButton = confirmButton,
        onDismiss = dismiss,
        onConfirm = confirm,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        contentPadding = contentPadding
    )
}

/**
 * Nothing here hides the dialog, so onDismiss and onConfirm must do that themselves.
 */
@Composable
fun ConfirmationDialog(
    icon: ImageVector? = null,
    title: String? = null,
    message: String,
    dismissButton: String,
    confirmButton: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(16.dp)
) {
    // A back press or an outside tap calls onDismiss only when the matching property is true.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties =
            DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside
            )
    ) {
        // Padding comes first in the modifier chain, so it insets the card from the dialog window
        // rather than padding its contents.
        Surface(
            modifier =
                Modifier.padding(contentPadding)
                    .fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmallCornerSize,
            elevation = 8.dp
        ) {
            AlertContent(
                icon = icon,
                title = title,
                message = message,
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                dismissButton = dismissButton,
                confirmButton = confirmButton
            )
        }
    }
}

/**
 * Works like AlertDialog with a single button: show is only cleared, never read.
 */
@Composable
fun DismissDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    titleStyle: Int,
    messageStyle: Int,
    button: String,
    onDismiss: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true
) {
    val dismissActionOnClose = remember(show, onDismiss) {
        {
            show.value = false
            onDismiss()
        }
    }
    TextDialog(
        title = title,
        text = message,
        titleStyle = titleStyle,
        messageStyle = messageStyle,
        button = button,
        onDismiss = dismissActionOnClose,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside
    )
}

/**
 * dismissOnClickOutside has no default, so every caller must pass it; both styles default to 3.
 */
@Composable
fun TextDialog(
    title: String,
    text: String,
    titleStyle: Int = 3,
    messageStyle: Int = 3,
    button: String,
    onDismiss: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean
) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties =
            DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = dismissOnClickOutside
            )
    ) {
        Surface(
            modifier =
                Modifier.padding(8.dp)
                    .fillMaxWidth(),
            shape = MaterialTheme.shapes.smallCornerSize,
            elevation = 8.dp
        ) {
            // The arguments are positional, so their order must match AlertDialogContent's
            // parameters; messageStyle is passed before titleStyle.
            AlertDialogContent(title, text, messageStyle, titleStyle, onDismiss, button)
        }
    }
}
