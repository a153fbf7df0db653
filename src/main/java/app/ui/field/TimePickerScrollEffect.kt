package app.ui.field

import app.textfield.BottomSheetScreenState
import kotlinx.coroutines.CoroutineScope

// Animates the sheet's scroll position by the given offset with a soft spring.
internal class TimePickerScrollEffect(private val state: BottomSheetScreenState, private val offset: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Damping of 0.75 with stiffness 400 gives a quick spring that overshoots little.
        val spec = u.l_2.c(0.75f, 400.0f, null, 4)
        w4.a_2.g(state.scrollState, offset, spec)
    }
}
