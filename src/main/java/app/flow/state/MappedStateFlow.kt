/*
 * Applies mapper to every value the upstream flow emits: each collect starts a fresh upstream
 * collection through MappedStateCollector, which forwards the mapped value downstream.
 */
package app.flow.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow<T>(private val upstream: Flow<T>, private val mapper: (T) -> T) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MappedStateCollector(collector, mapper))
    }
}


internal class MappedStateCollector<T>(private val collector: FlowCollector<T>, private val mapper: (T) -> T) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val mappedValue = mapper(value)
        collector.emit(mappedValue)
    }
}
