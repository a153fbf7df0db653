/*
 * Shows a line's stations in a RecyclerView, one row per LineStation, each row inflated from
 * view_mta_line_station and showing only the station name. Tapping a row passes the row view, its
 * station and its position to the listener given at construction. Setting line also picks the
 * color resource for that line code.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gov.dorlelor.doitt.ThreeOneOne.R

class MtaStationRecyclerViewAdapter(
    private val context: Context,
    private val stationList: List<LineStation>,
    listener: OnItemClickedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isFilterOn: Boolean = false
    private val mListener: OnItemClickedListener = listener
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val mResources: Resources

    /**
     * Setting a code also updates lineColor, e.g. "4" gives colorSubwayGreen, while any code not
     * listed, including a lowercase "a", falls back to colorPrimary.
     */
    var line = ""
        set(value) {
            field = value
            lineColor = when (value) {
                "1", "2", "3" -> R.color.colorSubwayRed
                "4", "5", "6" -> R.color.colorSubwayGreen
                "A", "C", "E" -> R.color.colorSubwayBlue
                "B", "D", "F", "M" -> R.color.colorSubwayOrange
                "G" -> R.color.colorSubwayLightGreen
                "J", "Z" -> R.color.colorSubwayBrown
                "N", "Q", "R", "W" -> R.color.colorSubwayYellow
                "S" -> R.color.colorSubwayPurple
                "SIR" -> R.color.colorSubwayBlueDark
                "7" -> R.color.colorSubwayPurpleDark
                else -> R.color.colorPrimary
            }
        }
    private var lineColor = R.color.colorPrimary

    init {
        mResources = context.resources
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val station = stationList[position]

        // This cast holds because onCreateViewHolder only ever creates LineStationViewHolder.
        val lineStationViewHolder = holder as LineStationViewHolder
        // A fresh listener is set on every bind, so a recycled row reports the station and
        // position it shows now, not ones from an earlier bind.
        lineStationViewHolder.onBindViewHolder(station, 0).setOnClickListener {
            mListener.onStationClicked(it, station, position)
        }
    }

    override fun getItemCount(): Int {
        return stationList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mLayoutInflater.inflate(R.layout.view_mta_line_station, parent, false)
        return LineStationViewHolder(view)
    }

    inner class LineStationViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * Writes the station name into the row and returns the row view so the caller can attach
         * the click listener.
         */
        fun onBindViewHolder(station: LineStation, imageId: Int): View {
            stationName.text = station.name
            return mView
        }

        private val stationName: TextView = mView.findViewById(R.id.stationName)
    }

    /**
     * Implemented by whoever builds the adapter, to react to a tapped row.
     */
    interface OnItemClickedListener {
        fun onStationClicked(stationView: View, station: LineStation, position: Int)
    }
}
