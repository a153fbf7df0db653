package app.ui.today;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class TodayExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final TodayViewModel viewModel;

  public TodayExceptionHandler(TodayViewModel todayViewModel) {
    super(CoroutineExceptionHandler.Key);
    this.viewModel = todayViewModel;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, final Throwable th) {
    // Passes the throwable to the error action, which runs through executeOnMainThread.
    // TodayErrorHandler drops it instead.
    app.icons.PlatformKt.executeOnMainThread(0L, new TodayErrorStateAction(viewModel, th));
  }
}
