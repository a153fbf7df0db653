package app.dalvobex

import android.view.View
import android.widget.ArrayAdapter
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Lists the parks in view (kind 0, the only kind) under the map and shows the panel while there are any. */
class ParksInViewCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val parks = value as List<Park>? ?: emptyList()
        activity.binding.parksInVewList.adapter =
            ArrayAdapter(activity, android.R.layout.simple_list_item_1, parks.map { it.name }.toMutableList())
                .let { names -> ParkNamesAdapter(names, parks) }
        activity.binding.parksInVewFrame.visibility = if (parks.isEmpty()) View.GONE else View.VISIBLE
        activity.binding.parksInVewFrame.translationY = 0f
    }

    /** Shows the names but gives back the parks, as ParkItemClickListener reads them. */
    private class ParkNamesAdapter(val names: ArrayAdapter<String>, val parks: List<Park>) :
        android.widget.BaseAdapter() {
        override fun getCount() = parks.size
        override fun getItem(position: Int): Any = parks[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: android.view.ViewGroup): View =
            names.getView(position, convertView, parent)
    }
}
