/*
 * Binds one item to the click handler so the pair can be passed as a no-argument callback.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

class TodayItemClickAction(
  private val onItemClick: (TodayItem) -> Unit,
  private val item: TodayItem
) : () -> Unit {
  override fun invoke() {
    onItemClick(item)
  }
}
