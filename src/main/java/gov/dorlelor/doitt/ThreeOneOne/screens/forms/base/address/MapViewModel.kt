package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import app.address.map.AddressRepo
import app.address.map.NotFoundException
import app.address.map.NotInNycException
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import app.permissions.PermissionStatus
import location.PermissionException
import viewmodel.BaseViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class MapViewModel(
    application: Application,
    internal val addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle, "map_data") {

    companion object {
        /**
         * A result is set only when an address is given; with null, the activity finishes with no
         * result set.
         */
        fun finishWithAddress(activity: Activity, address: NycAddress?) {
            address?.let {
                val data = Intent()
                data.putExtra("map_param_address", address)
                activity.setResult(Activity.RESULT_OK, data)
            }
            activity.finish()
        }
    }

    val specs: AddressSpecs =
        savedStateHandle.get<AddressSpecs?>("map_param_address_specs") ?: AddressSpecs()
    private var locateJob: Job? = null
    private var pinSearchJob: Job? = null
    val location: MutableState<LatLng?> = mutableStateOf(null)
    private val pinPosition = savedStateHandle.getStateFlow<LatLng?>("pin-position", null)
    private var storeReset: Boolean = savedStateHandle.get<Boolean?>("store-reset") ?: true
    val searchPhrase = savedStateHandle.getStateFlow<String?>("search-phrase", "")
    private val addressList =
        savedStateHandle.getStateFlow<List<NycAddress>?>("address-list", null)
    private val loadingFlow = MutableStateFlow(false)
    val isSaving = loadingFlow.asStateFlow()
    val mapState =
        savedStateHandle.getStateFlow<MapState>("store-state", MapState.Idle(false))

    /**
     * uiState skips MapState.None, passes Idle straight through, and puts Idle(true) 200 ms
     * ahead of any other state, so each non-idle state follows a short idle phase.
     */
    val uiState = combineTransform<MapState, MapState>(
        mapState
    ) { (c) -> c.let {
        when(c) {
            is MapState.None -> return@combineTransform
            is MapState.Idle -> {}
            else -> {
                emit(MapState.Idle(true))
                delay(200)
            }
        }
        emit(c)
    }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch(Dispatchers.Main) {
            setState(MapState.Error(exception = e as Exception))
        }
    }

    /**
     * On a failure the pin is set to the (-1.0, -1.0) marker first, so the restarted pinSearch
     * gets no real position and does not search again at once; then the error is shown.
     */
    private val pinSearchHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch(Dispatchers.Main) {
            // fake pin position reset
            savedStateHandle["pin-position"] = LatLng(-1.0, -1.0)
            setState(MapState.Error(exception = e as Exception))
            // The failure ends the pin collection, so pinSearch is started again to keep pin
            // updates handled.
            pinSearch()
        }
    }

    fun currentAddress() = (mapState.value as? MapState.Address)?.address
    private var initialAddress: NycAddress? = null

    init {
        // if there's an initial address, set it first, triggering pin location
        // if no (current) address is set but an initial address is given, ensure initial
        // address is set as current and the location is set accordingly
        savedStateHandle.get<NycAddress?>("map_param_address")?.let { address ->
            initialAddress = address
            // After process recreation the saved state wins: a saved Address is applied again
            // without touching the list, and the initial address is used only when the state is
            // still Idle.
            when(val s = mapState.value) {
                is MapState.Idle -> initialAddress?.let { setAddress(it, true) }
                is MapState.Address -> setAddress(s.address, false)
                else -> {}
            }
        }
        pinSearch()
    }

    /*
      pin search process

      user updates or sets pin location
      drop if location hasn't changed
      EMIT: Loading
      fetch by coordinates
      EMIT: Error, Address, or Addresses
     */

    private fun cancelLocateJob() {
        // cancelLocateJob always drops the reference, even after the job has finished, so later
        // checks see no job.
        locateJob?.let {
            if (!it.isCompleted) {
                it.cancel(CancellationException("API"))
            }
            locateJob = null
        }
    }

    fun locateMe(permission: PermissionStatus) {
        if (permission == PermissionStatus.Granted) {
            cancelLocateJob()
            setState(MapState.Loading(true))
            locateJob = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                // The pin is cleared before the device location lookup, so an older pin position
                // does not trigger a coordinate search over the located address.
                savedStateHandle["pin-position"] = null
                val location = addressRepo.getCurrentLocationAddress(specs)
                if (location != null) {
                    selectAddress(location)
                } else {
                    setState(MapState.Error(NotFoundException(3)))
                }
            }
        } else {
            setState(MapState.Error(PermissionException()))
        }
    }

    private fun pinSearch() {
        pinSearchJob?.let {
            if (!it.isCompleted) it.cancel(CancellationException("API"))
            pinSearchJob = null
        }

        val pinFlow = pinPosition.transform { lng ->
            lng?.let {
                // With an address already selected, a pin change only re-sends that address; no
                // coordinate search is run.
                currentAddress()?.let { address ->
                    setState(MapState.Address(address))
                } ?: run {
                    // The (-1.0, -1.0) pair marks "no real position"; the error handler writes it
                    // to clear the pin, and it must never start a search.
                    if (lng.latitude != -1.0 || lng.longitude != -1.0) {
                        // have real position change
                        cancelLocateJob()
                        setState(MapState.Idle(true))
                        emit(lng)
                    }
                }
            }
        }
        pinSearchJob = viewModelScope.launch(pinSearchHandler + Dispatchers.IO) {
            // flatMapLatest drops the wait for an older pin result once a newer pin position
            // arrives, so only the latest pin drives the state.
            pinFlow.flatMapLatest { lng ->
                if (lng == null) {
                    flowOf(null)
                } else {
                    setState(MapState.Loading(true))
                    var result: Any? = null
                    // The search runs as its own job stored in locateJob, so cancelLocateJob (from
                    // onPinMoved, locateMe or selectAddress) can stop it; when that happens the
                    // caught exception is turned into null, which the collector shows as
                    // Idle(false) instead of an error.
                    viewModelScope.launch(Dispatchers.IO) {
                        result = try {
                            addressRepo.searchByCoordinates(
                                lng.latitude, lng.longitude, specs, 5
                            )
                        } catch (e: Exception) {
                            // a cancelled search reports nothing
                            if (locateJob?.isCancelled == true) null else e
                        }
                    }.also { locateJob = it }.join()
                    flowOf(result)
                }
            }.flowOn(Dispatchers.Main).collect {
                when (it) {
                    is List<*> -> {
                        when (it.size) {
                            // No match: validateAddressSpecs(specs, true) supplies the
                            // exception to show.
                            0 -> {
                                val error = addressRepo.validateAddressSpecs(specs, true)
                                setState(MapState.Error(error))
                            }
                            1 -> {
                                val state = try {
                                    val address = it[0] as NycAddress
                                    // A single match is checked for serviceability only when the
                                    // specs ask for it; if the check throws, the address is not
                                    // applied and the error is shown.
                                    if (specs.validateServiceability) {
                                        addressRepo.assertServiceability(address)
                                    }
                                    savedStateHandle["address-list"] = null
                                    location.value = LatLng(address.latitude, address.longitude)
                                    MapState.Address(address)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    MapState.Error(e)
                                }
                                setState(state)
                            }
                            else -> {
                                // Two or more matches leave the choice to the user through an
                                // AddressList state.
                                @Suppress("UNCHECKED_CAST")
                                val addressList = it as List<NycAddress>
                                val state = MapState.AddressList(addressList)
                                setState(state)
                            }
                        }
                    }
                    is Exception -> setState(MapState.Error(it))
                    else -> {
                        setState(MapState.Idle(false))
                    }
                }
            }
        }
    }

    fun onPinMoved(lng: LatLng?) {
        cancelLocateJob()
        // storeReset is read once from saved state with a default of true; while a
        // NotInNycException error is shown, pin moves are ignored.
        if (storeReset && (mapState.value as? MapState.Error)?.exception !is NotInNycException) {
            // don't reset location if Not In NYC error
            val lat = lng?.latitude
            val lon = lng?.longitude
            val currentLat = currentAddress()?.latitude ?: -1.0
            val currentLon = currentAddress()?.longitude ?: -1.0
            val prevLat = pinPosition.value?.latitude
            val prevLon = pinPosition.value?.longitude
            val storedLat = location.value?.latitude
            val storedLon = location.value?.longitude
            // A move counts as a new search point only when it is not the (-1, -1) marker, differs
            // in latitude or longitude from the last pin position, and differs from both the
            // selected address and the marker shown.
            if ((lat != -1.0 || lon != -1.0) && // actual location
                (lat != prevLat || lon != prevLon) && // previous location
                (lat != currentLat || lon != currentLon) && // currently set address
                (lat != storedLat || lon != storedLon)
            ) { // currently shown location marker
                // we've got a new search point!
                setState(MapState.Idle(true))
                savedStateHandle["pin-position"] = lng
            }
            // otherwise ignore it
        }
    }

    fun selectAddress(address: NycAddress) {
        if (specs.validateServiceability) {
            cancelLocateJob()
            locateJob = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                try {
                    addressRepo.assertServiceability(address)
                    setAddress(address, true)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    savedStateHandle["address-list"] = null
                    setState(MapState.Error(e))
                }
            }
        } else {
            setAddress(address, true)
        }
    }

    /**
     * Writing MapState.None first when the new state equals the current one makes the state flow
     * see a change, so a repeated state such as the same Error is emitted again rather than
     * dropped as a duplicate; viewState filters the None back out.
     */
    fun setState(state: MapState) {
        if (mapState.value == state) {
            // prevent the same emission from being dropped
            savedStateHandle["store-state"] = MapState.None(true)
        }
        savedStateHandle["store-state"] = state
    }

    /**
     * With updateList true, the addresses of a shown AddressList are saved to "address-list"
     * before the state becomes Address; when no list is shown, null is saved.
     */
    private fun setAddress(address: NycAddress, updateList: Boolean) {
        if (updateList) {
            val list = (mapState.value as? MapState.AddressList)?.list
            savedStateHandle["address-list"] = list
        }
        location.value = LatLng(address.latitude, address.longitude)
        val state = MapState.Address(address)
        setState(state)
    }

    /** The address the map opens on (MapCameraProvider), if one is set. */
    fun getAddress() = currentAddress()

    /** Drops the saved result list, once one of its addresses is taken. */
    internal fun clearAddressList() {
        savedStateHandle["address-list"] = null
    }

    /** Looks the search phrase up as an address (SearchByNameAction). */
    fun confirmSearch() {
        cancelLocateJob()
        locateJob = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            SearchByNameAction(this@MapViewModel)()
        }
    }

    /**
     * Stores the map picture taken for the selected address as a JPEG in the cache "images"
     * directory (which FormActivity clears on exit) and puts its Uri on the address; the pin moves
     * to the camera target it was taken at.
     */
    suspend fun saveSnapshot(bitmap: Bitmap?, target: LatLng) {
        if (bitmap == null) return
        loadingFlow.value = true
        try {
            val address = currentAddress() ?: return
            withContext(Dispatchers.IO) {
                val dir = File(getApplication<Application>().cacheDir, "images").apply { mkdirs() }
                val file = File(dir, "map-snapshot.jpg")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                address.mapSnapshot = Uri.fromFile(file)
            }
            location.value = target
        } finally {
            loadingFlow.value = false
        }
    }

    /** The unserviceable-building sheet was dismissed: back to picking. */
    fun onBuildingExceptionClick() {
        setState(MapState.Idle(false))
    }

    /** Opens the app's system settings, where the location permission can be granted. */
    fun onPermissionExceptionClick() {
        val context = getApplication<Application>()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
