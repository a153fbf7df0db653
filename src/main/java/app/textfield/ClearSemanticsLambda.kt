package app.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics block that sets no properties.
internal val ClearSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {}
