package app.icons

import kotlinx.coroutines.delay

/** Waits [millis] milliseconds, then runs [block]. */
suspend fun delayThen(millis: Long, block: () -> Unit) {
    // delay is cancellable: if the coroutine is cancelled while waiting, block never runs.
    delay(millis)
    block()
}
