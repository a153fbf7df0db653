package app.servicerequest2;

import httpplugins.ResponseException;

import httpstatement.HttpResponse;

import kotlinruntime.ResultThrower;
import kotlinruntime.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import requesterrors.HttpResponseException;
import requesterrors.TooManyRequestsException;
import requesterrors.UpgradeRequiredException;
import requesterrors.UnauthorizedException;

import functions.Function3;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.HttpClientFactory$httpServiceRequestResponseValidator$1$2", f = "HttpClientFactory.kt", l = {}, m = "invokeSuspend")
public final class HttpResponseValidatorErrorHandler extends SuspendLambda implements Function3 {

    public Throwable error;

    public HttpResponseValidatorErrorHandler(int size, Continuation continuation) {
        super(size, continuation);
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        // The arity 3 matches the Function3 signature. A new instance holds this call's error.
        HttpResponseValidatorErrorHandler handler = new HttpResponseValidatorErrorHandler(3, (Continuation) object3);
        handler.error = (Throwable) object1;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultThrower.throwOnFailure(object);
        Throwable t = this.error;
        if (t instanceof ResponseException) {
            HttpResponse response = ((ResponseException) t).response;
            if (ClientDebug.debugLogging) System.out.println("SDK-311: HTTP Response : " + response);
            int code = response.getStatus().value;
            if (300 <= code && code < 400) {
                throw new HttpResponseException("Redirect Response Exception", 0);
            } else if (400 <= code && code < 500) {
                // 401 and 403 are both treated as unauthorized.
                if (code == 401 || code == 403) {
                    throw new UnauthorizedException();
                } else if (code == 426) {
                    throw new UpgradeRequiredException();
                } else if (code == 429) {
                    throw new TooManyRequestsException();
                } else {
                    throw new HttpResponseException();
                }
            } else if (500 <= code && code < 600) {
                // Server errors use the same generic exception as unmatched 4xx codes.
                throw new HttpResponseException();
            }
        }
        return Unit.INSTANCE;
    }

}
