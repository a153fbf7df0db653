/*
 * Holds the NO_OWNER marker and a factory that builds SemaphoreImpl with false.
 */
package app.semaphore;

import app.map.Symbol;

public final class SemaphoreSupport {
  public static final Symbol NO_OWNER = new Symbol("NO_OWNER", 7);

  public static SemaphoreImpl createSemaphore() {
    return new SemaphoreImpl(false);
  }
}
