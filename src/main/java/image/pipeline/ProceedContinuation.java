/*
 * Keeps the paused state of RealInterceptorChain.proceed, holding the chain and the current
 * interceptor across a suspension together with label and the resumed result.
 */
package image.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.RealInterceptorChain", f = "RealInterceptorChain.kt", l = 32, m = "proceed")
/* compiled from: RealInterceptorChain.kt */
public final class ProceedContinuation extends ContinuationImpl {
    public RealInterceptorChain chain;
    public Interceptor interceptor;
    public Object result;
    public int label;
    public final RealInterceptorChain receiver;

    public ProceedContinuation(RealInterceptorChain realInterceptorChain, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = realInterceptorChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption, so proceed reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // proceed is called again with a null argument and this object, so it must recover the
        // interceptor and chain from these fields.
        return this.receiver.proceed(null, this);
    }
}
