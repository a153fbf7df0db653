package app.textfield

import N0.SemanticsPropertyReceiver

// Semantics block that sets no properties.
internal val ClearSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {}
