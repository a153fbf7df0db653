/*
 * Syncs requests on the IO dispatcher and publishes progress through scrollFraction. It computes 1
 * minus the remaining count over the starting count, and writes 2f once syncing ends. syncRequests
 * is called over and over until it returns false.
 */
package app.ui.today

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TodayViewModelRefreshCoroutine(
  private val viewModel: TodayViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    withContext(
      Dispatchers.IO,
      ProgressUpdateCoroutine(viewModel)
    )
  }

  class ProgressUpdateCoroutine(
    private val viewModel: TodayViewModel
  ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
      val total = viewModel.repository.countRequests()
      // A starting count of zero or below leaves nothing to divide by, so syncing is marked
      // finished at once.
      if (total <= 0) {
        // 2f marks that syncing has finished
        viewModel.scrollFraction.floatValue = 2f
        return
      }
      while (true) {
        var progress = viewModel.repository.countRequests()
        // Example: with 50 remaining, both subtractions apply and progress becomes 10, so a total
        // of 100 gives 0.9. With 15 remaining, only the second applies and progress becomes -5,
        // giving 1.05.
        if (progress - 20 >= 1) progress -= 20
        progress -= 20
        viewModel.scrollFraction.floatValue = 1f - progress.toFloat() / total
        // Only a false return ends the loop; an exception thrown here leaves scrollFraction at its
        // last progress value.
        val shouldContinue = viewModel.repository.syncRequests()
        if (!shouldContinue) {
          viewModel.scrollFraction.floatValue = 2f
          return
        }
      }
    }
  }
}
