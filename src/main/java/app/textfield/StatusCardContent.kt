package app.textfield

import androidx.compose.runtime.Composable

// This is a thin wrapper around LabeledText.
@Composable
fun StatusCardContent(
            title:  String,
            message:  String,
            details:  String,
            onClick: () -> Unit
    ) = LabeledText (title, message, details, onClick)
