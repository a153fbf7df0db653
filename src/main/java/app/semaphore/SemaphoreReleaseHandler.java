/*
 * A three-argument callback that ignores its arguments and calls release on the held SemaphoreBase
 * once per invocation, returning Unit.
 */
package app.semaphore;

import A8.Function3;
import n8.Unit;

public final class SemaphoreReleaseHandler implements Function3 {
  public final SemaphoreBase semaphore;

  public SemaphoreReleaseHandler(SemaphoreBase semaphoreBase) {
    this.semaphore = semaphoreBase;
  }

  public final Object invoke(Object object, Object object2, Object object3) {
    Throwable th = (Throwable) object;
    Unit unit = (Unit) object2;
    this.semaphore.release();
    return Unit.INSTANCE;
  }
}
