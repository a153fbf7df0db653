package app.textfield

/** A no-op callback. */
internal val NoOpPointerHandler: (P0.C_2) -> Unit = {}
