/*
 * Runs a coroutine resumption as a scheduler Task. run unwraps the DispatchedContinuation from
 * delegate, takes the pending state once, and resumes the inner continuation with a value, a
 * failure or a cancellation. Subclasses supply delegate and takeState, while exceptionOf and
 * castResult decide how the state splits into an exception or a value. Any throwable that escapes
 * is passed to handleCoroutineException rather than out of run.
 */
package app.runtime

import dispatch.DispatchedContinuation
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import modes.isCancellableMode
import scheduling.Task

abstract class ContinuationTask<T>(@JvmField var resumeMode: Int) : Task() {
    abstract fun delegate(): Continuation<T>
    abstract fun takeState(): Any?
    open fun onCancelled(e: CancellationException?) = Unit

    /**
     * Only HomeViewModel states carry a failure cause, and every other state is treated as a
     * value.
     */
    open fun exceptionOf(o: Any?): Throwable? = (o as? HomeViewModel)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> castResult(o: Any?): T = o as T

    final override fun run() {
        var fatalException: Throwable? = null
        try {
            val delegate = delegate()
            val dispatchedContinuation = delegate as DispatchedContinuation<T>
            val continuation = dispatchedContinuation.continuation
            withContinuationContext(continuation, dispatchedContinuation.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = exceptionOf(state)
                // The job is consulted only in cancellable modes and only when the state holds no
                // exception, so a failure state is delivered as is even if the job is already
                // cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) context[CoroutineJob.Key] else null
                // An inactive job overrides a success value: onCancelled sees the cancellation
                // cause first, and the continuation then fails with that cause.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancelled(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resume(castResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            if (fatalException != null) handleFatalException(fatalException)
        }
    }

    fun handleFatalException(exception: Throwable) {
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception)
        handleCoroutineException(this.delegate().context, reason)
    }
}
