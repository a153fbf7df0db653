/*
 * Shared constants for the semaphore: marker symbols for slot states and two tuning sizes read
 * from system properties through systemIntProperty.
 */
package app.semaphore;

import D4.BooleanStrings;
import app.map.Symbol;

public final class SemaphoreConstants {
  public static final int MAX_SPIN_CYCLES = BooleanStrings.systemIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
  public static final Symbol PERMIT = new Symbol("PERMIT", 7);
  public static final Symbol TAKEN = new Symbol("TAKEN", 7);
  public static final Symbol BROKEN = new Symbol("BROKEN", 7);
  public static final Symbol CANCELLED = new Symbol("CANCELLED", 7);
  /**
   * Sets the length of each SemaphoreSegment's states array and the value its g() returns.
   */
  public static final int SEGMENT_SIZE = BooleanStrings.systemIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
