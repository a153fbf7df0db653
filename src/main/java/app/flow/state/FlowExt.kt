package app.flow.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.scan

/**
 * Pairs each value with the one emitted before it.
 */
fun <T> Flow<T>.withPrevious(): PreviousFilteredFlow<T> {

    // seed the scan with an empty pair
    val withNulls = scan(PreviousState<T?>(null, null)) { previous, current ->
        PreviousState(previous.current, current)
    }

    return PreviousFilteredFlow(withNulls)
}
