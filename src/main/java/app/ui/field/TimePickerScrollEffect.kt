package app.ui.field

import app.textfield.BottomSheetScreenState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

// Animates the sheet's scroll position by the given offset with a soft spring.
internal class TimePickerScrollEffect(private val state: BottomSheetScreenState, private val offset: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Damping of 0.75 with stiffness 400 gives a quick spring that overshoots little.
        val spec = spring<Float>(0.75f, 400.0f)
        state.scrollState.animateScrollBy(offset, spec)
    }
}
