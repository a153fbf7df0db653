/*
 * Collects a count from the request DAO and, for each emitted value, runs TodayLoadLambda on the
 * main dispatcher with that value. collect suspends until the flow completes, so the coroutine
 * running invoke stays busy for as long as the flow keeps emitting.
 */
package app.ui.today

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TodayViewModelInitCoroutine(
  private val viewModel: TodayViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val flow: Flow<Int> = viewModel.repository.database.database.requestDao().getFieldsDraft()
    val collector = TodayFlowCollector(viewModel)
    flow.collect(collector)
  }

  class TodayFlowCollector(
    private val viewModel: TodayViewModel
  ) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
      // withContext suspends emit until the load finishes, so a new value is not handled before
      // the previous one is done.
      withContext(
        Dispatchers.Main,
        @Suppress("UNCHECKED_CAST") (TodayLoadLambda(viewModel, value, null) as suspend CoroutineScope.() -> Unit)
      )
    }
  }
}
