/*
 * Suspends coroutines for a given time using the Delay that the context's interceptor provides
 * when it is a BundleParcelHelper, and DefaultDelay otherwise.
 */
package app.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

suspend fun suspendForDelay(): Nothing {
    // Nothing ever resumes this continuation, so only cancellation ends the suspension.
    suspendCancellableCoroutine<Nothing> { cont -> }
}

suspend fun delay(time: Long) {
    if (time <= 0L) return
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        if (time < Long.MAX_VALUE) {
            val delay = delayFromContext(cont.context)
            delay.scheduleResumeAfterDelay(time, cont)
        }
    }
}

fun delayFromContext(context: CoroutineContext): BundleParcelHelper {
    val element = context.get(ContinuationInterceptor)

    val tmp: BundleParcelHelper = if (element is BundleParcelHelper) {
        element
    } else {
        DefaultDelay
    }

    return tmp
}
