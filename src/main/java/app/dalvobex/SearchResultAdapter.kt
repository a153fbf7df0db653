/*
 * List adapter that shows park search results as one row per park, using each list position as the
 * item id. Each row shows the park's name, its detail as a subtitle when present, and a distance
 * label.
 */
package app.dalvobex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import gov.dorlelor.doitt.ThreeOneOne.R
import java.util.ArrayList

/**
 * Adapter for the park search results
 */
class SearchResultAdapter(
    val context: Context,
    val resultList: ArrayList<Park>
) : BaseAdapter() {
    override fun getCount(): Int = resultList.size
    override fun getItem(position: Int): Any = resultList[position]
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Each call inflates a fresh row rather than filling convertView, so state such as a
        // hidden subtitle from an earlier row never carries over.
        val view: View = LayoutInflater.from(context).inflate(R.layout.search_item_layout, parent, false)
        val imageViewResult = view.findViewById<ImageView>(R.id.image_park)
        val textViewResult = view.findViewById<TextView>(R.id.text)
        val subtitleViewResult = view.findViewById<TextView>(R.id.subtitle)
        val distanceViewResult = view.findViewById<TextView>(R.id.distance)
        imageViewResult.setImageResource(2131165428)
        textViewResult.text = resultList[position].name
        // A blank detail, including whitespace only, hides the subtitle instead of showing empty
        // text.
        if (!resultList[position].detail.isBlank()) {
            subtitleViewResult.text = resultList[position].detail
        } else {
            subtitleViewResult.visibility = View.GONE
        }
        // The distance text comes from the park's label, the same value the location listener
        // publishes for the selected park.
        distanceViewResult.text = resultList[position].label()
        return view
    }
}
