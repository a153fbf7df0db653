package app.myrequests.list;

import U9.G_2;

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel;

import app.icons.IntentLauncher;

public final class RequestListExceptionHandler extends r8.a_2 implements G_2 {
    public final RequestListViewModel viewModel;

    public RequestListExceptionHandler(RequestListViewModel requestListViewModel) {
        super(G_2.a_2.a);
        this.viewModel = requestListViewModel;
    }

    @Override
    public final void handleException(r8.f_2 coroutineContext, Throwable exception) {
        // Error handling is posted to the main thread rather than run on the thread that reports
        // the exception.
        IntentLauncher.runOnMainThread(new LookupErrorAction(this.viewModel, exception));
    }
}
