package app.ui.today;

import U9.CoroutineExceptionHandler;
import app.icons.IntentLauncher;
import lambdas.ErrorActions;
import r8.AbstractCoroutineContextElement;
import r8.CoroutineContext;

public final class TodayErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final TodayViewModel viewModel;

  public TodayErrorHandler(TodayViewModel todayViewModel) {
    super(CoroutineExceptionHandler.Key.INSTANCE);
    this.viewModel = todayViewModel;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    // Ignores the throwable and context. Every failure gives the same ErrorActions, built with 2
    // and run through runOnMainThread.
    IntentLauncher.runOnMainThread(new ErrorActions(viewModel, 2));
  }
}
