/*
 * A suspend lambda that sets the view model's scroll index to a fixed index; invoke builds a fresh
 * copy through create and runs it at once, and the body finishes without suspending.
 */
package app.ui.today;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.TodayViewModel$1$1$1", f = "TodayViewModel.kt", l = {}, m = "invokeSuspend")
public final class TodayLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final TodayViewModel viewModel;
  public final int index;

  public TodayLoadLambda(TodayViewModel $viewModel, int $index, Continuation<? super TodayLoadLambda> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = $viewModel;
    this.index = $index;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    // Copies carry the same view model and index but a new continuation, so each invoke starts
    // from a clean state instead of reusing this object.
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
    // Rethrows if the incoming result is a failure, so a failed resumption never reaches the index
    // update.
    ResultKt.throwOnFailure(object);

    // With index 3 this writes 3 and then returns Unit directly rather than the suspended marker.
    this.viewModel.getScrollIndex().setIntValue(this.index);
    return Unit.INSTANCE;
  }
}
