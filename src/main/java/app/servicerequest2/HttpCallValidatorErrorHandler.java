package app.servicerequest2;

import httpplugins.ResponseException;

import httpstatement.HttpResponse;

import kotlinruntime.ResultThrower;
import kotlinruntime.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import requesterrors.ServerResponseException;
import requesterrors.NoGarageContactException;
import requesterrors.UnexpectedResponseException;

import functions.Function3;

import httperrors.NoContactAvailableException;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.create.AssetFinder$initializeHttpCallValidator$1$1", f = "AssetFinder.kt", l = {}, m = "invokeSuspend")
public final class HttpCallValidatorErrorHandler extends SuspendLambda implements Function3 {

    public final AssetFinder assetFinder;
    public Throwable error;

    public HttpCallValidatorErrorHandler(AssetFinder assetFinder, Continuation continuation) {
        super(3, continuation);
        this.assetFinder = assetFinder;
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        // Each call runs on a fresh instance, so concurrent failures do not share the error field.
        HttpCallValidatorErrorHandler handler = new HttpCallValidatorErrorHandler(this.assetFinder, (Continuation) object3);
        handler.error = (Throwable) object1;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultThrower.throwOnFailure(object);
        Throwable errors = this.error;
        if (errors instanceof ResponseException) {
            HttpResponse httpResponse = ((ResponseException) errors).response;
            boolean debugLogging = this.assetFinder.config.debugLogging;
            String myDebugSdk311TAG = "SDK-311: HTTP Response : ";
            if (debugLogging) System.out.println(myDebugSdk311TAG + httpResponse);
            int code = httpResponse.getStatus().value;
            // All redirect, client and server statuses collapse into one ServerResponseException.
            // Example: 404 and 503 both land here.
            if (300 <= code && code < 600) {
                throw new ServerResponseException("Server Response Exception");
            }
        } else if (errors instanceof NoContactAvailableException) {
            throw new NoGarageContactException("No Garage Contact Available");
        } else {
            // This Exception is built but never thrown; every other error becomes an
            // UnexpectedResponseException with no cause.
            Exception exception = new Exception(errors);
            throw new UnexpectedResponseException();
        }
        return Unit.INSTANCE;
    }

}
