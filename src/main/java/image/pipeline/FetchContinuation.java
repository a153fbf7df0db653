/*
 * Holds the suspended state of EngineInterceptor.fetch. The fields keep its locals, such as the
 * fetcher, components and listener, while label and result record where it paused and what it
 * resumed with.
 */
package image.pipeline;

import app.request.ImageRequest;
import app.request.Options;
import image.fetch.DataFetcher;
import image.loader.Components;
import image.loader.LoadListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 169, m = "fetch")
/* compiled from: EngineInterceptor.kt */
public final class FetchContinuation extends ContinuationImpl {
    public EngineInterceptor interceptor;
    public Components components;
    public ImageRequest request;
    public Object data;
    public Options options;
    public LoadListener listener;
    public DataFetcher fetcher;
    public int index;
    public Object result;
    public int label;
    public final EngineInterceptor receiver;

    public FetchContinuation(EngineInterceptor engineInterceptor, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption, so fetch reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // fetch is re-entered on the same interceptor with null arguments, so it must read its
        // state from this object's fields, not from the parameters.
        return this.receiver.fetch(null, null, null, null, null, this);
    }
}
