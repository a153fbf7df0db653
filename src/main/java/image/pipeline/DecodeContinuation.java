/*
 * Holds the suspended state of EngineInterceptor.decode so that it can resume after a pause. The
 * public fields keep decode's locals across the pause, label records which suspension point was
 * reached, and result receives the value it resumes with.
 */
package image.pipeline;

import app.request.ImageRequest;
import app.request.Options;
import image.decode.Decoder;
import image.fetch.FetchedData;
import image.loader.Components;
import image.loader.LoadListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 203, m = "decode")
/* compiled from: EngineInterceptor.kt */
public final class DecodeContinuation extends ContinuationImpl {
    public EngineInterceptor interceptor;
    public FetchedData fetchedData;
    public Components components;
    public ImageRequest request;
    public Object data;
    public Options options;
    public LoadListener listener;
    public Decoder decoder;
    public int index;
    public Object result;
    public int label;
    public final EngineInterceptor receiver;

    public DecodeContinuation(EngineInterceptor engineInterceptor, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = engineInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumption, so decode reuses this continuation
        this.label |= Integer.MIN_VALUE;
        // Every argument is null and this continuation is passed last, so decode must restore its
        // inputs from the fields saved here rather than from its parameters. decode is static and
        // takes the interceptor as its first argument.
        return EngineInterceptor.decode(this.receiver, null, null, null, null, null, null, this);
    }
}
