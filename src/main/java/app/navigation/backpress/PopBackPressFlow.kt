package app.navigation.backpress

import com.bumble.appyx.core.navigation.NavElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.state.NavStateHolder.NavElementState

/**
 * A [Flow] that maps each list of nav elements from [upstream] to whether any of them
 * is stashed.
 *
 * Emits true if there are any stashed elements.
 * Emits false if there are no stashed elements.
 */
class PopBackPressFlow<NavTarget>(
    private val upstream: Flow<List<NavElement<NavTarget, NavElementState>>>,
    private val popHandler: PopBackPressHandler<NavTarget>
) : Flow<Boolean> {

    /**
     * Cold flow: each collection starts a fresh collection of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PopBackPressFlowCollector(collector, popHandler))
    }

    class PopBackPressFlowCollector<T>(
        private val collector: FlowCollector<Boolean>,
        private val popHandler: PopBackPressHandler<T>
    ) : FlowCollector<List<NavElement<T, NavElementState>>> {

        override suspend fun emit(value: List<NavElement<T, NavElementState>>) {
            // One value per upstream list, with repeats not filtered. An empty list gives false.
            val hasStashedElements = value.any { it.c == NavElementState.STASHED }
            collector.emit(hasStashedElements)
        }
    }
}
