package app.textfield

/** A no-op callback. */
internal val NoOpPointerHandler: (androidx.compose.ui.text.TextLayoutResult) -> Unit = {}
