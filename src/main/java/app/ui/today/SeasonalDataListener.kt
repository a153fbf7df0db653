/*
 * Mirrors seasonal data events into the view model's seasonalItems list and keeps that list sorted
 * by each item's order value, with null orders first under compareValues. A change is handled as a
 * remove by key followed by an add, so an edited item is sorted back into place.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData.OnDataListener
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData.SeasonalItem

class SeasonalDataListener(private val viewModel: TodayViewModel) :
    OnDataListener<SeasonalItem> {

    override fun fireDataAdded(data: SeasonalItem) {
        viewModel.seasonalItems?.let { list ->
            list.add(data)
            // A list with one item is already in order, so the sort is skipped.
            if (list.size > 1)
                list.sortWith(SeasonalOrderComparator())
        }
    }

    override fun fireDataChanged(data: SeasonalItem) {
        viewModel.seasonalItems.removeIf { it.key == data.key }
        fireDataAdded(data)
    }

    override fun fireDataRemoved(data: SeasonalItem) {
        viewModel.seasonalItems.removeIf { it.key == data.key }
    }

    class SeasonalOrderComparator : Comparator<SeasonalItem> {

        override fun compare(o1: SeasonalItem?, o2: SeasonalItem?): Int {
            return compareValues(o1?.order, o2?.order)
        }
    }
}
