/*
 * Runs a SuspendLambda state machine that waits 300 ms and then writes true into a
 * MutableState<Boolean> it shares with its creator. invoke builds a fresh instance bound to the
 * caller's continuation and runs invokeSuspend from label 0. If delay suspends, that same instance
 * is resumed later at label 1. Anyone reading the shared state sees the write.
 */
package app.requestdetails

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sets the flag to true after a 300 ms delay
internal class ComplaintDelayCoroutine(
    private val delayCompleted: MutableState<Boolean>,
    continuation: Continuation<ComplaintDelayCoroutine>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /**
     * Resume point: 0 before the delay and 1 after it. Any other value is rejected with
     * IllegalStateException.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label becomes 1 before delay is called. When delay later resumes this
                // continuation, invokeSuspend continues in branch 1 instead of starting the wait
                // again.
                if (delay(300L, this as Continuation<Unit>) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                // Rethrows a failure or cancellation delivered on resumption, so the state is
                // never set when the wait did not finish.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either when delay returned without suspending or after a successful resume.
        this.delayCompleted.value = true
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ComplaintDelayCoroutine(this.delayCompleted, completion as Continuation<ComplaintDelayCoroutine>)
    }

    override operator fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        return (create(coroutineScope, continuation) as ComplaintDelayCoroutine).invokeSuspend(Result.success(Unit))
    }
}
