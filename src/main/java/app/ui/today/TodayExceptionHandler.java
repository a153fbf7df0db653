package app.ui.today;

import U9.CoroutineExceptionHandler;
import app.icons.IntentLauncher;
import r8.AbstractCoroutineContextElement;
import r8.CoroutineContext;

public final class TodayExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final TodayViewModel viewModel;

  public TodayExceptionHandler(TodayViewModel todayViewModel) {
    super(CoroutineExceptionHandler.Key.INSTANCE);
    this.viewModel = todayViewModel;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, final Throwable th) {
    // Passes the throwable to the error action, which runs through runOnMainThread.
    // TodayErrorHandler drops it instead.
    IntentLauncher.runOnMainThread(new TodayErrorAction(viewModel, th));
  }
}
