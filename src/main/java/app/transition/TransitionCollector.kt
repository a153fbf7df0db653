package app.transition

import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Transition

class TransitionCollector(
    val viewState: Transition<Any>,
    val onChange: (Any) -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Reports the target state once the current state has caught up with it.
    override suspend fun invoke(scope: CoroutineScope) {
        // onChange runs at most once per call, and never while the values differ.
        if (viewState.currentState == viewState.targetState) {
            val coroutineContext = viewState.targetState
            onChange.invoke(coroutineContext)
        }
    }
}
