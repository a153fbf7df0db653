/*
 * A one-argument callback that resumes the semaphore with the waiter's token; unlike
 * SemaphoreCancelHandler it does not write the semaphore's state before resuming.
 */
package app.semaphore;

import A8.Function1;
import n8.Unit;

public final class SemaphoreResumeHandler implements Function1 {
  public final SemaphoreImpl semaphore;
  public final SemaphoreImpl.Waiter waiter;

  public SemaphoreResumeHandler(SemaphoreImpl semaphoreImpl, SemaphoreImpl.Waiter waiter) {
    this.semaphore = semaphoreImpl;
    this.waiter = waiter;
  }

  @Override
  public final Object invoke(Object object) {
    Throwable th = (Throwable) object;
    this.semaphore.resume(this.waiter.token);
    return Unit.INSTANCE;
  }
}
