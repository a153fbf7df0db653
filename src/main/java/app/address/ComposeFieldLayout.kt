package app.address

import androidx.compose.runtime.Composable

/**
 * A confirmation shown in the bottom-sheet before an attachment is removed.
 */
@Composable
internal fun FormScreen.ComposeFieldLayout(
    padding: Float,
    launchInnerScope: () -> Unit,
    removeAttachment: () -> Unit,
) {
    // Cancel and confirm both reach the card; confirm also collapses the sheet itself.
    showConfirmationCard(padding, launchInnerScope, removeAttachment)
}
