package app.myrequests.list;

import X9.h0_2;

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel;

import app.complaint.ComplaintStub;

import java.util.List;

/**
 * Single-step block with no suspend points. It publishes sorted results, then the loading flag.
 */
@t8.e_2(c = "gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel$1$1$1", f = "RequestListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestListUpdate extends t8.i_2 implements A8.p_2 {
    public final RequestListViewModel viewModel;
    public final List<ComplaintStub> results;

    public RequestListUpdate(RequestListViewModel requestListViewModel, List<ComplaintStub> list, r8.d_2<? super RequestListUpdate> continuation) {
        super(2, (r8.d_2) continuation);
        this.viewModel = requestListViewModel;
        this.results = list;
    }

    @Override
    public final r8.d_2<n8.F_2> create(Object obj, r8.d_2<?> continuation) {
        // Each run gets a new instance with the same view model and results.
        return (r8.d_2<n8.F_2>) (r8.d_2) new RequestListUpdate(this.viewModel, this.results, (r8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RequestListUpdate requestListUpdate = (RequestListUpdate) (Object) create((U9.J_2) obj, (r8.d_2) obj2);
        return requestListUpdate.invokeSuspend(n8.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        n8.r_2.b(obj);
        RequestListViewModel requestListViewModel = this.viewModel;
        h0_2 mutableStateFlow = requestListViewModel.requestsState;
        List<ComplaintStub> list = this.results;
        // Sorts by the option the view model holds at this moment.
        List<ComplaintStub> sortedRequests = requestListViewModel.sortByOption(list);
        mutableStateFlow.getClass();
        mutableStateFlow.i(null, sortedRequests);
        // Counts the unsorted input: 5 items give false and 6 give true. The sorted list is
        // published before this flag.
        Boolean hasMoreThanFive = list.size() > 5;
        h0_2 loadingState = requestListViewModel.loadingState;
        loadingState.getClass();
        loadingState.i(null, hasMoreThanFive);
        return n8.F_2.a;
    }
}
