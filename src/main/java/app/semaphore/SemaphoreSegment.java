/*
 * A Segment holding an array of slot states SEGMENT_SIZE entries long, whose g() reports that same
 * constant, so the array length and the reported size always match.
 */
package app.semaphore;

import Z9.Segment;
import r8.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
  public final AtomicReferenceArray states = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

  public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
    super(id, prev, pointers);
  }

  @Override
  public final int g() {
    return SemaphoreConstants.SEGMENT_SIZE;
  }

  // marks the slot as cancelled
  @Override
  public final void h(int index, CoroutineContext coroutineContext) {
    // The index must lie in 0 to SEGMENT_SIZE - 1, or AtomicReferenceArray throws
    // IndexOutOfBoundsException.
    this.states.set(index, SemaphoreConstants.CANCELLED);
    i();
  }

  @Override
  public final String toString() {
    return "SemaphoreSegment[id=" + this.c + ", hashCode=" + hashCode() + ']';
  }
}
