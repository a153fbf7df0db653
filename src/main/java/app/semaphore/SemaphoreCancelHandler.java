/*
 * A three-argument callback that writes the waiter's token into the semaphore's state through the
 * static updater, then resumes with that token; its arguments are cast but otherwise unused.
 */
package app.semaphore;

import A8.Function3;
import n8.Unit;

public final class SemaphoreCancelHandler implements Function3 {
  public final SemaphoreImpl semaphore;
  public final SemaphoreImpl.Waiter waiter;

  public SemaphoreCancelHandler(SemaphoreImpl semaphoreImpl, SemaphoreImpl.Waiter waiter) {
    this.semaphore = semaphoreImpl;
    this.waiter = waiter;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    // A first argument that isn't a Throwable, or a second that isn't Unit, fails here with
    // ClassCastException before any state changes.
    Throwable th = (Throwable) object;
    Unit unit = (Unit) object2;
    SemaphoreImpl.stateUpdater.set(this.semaphore, this.waiter.token);
    this.semaphore.resume(this.waiter.token);
    return Unit.INSTANCE;
  }
}
