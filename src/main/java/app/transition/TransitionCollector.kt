package app.transition

import kotlinx.coroutines.CoroutineScope
import u.l0_2

class TransitionCollector(
    val viewState: l0_2<Any>,
    val onChange: (Any) -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Reports the target state once the current state has caught up with it.
    override suspend fun invoke(scope: CoroutineScope) {
        // onChange runs at most once per call, and never while the values differ.
        if (viewState.a.b.getValue() == viewState.d.getValue()) {
            val coroutineContext = viewState.d.getValue()
            onChange.invoke(coroutineContext)
        }
    }
}
