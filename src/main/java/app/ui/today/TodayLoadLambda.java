package app.ui.today;

import A8.Function2;
import U9.CoroutineScope;
import n8.ResultKt;
import n8.Unit;
import r8.Continuation;
import s8.CoroutineSingletons;
import t8.DebugMetadata;
import t8.SuspendLambda;

/**
 * Coroutine body that scrolls the view model's scroll state to a fixed index. It has nothing to
 * wait on and finishes in one step.
 */
@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.TodayViewModel$1$1$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class TodayLoadLambda extends SuspendLambda implements Function2 {
  public final TodayViewModel viewModel;
  public final int index;

  public TodayLoadLambda(TodayViewModel $viewModel, int $index, Continuation<? super TodayLoadLambda> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = $viewModel;
    this.index = $index;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // Each start gets a fresh instance with the same view model and index, so one lambda can be
    // started more than once.
    return (Continuation<Unit>) (Continuation) new TodayLoadLambda(this.viewModel, this.index, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    CoroutineScope coroutineScope = (CoroutineScope) object;
    final Continuation<? super Unit> continuation = (Continuation<? super Unit>) object2;
    final TodayLoadLambda lambda = (TodayLoadLambda) (Object) this.create((Object) coroutineScope, continuation);

    return lambda.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed value, so the scroll never runs after a failure.
    ResultKt.throwOnFailure(object);

    this.viewModel.scrollIndex.scrollTo(this.index);
    return Unit.INSTANCE;
  }
}
