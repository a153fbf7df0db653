package app.lifecycle.merge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlin.comparisons.compareValues

/**
 * An implementation of [LifecycleOwner] whose state follows the lowest state of multiple lifecycles.
 *
 * @param lifecycles the collection of lifecycles to combine
 */
public class MergedLifecycleOwner(vararg lifecycles: Lifecycle) : LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    private val observers = mutableListOf<Lifecycle>()

    override fun getLifecycle(): Lifecycle = registry

    init {
        // Each lifecycle is observed and the state recomputed as it is added, so the registry
        // follows the lowest state among those added so far.
        lifecycles.sortedWith(LifecycleStateComparator()).forEach { lifecycle ->
            observers.add(lifecycle)
            lifecycle.addObserver(MergedStateObserver(this))
            updateState()
        }
    }

    /**
     * Compare lifecycles by their current state.
     *
     */
    internal class LifecycleStateComparator : Comparator<Lifecycle> {
        override fun compare(lifecycleA: Lifecycle, lifecycleB: Lifecycle): Int =
            compareValues(lifecycleA.currentState, lifecycleB.currentState)
    }

    /**
     *  Updates the registry's state based on the lowest state detected in all combined lifecycles,
     *  unless that state is still INITIALIZED.
     *
     */
    fun updateState() {
        // The lowest state wins: one DESTROYED and one RESUMED give DESTROYED. With no lifecycles,
        // or a lowest state of INITIALIZED, the registry keeps its current state.
        observers.minByOrNull { it.currentState }
            ?.takeIf { it.currentState != Lifecycle.State.INITIALIZED }
            ?.apply { registry.currentState = currentState }
    }
}
