package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dalvobex.Park
import app.dalvobex.ParkRepository
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.ArcGISMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * State of the park finder: the loaded map, the parks in view or found by a search, and the park
 * the user picked (with the pin placed in it). Queries go through the [ParkRepository]; its results
 * arrive on the main thread.
 */
class ParkViewModel(private val repository: ParkRepository) {
    /** How the current park came to be selected. */
    enum class SelectMethod { NONE, AUTO, MAP, SEARCH, VIEW, FORM }

    /** The park map once the park table is usable, null when it is not. */
    val initialQuery = MutableLiveData<ArcGISMap?>()

    /**
     * The selected park's name, or null while nothing is selected. selectPark keeps it in step
     * with the selection.
     */
    val parkNameState = MutableLiveData<String?>()

    /** True while the user places the pin in the selected park. */
    val pinModeState = MutableLiveData(false)

    /**
     * Starts true, so the view shows loading before the first loadMap call finishes.
     */
    val mapLoading = MutableLiveData(true)

    private val selected = MutableLiveData<Park?>()
    private val inView = MutableLiveData<ArrayList<Park>>()
    private val results = MutableLiveData<ArrayList<Park>>()
    private val loadingState = MutableLiveData(false)
    private val searchErrorState = MutableLiveData(false)
    private val loadErrorState = MutableLiveData<Exception?>()

    var selectMethod = SelectMethod.NONE

    /** Where a park given by the form was pinned; the locate button goes back to it. */
    var searchPoint: Point? = null

    /** The point the locate button goes back to; the parks-in-view callback shows that button while it is out of view. */
    val currentPoint: Point? get() = searchPoint

    /** True once the park map is in the map view; before that, parks in view go to the search list. */
    val mapShown: Boolean get() = initialQuery.value != null

    fun selectedPark(): LiveData<Park?> = selected
    /**
     * This property and selectedPark() return the same read-only view of the selection.
     */
    val selectedPark: LiveData<Park?> get() = selected
    fun parksInView(): LiveData<ArrayList<Park>> = inView
    fun searchResults(): LiveData<ArrayList<Park>> = results
    fun loading(): LiveData<Boolean> = loadingState
    fun searchError(): LiveData<Boolean> = searchErrorState
    fun loadError(): LiveData<Exception?> = loadErrorState
    fun drawerVisible(): LiveData<Boolean> = pinModeState

    /** Loads the park table and hands out the map, or null when the table cannot be used. */
    fun loadMap() {
        mapLoading.value = true
        // If the table fails to load, the map is null, so mapShown stays false and parks in view
        // go to the search list.
        initialQuery.value = if (repository.loadParkTable()) repository.map else null
        mapLoading.value = false
    }

    fun selectPark(park: Park?, method: SelectMethod) {
        // The method is set before the park, so observers of the selection read the new
        // selectMethod.
        selectMethod = method
        selected.value = park
        parkNameState.value = park?.name
    }

    /** Selects the park under the point, if any. */
    fun selectPoint(point: Point, method: SelectMethod) {
        // Only the first park found counts. An empty result leaves the selection unchanged.
        query(point) { parks -> parks.firstOrNull()?.let { selectPark(it, method) } }
    }

    /** The number of the newest lookup of the form's park; only its answer counts. */
    val requestCounter = AtomicInteger()
    /**
     * Exposed read-only. checkPark casts it back to MutableLiveData to set it.
     */
    val formLoading: LiveData<Boolean> = MutableLiveData(false)
    val formError: LiveData<Exception?> = MutableLiveData()

    /**
     * Selects the park with the form's id and puts its pin back where the form had it
     * (ParkFormSubmitHandler, ParkFormErrorHandler). The park table is queried whole and the park
     * picked by its id.
     */
    fun checkPark(id: String, latitude: Double?, longitude: Double?) {
        // The pin is set only when both coordinates are given; otherwise the earlier searchPoint
        // stays. Point takes x first, so longitude comes first.
        if (latitude != null && longitude != null)
            searchPoint = Point(longitude, latitude, com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84())
        (formLoading as MutableLiveData<Boolean>).value = true
        val onResult = ParkFormSubmitHandler(this, latitude, longitude)
        // Each call takes a new number from requestCounter. Parks are kept by exact id match, so
        // an unknown id yields an empty list.
        repository.queryParks(QueryParameters(), requestCounter.incrementAndGet(), null,
            { parks, requestId -> onResult(parks.filterTo(ArrayList()) { it.id == id }, requestId) },
            ParkFormErrorHandler(this))
    }

    /** The nearest parks meeting the geometry, at most displayCount of them. */
    fun queryParksInView(geometry: Geometry, displayCount: Int, callback: (() -> Unit)?) {
        query(geometry) { parks ->
            inView.value = parks.sortedBy { it.distance }.take(displayCount).toCollection(ArrayList())
            callback?.invoke()
        }
    }

    fun searchInBounds(geometry: Geometry) {
        query(geometry) { parks -> showResults(parks) }
    }

    /** Parks whose name holds the text; an empty text clears the results. */
    fun updateSearchText(text: String) {
        // Whitespace-only text also clears the results. The empty list sets searchError to true.
        if (text.isBlank()) {
            showResults(arrayListOf())
            return
        }
        // A null geometry queries the whole table. Names are matched case-insensitively against
        // the trimmed text.
        query(null) { parks -> showResults(parks.filterTo(ArrayList()) { it.name.contains(text.trim(), true) }) }
    }

    fun cancelPendingQueries() {
        // The loop runs over a copy, so it stays valid if cancel changes pendingQueries. clear
        // then drops anything left.
        repository.pendingQueries.toList().forEach { it.cancel(true) }
        repository.pendingQueries.clear()
    }

    /** True when the point lies in the selected park. */
    fun isPointInPark(point: Point): Boolean =
        selected.value?.let { isWithinRange(it.geometry, point) } ?: false

    private fun showResults(parks: ArrayList<Park>) {
        results.value = parks
        // An empty list counts as a search error, so the view shows no results.
        searchErrorState.value = parks.isEmpty()
    }

    private fun query(geometry: Geometry?, onResult: (ArrayList<Park>) -> Unit) {
        loadingState.value = true
        val parameters = QueryParameters().apply { this.geometry = geometry }
        // These queries all use request id 0, unlike checkPark's numbered lookups.
        repository.queryParks(parameters, 0, null,
            { parks, _ ->
                loadingState.value = false
                onResult(parks)
            },
            { error, _ ->
                loadingState.value = false
                // A failure keeps the previous results and only reports the error.
                loadErrorState.value = error
            })
    }

    companion object {
        fun isWithinRange(geometry: Geometry, point: Point): Boolean = GeometryEngine.contains(geometry, point)
        /**
         * The same test as isWithinRange, under another name.
         */
        fun isWithin(geometry: Geometry, point: Point): Boolean = isWithinRange(geometry, point)
    }
}
