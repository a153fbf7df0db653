package app.ui.field

import M.d4_2
import M.f4_2
import M.g4_2
import app.theme.AppTypography

class FieldErrorLambda(val modifier: androidx.compose.ui.Modifier, val errorText: String?) : Function3<t.A_2, V.l_2, Int, Unit> {

    override fun invoke(scope: t.A_2, composer: V.l_2, changed: Int) {
        // A null error text renders as empty while the error animates out.
        d4_2.b(errorText ?: "", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.errorText(composer.n(g4_2.b) as f4_2, composer), composer, 0, 0, 65532)
    }
}

// Restarts FieldError with updated changed flags.
class FieldErrorRecomposeLambda(
    val modifier: androidx.compose.ui.Modifier, val visible: Boolean, val errorText: String?,
    val captured: Int, val captured2: Int,
) : Function2<V.l_2, Int, Unit> {

    override fun invoke(composer: V.l_2, flags: Int) {
        // Restarting with bit 0 set makes FieldError recompose instead of skipping.
        FieldError(modifier, visible, errorText, composer, V.x_2.a(captured or 1), captured2)
    }
}
