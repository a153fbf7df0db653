/*
 * Composable content slot that renders today's items through the host screen. It captures the
 * loaded data and the click handler, so it can be passed where plain content is expected.
 */
package app.ui.today

import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

class TodayContentLambda(
  private val host: TodayScreen,
  private val today: NycToday,
  private val onItemClick: (TodayItem) -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    host.showTodayItems(
      today,
      onItemClick
    )
  }
}
