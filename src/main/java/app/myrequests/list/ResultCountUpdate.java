package app.myrequests.list;

import X9.h0_2;

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel;

/**
 * Single-step block that sets refreshingState from the result count.
 */
@t8.e_2(c = "gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel$2$1$1", f = "RequestListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResultCountUpdate extends t8.i_2 implements A8.p_2 {
    public final int count;
    public final RequestListViewModel viewModel;

    public ResultCountUpdate(RequestListViewModel requestListViewModel, int i, r8.d_2<? super ResultCountUpdate> continuation) {
        super(2, (r8.d_2) continuation);
        this.viewModel = requestListViewModel;
        this.count = i;
    }

    @Override
    public final r8.d_2<n8.F_2> create(Object obj, r8.d_2<?> continuation) {
        // Each run gets a new instance carrying the same count and view model.
        return (r8.d_2<n8.F_2>) (r8.d_2) new ResultCountUpdate(this.viewModel, this.count, (r8.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultCountUpdate resultCountUpdate = (ResultCountUpdate) (Object) create((U9.J_2) obj, (r8.d_2) obj2);
        return resultCountUpdate.invokeSuspend(n8.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s8.a_2 coroutineSingletons = s8.a_2.COROUTINE_SUSPENDED;
        n8.r_2.b(obj);
        h0_2 refreshingState = this.viewModel.refreshingState;
        // True for any positive count. Zero or a negative count gives false. For example, 3 gives
        // true and 0 gives false.
        Boolean hasResults = this.count > 0;
        refreshingState.getClass();
        refreshingState.i(null, hasResults);
        return n8.F_2.a;
    }
}
