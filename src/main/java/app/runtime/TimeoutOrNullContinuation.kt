/*
 * Holds the suspended state of a withTimeoutOrNullDiag call. When the coroutine is resumed,
 * invokeSuspend stores the result and calls that function again with this object as its
 * continuation.
 */
package app.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import timeout.withTimeoutOrNullDiag

internal class TimeoutOrNullContinuation<T>(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var block: Function2<*, *, *>? = null
    var timeoutRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): kotlin.Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets only the sign bit, so the lower bits of label survive
        // alongside the flag.
        this.label = this.label or Int.MIN_VALUE
        return withTimeoutOrNullDiag(0L, null, this as kotlin.coroutines.Continuation<kotlin.Any?>)
    }
}
