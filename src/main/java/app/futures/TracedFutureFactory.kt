package app.futures

import androidx.concurrent.futures.b_2
import androidx.lifecycle.y_2
import common.Color2
import executors.TaskExecutor
import functions.Function0

/** Creates traced futures. */
class TracedFutureFactory {

  companion object {
    /** Hands a traced resolver for [action] to the futures adapter and returns the operation over its state and future. */
    @JvmStatic
    fun createFuture(tracer: Color2, label: String, executor: TaskExecutor, action: Function0): TracedOperation {
      // The state object is handed to the resolver so the adapter and the resolver share it; it
      // starts from zero.
      val state = y_2(0)
      val future = b_2.a(TracedFutureResolver(executor, tracer, label, action, state))
      return TracedOperation(state, future)
    }
  }
}
