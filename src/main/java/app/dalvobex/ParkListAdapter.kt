/*
 * Binds a list of Park objects to RecyclerView rows inflated from park_item. Each row shows the
 * park's name with every case-insensitive match of query highlighted, its location and city, and
 * its distance label. Every bound row is tagged with its Park and shares one ParkClickListener
 * created with this adapter. Assigning parkList or query only stores the new value, so rows show
 * it the next time they are bound.
 */
package app.dalvobex

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.ParkListListener
import java.util.ArrayList

class ParkListAdapter(
        var parkList: ArrayList<Park>,
        val listener: ParkListListener
) : RecyclerView.Adapter<ParkListAdapter.ParkItemHolder>() {

    val highlightColor = ThreeOneOneApp.getContext().resources.getColor(R.color.nycParkHighlight, null)
    val itemClickListener = ParkClickListener(this)
    @LayoutRes
    val layoutRes: Int = R.layout.park_item

    /**
     * The custom setter only stores the value and does not rebind anything, so rows already on
     * screen keep their old highlighting.
     */
    var query = ""
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ParkItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return parkList.count()
    }

    override fun onBindViewHolder(holder: ParkItemHolder, position: Int) {
        val nycPark = parkList[position]

        holder.icon.setImageResource(R.drawable.ic_sparkles)
        val nameStr = nycPark.name
        //set park name, highlighting every match of the query
        val spannableName = SpannableString(nameStr)
        val query = this.query
        val queryLength = query.length
        // An empty query starts at -1, so nothing is highlighted. indexOf with ignoreCase true
        // makes "PARK" match in "Central Park".
        var startIndex = if (queryLength > 0) nameStr.indexOf(query, 0, true) else -1
        while (startIndex > -1) {
            val endIndex = startIndex + queryLength
            spannableName.setSpan(BackgroundColorSpan(highlightColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes at endIndex, so matches never overlap. For query "aa" in "aaaa",
            // this highlights 0–2 and 2–4.
            startIndex = nameStr.indexOf(query, endIndex, true)
        }
        holder.nameText.text = spannableName

        //detail text field items
        val detailText = "${nycPark.location}, ${nycPark.city}"
        holder.detailText.text = detailText

        //set park status
        val status = nycPark.distanceLabel()
        holder.statusText.text = status

        // Holders are recycled across positions, so every bind overwrites the tag and the listener
        // with this row's values.
        holder.view.tag = nycPark
        holder.view.setOnClickListener(itemClickListener)
    }

    class ParkItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val nameText: TextView = view.findViewById<TextView>(R.id.name_text)!!
        val detailText: TextView = view.findViewById<TextView>(R.id.detail_text)!!
        val statusText: TextView = view.findViewById<TextView>(R.id.status_text)!!
    }
}
