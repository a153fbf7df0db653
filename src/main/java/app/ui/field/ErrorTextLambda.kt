package app.ui.field

import M.d4_2
import M.f4_2
import M.g4_2
import app.theme.AppTypography

class ErrorTextLambda(val captured: String?) : Function3<t.A_2, V.l_2, Int, Unit> {

    override fun invoke(scope: t.A_2, composer: V.l_2, changed: Int) {
        // Null text renders as an empty string so the text slot always gets a value.
        val text = captured ?: ""
        d4_2.b(text, androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.Modifier.Companion, 8f, 4f, 0.0f, 0.0f, 12), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.errorText(composer.n(g4_2.b) as f4_2, composer), composer, 48, 0, 65532)
    }
}
