/*
 * Click callback that hands its stored item to onItemClick each time it is invoked.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

internal class TodayItemTapAction(
    private val onItemClick: (TodayItem) -> Unit,
    private val item: TodayItem
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
