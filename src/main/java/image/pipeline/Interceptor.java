/*
 * Defines a step that receives a chain exposing the ImageRequest, plus a continuation for
 * suspension.
 */
package image.pipeline;

import app.request.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface Interceptor {

    public interface Chain {
        ImageRequest request();
    }

    Object intercept(RealInterceptorChain chain, ContinuationImpl continuation);
}
