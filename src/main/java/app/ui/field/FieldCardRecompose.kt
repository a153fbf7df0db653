package app.ui.field

// Restarts FieldCard with updated changed flags.
class FieldCardRecompose(
    val modifier: androidx.compose.ui.Modifier, val containerColor: Long, val shape: o0.a0_2, val showError: Boolean,
    val borderColor: Long, val borderWidth: Float, val topPadding: Float, val bottomSpacing: Float, val text: String?,
    val isEnabled: Boolean, val visible: Boolean, val elevation: Float, val content: d0.a_2,
    val changed: Int, val changed1: Int, val defaults: Int,
) : Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, flags: Int) {
        // Bit 0 forces recomposition of the restarted call; changed1 passes through unmodified.
        FieldCard(modifier, containerColor, shape, showError, borderColor, borderWidth, topPadding, bottomSpacing, text, isEnabled, visible, elevation, content, composer, V.x_2.a(changed or 1), V.x_2.a(changed1), defaults)
    }
}
