package coroutinejvm;

import kotlin.coroutines.Continuation;

/**
 * The compiled coroutine frames of app/servicerequest2 extend this name: Kotlin's
 * kotlin.coroutines.jvm.internal.ContinuationImpl, which suspend functions take as their
 * continuation.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  /**
   * Once this frame finishes, completion is resumed with its result.
   */
  public ContinuationImpl(Continuation<Object> completion) {
    super(completion);
  }
}
