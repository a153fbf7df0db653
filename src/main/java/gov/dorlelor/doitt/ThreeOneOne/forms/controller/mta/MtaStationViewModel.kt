/*
 * Holds the station list for a chosen line and borough and publishes it through LiveData.
 * loadLines fetches every line from the repo and selects one. updateStations then gathers that
 * line's stations for a borough, or for all boroughs sorted by seq. filterStations copies the
 * matches for a search key into the list that stations exposes and re-sends it to observers.
 * updateStations needs a selected line first, or the list comes out empty.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MtaStationViewModel(private val repo: MtaStationRepo) : ViewModel() {

    private var mSubwayLines: List<Line>? = null
    var selectedLine: Line? = null
        private set
    private val mLineStations = arrayListOf<LineStation>()
    private val mWorkingStations = arrayListOf<LineStation>()
    /**
     * stations holds the mWorkingStations object itself, so edits to that list only need
     * notifyObserver to reach observers.
     */
    val stations: LiveData<List<LineStation>> = MutableLiveData<List<LineStation>>().apply {
        value = mWorkingStations
    }
    val lineLoadStatus: LiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    var currentBorough = ""
        private set

    companion object {
       /**
        * Station names of the three shuttles; updateStations turns each into its shuttle line code
        * and borough.
        */
       const val SHUTTLE_FS = "Franklin Av"
       const val SHUTTLE_H = "Rockaway Park"
       const val SHUTTLE_S = "42 Street"
    }

    // get the line stations for a borough
    private fun getBoroughStations(borough: String): ArrayList<LineStation>? {
        // Returns the stations of the selected line's first borough whose name matches exactly. It
        // returns null when no line is selected or no borough matches.
        selectedLine?.boroughs?.forEach {
            if (it.name == borough) {
                return it.stations
            }
        }
        return null
    }

    fun filterStations(key: String) {
        mWorkingStations.clear()
        if (key.isEmpty()) {
            mWorkingStations.addAll(mLineStations)
        } else {
            val searchList: ArrayList<LineStation> = arrayListOf()
            // Case-insensitive substring match, e.g. the key "av" keeps "Franklin Av".
            mLineStations.forEach { station ->
                if (station.name.contains(key, ignoreCase = true)) searchList.add(station)
            }
            mWorkingStations.addAll(searchList)
        }
        (stations as MutableLiveData<List<LineStation>>).notifyObserver()
    }

    fun loadLines(line: String) {
        viewModelScope.launch {
            mSubwayLines = repo.getSubwayLines()
            // "SHUTTLE" gets a placeholder Line with no boroughs instead of a lookup;
            // updateStations later selects the real shuttle line from the station name.
            if (line == "SHUTTLE") {
                selectedLine = Line(line, line, -1, ArrayList())
            } else {
                selectLine(line)
            }
            (lineLoadStatus as MutableLiveData<Boolean>).value = mSubwayLines != null
        }
    }

    fun selectLine(line: String) {
        // A name that matches no line sets selectedLine to null; if the lines have not loaded yet,
        // selectedLine is left as it was.
        mSubwayLines?.let { lines ->
            selectedLine = lines.firstOrNull { it.line == line }
        }
    }

    fun updateStations(boroughName: String, filter: String) {
        var borough = boroughName
        // E.g. "42 Street" selects line "S" and becomes borough "Manhattan".
        when (borough) {
            SHUTTLE_S -> {
                selectLine("S")
                borough = "Manhattan"
            }
            SHUTTLE_H -> {
                selectLine("H")
                borough = "Queens"
            }
            SHUTTLE_FS -> {
                selectLine("FS")
                borough = "Brooklyn"
            }
        }
        currentBorough = borough

        mLineStations.clear()
        if (selectedLine != null) {
            if (currentBorough == "All") {
                selectedLine!!.boroughs.forEach { line ->
                    mLineStations.addAll(line.stations)
                }
                // Sorting by seq puts stations gathered from several boroughs into one order.
                if (mLineStations.size > 1) {
                    mLineStations.sortBy { it.seq }
                }
            } else {
                getBoroughStations(currentBorough)?.let {
                    mLineStations.addAll(it)
                }
            }
        }
        // Reapplies the current search key to the new borough's stations and notifies observers.
        filterStations(filter)
    }
}

// sets the current value again so observers see changes made inside mutable contents
fun <T> MutableLiveData<T>.notifyObserver() {
    // Uses value, so it must be called on the main thread.
    this.value = this.value
}
