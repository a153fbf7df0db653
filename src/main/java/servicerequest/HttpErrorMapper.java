/*
 * Maps a failed HTTP call's exception to an app-specific exception chosen by the response status
 * range. invoke copies the cause into a fresh instance and runs invokeSuspend at once, which never
 * suspends. Only ResponseException causes are inspected; for them, statuses 300–599 are turned
 * into a thrown exception. Any other cause, or a status outside that range, ends with Unit and
 * nothing thrown.
 */
package servicerequest;

import io.ktor.client.plugins.ClientRequestException;
import io.ktor.client.plugins.ResponseException;
import io.ktor.client.plugins.ServerResponseException;
import io.ktor.client.statement.HttpResponse;

import exceptions.NotFoundLookupRequestException;
import exceptions.ServerException;
import exceptions.UnauthorizedException;
import exceptions.UpgradeRequiredException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "gov.dorlelor.doitt.nyc311.servicerequest.HttpClientFactory$httpLookupResponseValidator$1$2", f = "HttpClientFactory.kt", l = {}, m = "invokeSuspend")
public final class HttpErrorMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable exception;

    public HttpErrorMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object cause, Object request, Object completion) {
        Throwable throwable = (Throwable) cause;
        Continuation continuation = (Continuation) completion;
        // A new instance per failure keeps each cause in its own exception field, so concurrent
        // failures never overwrite each other.
        HttpErrorMapper httpErrorMapper = new HttpErrorMapper(3, continuation);
        httpErrorMapper.exception = throwable;
        return httpErrorMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // obj is Unit here, so this passes; it would rethrow only if handed a failed Result.
            ResultKt.throwOnFailure(obj);
            Throwable throwable = this.exception;
            if (throwable instanceof ResponseException) {
                HttpResponse response = ((ResponseException) throwable).getResponse();
                int status = response.getStatus().getValue();
                // Example: a 302 response throws ServerException with the message "Redirect
                // Response Exception".
                if (300 <= status && status < 400) {
                    throw new ServerException("Redirect Response Exception");
                }
                // The 4xx checks run in order: 401 falls straight to the API-key case, 426 gives
                // UpgradeRequiredException, 403 joins 401, 404 gives
                // NotFoundLookupRequestException, and anything else, e.g. 400, gives
                // ServerException("Client Request Exception").
                if (400 <= status && status < 500) {
                    if (status != 401) {
                        if (status == 426) {
                            // The ClientRequestException value is built and then discarded; the exception thrown next
                            // carries no response.
                            new ClientRequestException(response, "UpgradeRequiredLookupRequestException");
                            throw new UpgradeRequiredException();
                        }
                        if (status != 403) {
                            if (status != 404) {
                                new ClientRequestException(response, "ServerErrorLookupRequestException");
                                throw new ServerException("Client Request Exception");
                            }
                            new ClientRequestException(response, "NotFoundLookupRequestException");
                            throw new NotFoundLookupRequestException();
                        }
                    }
                    // 401 and 403 both mean the API key was rejected.
                    new ClientRequestException(response, "ApiKeyLookupRequestException");
                    throw new UnauthorizedException();
                }
                // Example: a 503 response throws ServerException with no message.
                if (500 <= status && status < 600) {
                    // For 5xx the ServerResponseException value is also built and discarded.
                    new ServerResponseException(response, "");
                    throw new ServerException();
                }
            }
            // Reached for non-response causes and for statuses such as 200 or 600, meaning no
            // mapping was applied.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The mapped exceptions thrown above also land here and are rethrown as the same
            // objects, so callers see the mapped type, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original object is thrown; the declared
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
