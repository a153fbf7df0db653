package app.results

import android.view.View
import app.dalvobex.Park
import app.dalvobex.ParkListAdapter
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Puts the parks found by a search in the search list (kind 3, the only kind), shown while there are any. */
class SearchResultsCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null becomes an empty list, which hides the search frame. A value that is not an
        // ArrayList throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val parks = value as ArrayList<Park>? ?: arrayListOf()
        (activity.binding.parkSearchRecycler.adapter as ParkListAdapter).run {
            // Stores the search text as it is when the results arrive, not as it was when the
            // query was typed.
            query = activity.binding.searchInput.text?.toString().orEmpty()
            parkList = parks
            notifyDataSetChanged()
        }
        activity.binding.parkSearchFrame.visibility = if (parks.isEmpty()) View.GONE else View.VISIBLE
    }
}
