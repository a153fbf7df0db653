package unit

/** Dp comparisons and text for Java callers, which cannot reach the members of the inline class. */
object Dp {
    /** Whether two widths are the same Dp value. */
    @JvmStatic fun a(first: Float, second: Float): Boolean =
        androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)

    /** The Dp value as Compose writes it, e.g. "12.0.dp". */
    @JvmStatic fun b(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}
