/*
 * Drops pairs whose current value is null and passes the rest on as non-null-typed pairs: collect
 * wraps the downstream collector in PreviousFilterCollector, which checks each upstream
 * PreviousState before forwarding it.
 */
package app.flow.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreviousFilteredFlow<T>(private val source: Flow<PreviousState<T?>>) : Flow<PreviousState<T>> {

    override suspend fun collect(collector: FlowCollector<PreviousState<T>>) {
        source.collect(PreviousFilterCollector(collector))
    }
}

internal class PreviousFilterCollector<T>(private val collector: FlowCollector<PreviousState<T>>) : FlowCollector<PreviousState<T?>> {
    override suspend fun emit(value: PreviousState<T?>) {
        if (value.current != null) {
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as PreviousState<T>)
        }
    }
}
