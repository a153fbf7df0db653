/*
 * A concrete Semaphore whose constructor hands both permit counts straight to SemaphoreBase.
 */
package app.semaphore;

public final class FairSemaphore extends SemaphoreBase implements Semaphore {
  public FairSemaphore(int permits, int acquiredPermits) {
    super(permits, acquiredPermits);
  }
}
