/*
 * Contract for a suspended waiter: checked for cancellation, resumed, or tentatively resumed.
 */
package app.semaphore;

public interface SuspendWaiter {
  boolean isCancelled();

  void resume(Object value);

  Object tryResume(Object value, t8.c_2 continuation);
}
