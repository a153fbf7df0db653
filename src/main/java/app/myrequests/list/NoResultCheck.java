package app.myrequests.list;

import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus;

import java.util.List;

@t8.e_2(c = "gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel$showNoResult$1", f = "RequestListViewModel.kt", l = {}, m = "invokeSuspend")
public final class NoResultCheck extends t8.i_2 implements A8.q_2 {
    public RequestStatus status;
    public List requests;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RequestStatus requestStatus = (RequestStatus) obj;
        List list = (List) obj2;
        r8.d_2 continuation = (r8.d_2) obj3;
        // A new instance per call holds the status and list. Arity 3 counts the continuation.
        NoResultCheck noResultCheck = new NoResultCheck(3, continuation);
        noResultCheck.status = requestStatus;
        noResultCheck.requests = list;
        return noResultCheck.invokeSuspend(n8.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        n8.r_2.b(obj);
        RequestStatus currentStatus = this.status;
        List currentRequests = this.requests;
        boolean noResult = false;
        // True only when the status is neither loading nor error and the list is empty. An empty
        // list during loading or after an error gives false. requests must not be null.
        if (!(currentStatus instanceof RequestStatus.LoadingStatus) && !(currentStatus instanceof RequestStatus.ErrorStatus) && currentRequests.isEmpty()) {
            noResult = true;
        }
        return Boolean.valueOf(noResult);
    }

    public NoResultCheck(int i, r8.d_2 continuation) {
        super(i, continuation);
    }
}
