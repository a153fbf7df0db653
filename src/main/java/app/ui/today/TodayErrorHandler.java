package app.ui.today;

import kotlinx.coroutines.CoroutineExceptionHandler;
import lambdas.ErrorActions;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class TodayErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final TodayViewModel viewModel;

  public TodayErrorHandler(TodayViewModel todayViewModel) {
    super(CoroutineExceptionHandler.Key);
    this.viewModel = todayViewModel;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    // Ignores the throwable and context. Every failure gives the same ErrorActions, built with 2
    // and run through executeOnMainThread.
    app.icons.PlatformKt.executeOnMainThread(0L, new ErrorActions(viewModel, 2));
  }
}
