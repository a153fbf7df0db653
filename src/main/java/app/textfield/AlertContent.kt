package app.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// The bodies ConfirmationDialog and TextDialog (AlertDialogKt) put on their surface.

/** Optional icon and title over the message, then the dismiss and confirm buttons at the end. */
@Composable
fun AlertContent(
    icon: ImageVector?,
    title: String?,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissButton: String,
    confirmButton: String
) {
    // A null icon or title is left out, so the message then comes first.
    Column(Modifier.padding(16.dp)) {
        if (icon != null) Icon(icon, contentDescription = null)
        if (title != null) Text(title, style = MaterialTheme.typography.h6)
        Text(message, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body1)
        // End arrangement places dismiss just before confirm, both at the trailing edge.
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(dismissButton) }
            TextButton(onClick = onConfirm) { Text(confirmButton) }
        }
    }
}

/**
 * Title and text with one button that dismisses. The two styles are text alignments in
 * TextAlign's own numbering (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), which is why
 * TextDialog's default of 3 centres them.
 */
@Composable
fun AlertDialogContent(
    title: String,
    text: String,
    messageStyle: Int,
    titleStyle: Int,
    onDismiss: () -> Unit,
    button: String
) {
    Column(Modifier.padding(16.dp)) {
        // Styles index TextAlign.values() from 1, so only 1 to 6 are valid; any other number
        // throws.
        Text(title, Modifier.fillMaxWidth(), style = MaterialTheme.typography.h6, textAlign = TextAlign.values()[titleStyle - 1])
        Text(text, Modifier.fillMaxWidth().padding(top = 8.dp), style = MaterialTheme.typography.body1, textAlign = TextAlign.values()[messageStyle - 1])
        // This single button is the only way out of the content; onDismiss is its sole action.
        TextButton(onClick = onDismiss, modifier = Modifier.align(androidx.compose.ui.Alignment.End)) { Text(button) }
    }
}
