/*
 * Carries the paused state of EngineInterceptor.intercept, keeping the interceptor and chain
 * across a suspension along with label and the resumed result.
 */
package image.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 75, m = "intercept")
/* compiled from: EngineInterceptor.kt */
public final class InterceptContinuation extends ContinuationImpl {
    public EngineInterceptor interceptor;
    public Interceptor.Chain chain;
    public Object result;
    public int label;
    public final EngineInterceptor receiver;

    public InterceptContinuation(EngineInterceptor engineInterceptor, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption, so intercept reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // The null chain argument is not what resumption relies on; intercept must take the chain
        // saved in this continuation instead.
        return this.receiver.intercept(null, this);
    }
}
