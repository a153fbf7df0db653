/*
 * Catches uncaught coroutine failures for the request list and hands each one, together with its
 * view model, to a LookupErrorAction run through PlatformKt.executeOnMainThread.
 */
package app.myrequests.list;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel;

import app.icons.PlatformKt;

public final class RequestListExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RequestListViewModel viewModel;

    public RequestListExceptionHandler(RequestListViewModel requestListViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = requestListViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        // Handlers can be called on whichever thread failed, so the error is moved to the main
        // thread before LookupErrorAction runs.
        PlatformKt.executeOnMainThread(0L, new LookupErrorAction(this.viewModel, exception));
    }
}
