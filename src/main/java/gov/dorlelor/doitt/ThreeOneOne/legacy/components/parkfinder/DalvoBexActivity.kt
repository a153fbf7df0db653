/*
 * Runs a map screen where the user finds a park by search, by the parks-in-view list or by
 * panning, may drop a pin inside it, and then hands the park's id, name, location, coordinates and
 * an optional map strip image back to the caller. View references are looked up once through lazy
 * bindings after setContentView. A ParkViewModel built over a ParkRepository drives the screen
 * through LiveData streams, each observed by a callback wrapped in LambdaObserver. Listeners on
 * the search field, cards and buttons are attached only when the map reports a COMPLETED draw.
 * That same event either checks a park passed in the intent or moves the map to the default view.
 * Each viewpoint change hides the parks-in-view list and cancels pending queries, and the list is
 * requested again once navigation stops. Actions that may fail go through runPendingAction, which
 * keeps the last one so the error snackbar can retry it.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import app.touch.MapTouchController
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.alerts.LoadErrorCallback
import app.callbacks.BackCallback
import app.callbacks.PermissionResultHandler
import app.callbacks.TouchCallback
import app.display.EdgeToEdgeHelper
import app.errors.SearchErrorCallback
import app.icons.isDarkTheme
import app.modes.PinModeCallback
import app.dalvobex.ClearTextTouchListener
import app.dalvobex.InitialQueryCallback
import app.dalvobex.LocationButtonClickListener
import app.dalvobex.MapTaskRunnable
import app.dalvobex.NoneFilterClickListener
import app.dalvobex.ParkFilterResetListener
import app.dalvobex.ParkItemClickListener
import app.dalvobex.ParkListAdapter
import app.dalvobex.ParkListTouchListener
import app.dalvobex.ParkLocationSource
import app.dalvobex.ParkRepository
import app.touch.CallbackDispatcher
import app.dalvobex.ResetMarkerClickListener
import app.dalvobex.ResetSelectionClickListener
import app.dalvobex.RetryClickListener
import app.dalvobex.DalvoBex
import app.dalvobex.SearchClickListener
import app.dalvobex.SearchEditorActionListener
import app.dalvobex.SearchNearbyClickListener
import app.dalvobex.SearchTextWatcher
import app.dalvobex.ToggleButtonClickListener
import app.dalvobex.ToggleSearchClickListener
import app.permissions.NotificationDeniedListener
import app.permissions.OpenNotificationSettingsListener
import app.permissions.OpenSettingsListener
import app.permissions.PermissionDeniedListener
import app.permissions.PermissionHelper
import app.progress.LoadingCallback
import app.results.SearchResultsCallback
import app.startup.StartupAction
import analytics.Analytics
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import com.esri.arcgisruntime.symbology.SimpleFillSymbol
import com.esri.arcgisruntime.symbology.SimpleLineSymbol
import com.esri.arcgisruntime.symbology.SimpleRenderer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import gov.dorlelor.doitt.ThreeOneOne.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.HashMap

class DalvoBexActivity
  : AppCompatActivity(),
    ViewpointChangedListener,
    DrawStatusChangedListener
{
  // Passed as displayCount to queryParksInView by requestParksInView.
  val visibleParkLimit =
      2

  // Bundle key under which onSaveInstanceState stores locationUpdatesActive and onCreate reads it
  // back.
  val locationUpdatesKey =
      "LOCATION_UPDATES_KEY"

  // Together with defaultLongitude and defaultScale, this forms the viewpoint that initializeMap
  // animates to when no location display is running.
  val defaultLatitude =
      40.78069393621309

  val defaultLongitude =
      -73.96665633147347

  val defaultScale =
      50_000.0

  val nearbyRadius =
      10_000.0

  // Built on first access. The renderer gives graphics in this overlay a solid fill in the
  // parkFill colour and a width-3 outline in the parkStroke colour.
  val overlay: GraphicsOverlay by lazy {
    GraphicsOverlay().apply {
      renderer =
          SimpleRenderer().apply {
            symbol =
                SimpleFillSymbol(
                    SimpleFillSymbol.Style.SOLID,
                    resources.getColor(R.color.parkFill, null),
                    SimpleLineSymbol(
                        SimpleLineSymbol.Style.SOLID,
                        resources.getColor(R.color.parkStroke, null),
                        3f))
          }
    }
  }

  // Forwards to bindingLazy, so makeBindings runs once, on first read. It must not be read before
  // setContentView in onCreate, or the non-null assertions in makeBindings throw.
  val binding
    get() = bindingLazy.value

  val bindingLazy = lazy(::makeBindings)

  val mapView
    get() = mapViewLazy.value

  // Depends on binding, so the same rule about setContentView applies.
  val mapViewLazy = lazy {
    binding.mapView
  }

  // Set once the location display has been started. It survives recreation through
  // locationUpdatesKey, and onResume restarts the display when it is set. onPause stops the
  // display but leaves this flag as it is.
  var locationUpdatesActive =
      false

  // Index of the search field's end (clear) icon in its compound drawables.
  val clearDrawableIndex =
      2

  // The first access installs ParkLocationSource as the map's location data source. Start and stop
  // calls happen in onCreate, onResume and onPause.
  val locationDisplay by lazy {
    mapView.locationDisplay.apply {
      setLocationDataSource(ParkLocationSource(this@DalvoBexActivity))
    }
  }

  // Assigned in onCreate before any observer or action can use it. Reading it earlier throws
  // UninitializedPropertyAccessException.
  lateinit var parkViewModel:
      ParkViewModel

  // Both bounds are shrunk by one density-scaled pixel, truncated. For example, at density 2.625
  // the offset is 2, so a 90x120 drawable gets bounds 0,0,88,118.
  val pinDrawable: Drawable? by lazy {
    ResourcesCompat.getDrawable(resources, R.drawable.orange_pin, null)
      ?.apply {
        val offset =
            (1 * resources.displayMetrics.density).toInt()

        setBounds(0, 0, intrinsicWidth - offset, intrinsicHeight - offset)
      }
  }

  // The coroutine started by viewpointChanged. While it is active, further viewpoint events are
  // ignored.
  var viewpointJob:
      Job? =
          null

  var selectedGraphic:
      Graphic? =
          null

  // The marker of the pin placed in the selected park; MapTaskRunnable gives it its symbol.
  var locationMarker =
      Graphic(Point(0.0, 0.0))

  // The last action run through runPendingAction. showSnackbar offers it as the retry action.
  var pendingAction:
      (() -> Unit)? =
          null

  // The error snackbar created by showSnackbar. runPendingAction dismisses and clears it before
  // running a new action.
  var snackbar:
      Snackbar? =
          null

  // These two labels and the two colours below are used by updateLocateButtonText. The text colour
  // also records which label is currently showing.
  val activeLabel by lazy {
    getString(R.string.park_drop_pin)
  }

  val inactiveLabel by lazy {
    getString(R.string.park_existing_pin)
  }

  val activeColor by lazy {
    resources.getColor(R.color.blue, null)
  }

  val inactiveColor by lazy {
    resources.getColor(R.color.dark_gray, null)
  }

  var pinModeActive = false

  val onBackCallback =
      BackCallback(this)

  val onTouchCallback =
      TouchCallback(this)

  // Order matters here: setContentView must precede the first use of binding or mapView. The
  // ViewModel and its observers must exist before StartupAction runs.
  override fun onCreate(
    savedInstanceState:
        Bundle?
  ) {
    super.onCreate(
        savedInstanceState)

    // Edge-to-edge drawing is only enabled on API 31 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      EdgeToEdgeHelper.enable(window)

    // Light system bars, meaning dark icons, are requested only when the theme is not dark.
    val lightBars =
        isDarkTheme(this)
          .not()

    WindowInsetsControllerCompat(window, window.decorView)
      .apply {
        isAppearanceLightStatusBars = lightBars
        isAppearanceLightNavigationBars = lightBars
      }

    setContentView(R.layout.activity_map)

    Analytics.tagLocalyticsScreen(DalvoBex.instance.toString())

    // Turns the book_marker bitmap into a picture marker symbol asynchronously. MapTaskRunnable
    // receives the future once it completes.
    ContextCompat.getDrawable(this, R.drawable.book_marker)
      .let { it as BitmapDrawable }
      .let(PictureMarkerSymbol::createAsync)
      .apply { addDoneListener(MapTaskRunnable(0, this, this@DalvoBexActivity)) }

    // The saved flag is restored only when the key is present, so a fresh launch keeps false.
    if (savedInstanceState != null)
      if (savedInstanceState.keySet().contains(locationUpdatesKey))
        locationUpdatesActive = savedInstanceState.getBoolean(locationUpdatesKey)

    // When location is enabled, the display starts and the flag is set no matter what was saved.
    if (PermissionHelper.isLocationEnabled(this, false))
    {
      locationDisplay.startAsync()
      locationUpdatesActive = true
    }

    // The search result list starts empty. The touch listener receives both the activity and the
    // recycler.
    binding
      .parkSearchRecycler
      .apply {
        adapter =
            ParkListAdapter(
                arrayListOf(),
                NycPark(this@DalvoBexActivity))

        setOnTouchListener(ParkListTouchListener(this@DalvoBexActivity, this))
      }

    val googleApiKey =
        getString(R.string.google_maps_key)

    // The map style follows the theme. The API key and style are paired to build the
    // ParkRepository.
    val googleStyle =
        if (isDarkTheme(this))
          getString(R.string.google_maps_dark)
        else
          getString(R.string.google_maps_light)

    // Every stream is observed with this activity as lifecycle owner. Callbacks therefore fire
    // only while the activity is at least started, and they are removed on destroy.
    parkViewModel =
        Pair(googleApiKey, googleStyle)
          .let(::ParkRepository)
          .let(::ParkViewModel)
          .also { it.initialQuery.observe(this, LambdaObserver(InitialQueryCallback(this, 0))) }
          .also { it.selectedPark().observe(this, LambdaObserver(SelectedParkCallback(this))) }
          .also { it.parkNameState.observe(this, LambdaObserver(ParkNameCallback(this))) }
          .also { it.parksInView().observe(this, LambdaObserver(CallbackDispatcher(this, 5))) }
          .also { it.searchResults().observe(this, LambdaObserver(SearchResultsCallback(this, 3))) }
          .also { it.loading().observe(this, LambdaObserver(LoadingCallback(this, 4))) }
          .also { it.searchError().observe(this, LambdaObserver(SearchErrorCallback(this, 5))) }
          .also { it.loadError().observe(this, LambdaObserver(LoadErrorCallback(this, 6))) }
          .also { it.pinModeState.observe(this, LambdaObserver(PinModeCallback(this, 4))) }

    // Running the startup work through runPendingAction makes it the action that the error
    // snackbar can retry.
    runPendingAction(StartupAction(this, 3))
  }

  // The map view is disposed before the superclass tears down the activity.
  override fun onDestroy()
  {
    mapView.dispose()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(
    item:
        MenuItem
  )
      : Boolean
  {
    // Up navigation finishes without calling setResult, so the caller receives RESULT_CANCELED.
    if (item.itemId == android.R.id.home)
    {
      finish()
      return true
    }
    else
      return super.onOptionsItemSelected(item)
  }

  // The location display stops here, but locationUpdatesActive stays set so onResume can restart
  // it.
  override fun onPause()
  {
    mapView.pause()
    locationDisplay.stop()
    super.onPause()
  }

  // Turns each request code's grant results into one outcome. Outcome 1 reports success to
  // PermissionResultHandler. Outcomes 3 and 4 show a dialog that can lead to settings. Any other
  // outcome reports failure.
  override fun onRequestPermissionsResult(
    requestCode:
        Int,
    permissions:
        Array<String>,
    grantResults:
        IntArray
  )
  {
    super.onRequestPermissionsResult(
        requestCode,
        permissions,
        grantResults)

    val resultHandler =
        PermissionResultHandler(this)

    // Maps each requested permission to whether it was granted. For example, [CAMERA,
    // WRITE_EXTERNAL_STORAGE] with grants [GRANTED, DENIED] gives {CAMERA=true,
    // WRITE_EXTERNAL_STORAGE=false}.
    val results =
        HashMap<String, Boolean>(permissions.size)

    for (index in permissions.indices)
      results[permissions[index]] = grantResults[index] == PackageManager.PERMISSION_GRANTED

    // 1: granted, 3: denied with a settings dialog, 4: denied with a notification settings dialog, others: denied
    var outcome =
        2

    var message:
        String? =
            null

    // In each branch, a denial for which the system still offers a rationale leaves outcome at 2,
    // which reports false with no dialog. A dialog outcome is chosen only when no rationale is
    // offered for any of the checked permissions.
    when (requestCode)
    {
      // Request 1 needs both camera and storage to count as granted.
      1 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.CAMERA)
            && PermissionHelper.isGranted(results, Manifest.permission.WRITE_EXTERNAL_STORAGE))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
        {
          message = getString(R.string.permission_denied_camera)
          outcome = 3
        }

      2 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.WRITE_EXTERNAL_STORAGE))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
          message = getString(R.string.permission_denied_storage)
          outcome = 3
        }

      // Request 3 needs both calendar read and write.
      3 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.WRITE_CALENDAR)
            && PermissionHelper.isGranted(results, Manifest.permission.READ_CALENDAR))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)
            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALENDAR))
        {
          message = getString(R.string.permission_denied_calendar)
          outcome = 3
        }

      // Codes 4 and 5 both check fine location. Only code 4 can show the settings dialog, while
      // code 5 reports false directly.
      4, 5 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.ACCESS_FINE_LOCATION))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
        {
          message = getString(R.string.permission_denied_location)
          outcome = if (requestCode == 4) 3 else 0
        }

      6 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.POST_NOTIFICATIONS))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS))
        {
          message = getString(R.string.permission_denied_notifications)
          outcome = 4
        }

      7 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.READ_MEDIA_IMAGES))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES))
        {
          message = getString(R.string.permission_denied_storage)
          outcome = 3
        }

      // Request 8 counts as granted with either full image access or user-selected visual access.
      8 ->
        if (PermissionHelper.isGranted(results, Manifest.permission.READ_MEDIA_IMAGES)
            || PermissionHelper.isGranted(results, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
          outcome = 1
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
        {
          message = getString(R.string.permission_denied_storage)
          outcome = 3
        }

      else ->
        outcome = 0
    }

    // With PermissionHelper.showDialogs off, outcomes 3 and 4 fall through to onResult(false). In
    // the dialogs, the "not now" button gets the handler and request code, and the other button
    // opens settings.
    if (outcome == 1)
      resultHandler.onResult(true)
    else if (outcome == 3 && PermissionHelper.showDialogs)
    {
      AlertDialog.Builder(this)
        .setMessage(message)
        .setNegativeButton(R.string.permission_not_now, PermissionDeniedListener(resultHandler, requestCode))
        .setPositiveButton(R.string.permission_go_to_settings, OpenSettingsListener(this))
        .show()
    }
    else if (outcome == 4 && PermissionHelper.showDialogs)
    {
      AlertDialog.Builder(this)
        .setMessage(message)
        .setNegativeButton(R.string.permission_not_now, NotificationDeniedListener(resultHandler, requestCode))
        .setPositiveButton(R.string.permission_go_to_settings, OpenNotificationSettingsListener(this))
        .show()
    }
    else
      resultHandler.onResult(false)
  }

  // The map resumes first, then the location display restarts if it had been active.
  override fun onResume()
  {
    super.onResume()
    mapView.resume()

    if (locationUpdatesActive)
    {
      locationDisplay.startAsync()
      locationUpdatesActive = true
    }
  }

  override fun onSaveInstanceState(
    outState:
        Bundle
  )
  {
    // Saves the flag that onCreate restores.
    outState.putBoolean(locationUpdatesKey, locationUpdatesActive)
    super.onSaveInstanceState(outState)
  }

  // Looks up every view in activity_map once. Any missing id makes its non-null assertion throw,
  // so this only works after setContentView.
  fun makeBindings()
      : ActivityMapBinding
  {
    val rootView = findViewById<ConstraintLayout>(R.id.root_view)
    val selectedParkDistance = findViewById<TextView>(R.id.selectedParkDistance)
    val pinModeCard = findViewById<LinearLayout>(R.id.pinModeCard)
    val pinModeParkName = findViewById<TextView>(R.id.pinModeParkName)
    val pinModeMoveInfo = findViewById<TextView>(R.id.pinModeMoveInfo)
    val pinModeCancelButton = findViewById<AppCompatButton>(R.id.pinModeCancelButton)
    val pinModeConfirmButton = findViewById<AppCompatButton>(R.id.pinModeConfirmButton)
    val mapView = findViewById<MapView>(R.id.mapView)
    val mapImageOverlay = findViewById<ImageView>(R.id.mapImageOverlay)
    val parkSearchRecycler = findViewById<RecyclerView>(R.id.parkSearchRecycler)
    val searchInput = findViewById<TextInputEditText>(R.id.search_input)
    val parkSearchFrame = findViewById<FrameLayout>(R.id.parkSearchFrame)
    val parksInVewFrame = findViewById<LinearLayout>(R.id.parksInViewFrame)
    val parksInVewTitle = findViewById<TextView>(R.id.parksInViewTitle)
    val parksInVewList = findViewById<ListView>(R.id.parksInViewList)
    val selectedParkLocation = findViewById<TextView>(R.id.selectedParkLocation)
    val selectedParkCard = findViewById<LinearLayout>(R.id.selectedParkCard)
    val selectedParkName = findViewById<TextView>(R.id.selectedParkName)
    val selectedParkCancelButton = findViewById<ImageButton>(R.id.selectedParkCancelButton)
    val selectedParkPinRemoveButton = findViewById<AppCompatButton>(R.id.selectedParkPinRemoveButton)
    val selectedParkChooseButton = findViewById<AppCompatButton>(R.id.selectedParkChooseButton)
    val selectedParkConfirmButton = findViewById<AppCompatButton>(R.id.selectedParkConfirmButton)
    val fabLocatePark = findViewById<FloatingActionButton>(R.id.fabLocatePark)
    val fabLocateMe = findViewById<FloatingActionButton>(R.id.fabLocateMe)
    val pinIcon = findViewById<ImageView>(R.id.pinIcon)
    val searchErrorBox = findViewById<LinearLayout>(R.id.searchErrorBox)
    val progressBarTop = findViewById<LinearProgressIndicator>(R.id.progressBarTop)
    val progressBarBottom = findViewById<LinearProgressIndicator>(R.id.progressBarBottom)

    return ActivityMapBinding(
        rootView!!,
        selectedParkDistance!!,
        pinModeCard!!,
        pinModeParkName!!,
        pinModeMoveInfo!!,
        pinModeCancelButton!!,
        pinModeConfirmButton!!,
        mapView!!,
        mapImageOverlay!!,
        parkSearchRecycler!!,
        searchInput!!,
        parkSearchFrame!!,
        parksInVewFrame!!,
        parksInVewTitle!!,
        parksInVewList!!,
        selectedParkLocation!!,
        selectedParkCard!!,
        selectedParkName!!,
        selectedParkCancelButton!!,
        selectedParkPinRemoveButton!!,
        selectedParkChooseButton!!,
        selectedParkConfirmButton!!,
        fabLocatePark!!,
        fabLocateMe!!,
        pinIcon!!,
        searchErrorBox!!,
        progressBarTop!!,
        progressBarBottom!!
    )
  }

  // The map location under the centre of the pin icon view. For example, an icon with left 500,
  // width 60, top 800 and height 90 is sampled at screen point (530, 845).
  val mapCenterPoint:
      Point
    get() =
        mapView
          .screenToLocation(
              android.graphics.Point(
                  binding.pinIcon.left + binding.pinIcon.measuredWidth / 2,
                  binding.pinIcon.top + binding.pinIcon.measuredHeight / 2))

  // Uses the search field's window token to close the soft keyboard.
  fun hideKeyboard()
  {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager
      .hideSoftInputFromWindow(
          binding.searchInput.windowToken,
          0)
  }

  // Moves to the default viewpoint only when a map is loaded and the location display is not
  // started, so a running location display keeps control of the view. Parks in view are requested
  // 200 ms later on the main thread.
  fun initializeMap()
  {
    if (mapView.map != null && mapView.locationDisplay.isStarted.not())
      mapView
        .setViewpointAsync(Viewpoint(defaultLatitude, defaultLongitude, defaultScale), 0.5f)

    Handler(Looper.getMainLooper())
      .postDelayed(::requestParksInView, 200)

    showSearchInput()

    setProgressBarTopVisible(false)
  }

  // Applies opacity 1 or 0 together with the visibility flag to every operational layer of the
  // current map.
  fun setOperationalLayersVisible(
    visible:
        Boolean
  )
  {
    val opacity =
        visible.let { if (it) 1f else 0f }

    mapView.map.operationalLayers.forEach {
      it.opacity = opacity
      it.isVisible = visible
    }
  }

  // The pin turns green when the map point under it lies in a park and red otherwise. The label
  // under it is updated to match.
  fun updatePinIcon()
  {
    if (parkViewModel.isPointInPark(mapCenterPoint))
    {
      binding.pinIcon.setImageResource(R.drawable.pin_green)
      updateLocateButtonText(true)
    }
    else
    {
      binding.pinIcon.setImageResource(R.drawable.pin_red)
      updateLocateButtonText(false)
    }
  }

  // Does nothing when no park is selected. For SelectMethod.MAP, the map recentres on the park's
  // extent centre at the current scale. Any other method zooms to fit the whole extent.
  fun zoomToSelectedPark(
    method:
        ParkViewModel.SelectMethod
  )
  {
    val park =
        parkViewModel.selectedPark().value

    if (park != null)
    {
      val target =
          if (method == ParkViewModel.SelectMethod.MAP)
            Viewpoint(park.geometry.extent.center, mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).targetScale)
          else
            Viewpoint(park.geometry.extent)

      mapView
        .setViewpointAsync(target, 1f)
    }
  }

  // GONE removes the error box from layout rather than just hiding it.
  fun setSearchErrorVisible(
    visible:
        Boolean
  )
  {
    binding.searchErrorBox.visibility =
        visible.let { if (it) View.VISIBLE else View.GONE }
  }

  // The label and colour are rewritten only when the current text colour differs from the target.
  // Repeated calls while panning therefore leave the view alone. This relies on activeColor and
  // inactiveColor being different.
  fun updateLocateButtonText(
    inPark:
        Boolean
  )
  {
    if (inPark)
    {
      if (binding.pinModeMoveInfo.currentTextColor != activeColor)
      {
        binding.pinModeMoveInfo.text = activeLabel
        binding.pinModeMoveInfo.setTextColor(activeColor)
      }
    }
    else
    {
      if (binding.pinModeMoveInfo.currentTextColor != inactiveColor)
      {
        binding.pinModeMoveInfo.text = inactiveLabel
        binding.pinModeMoveInfo.setTextColor(inactiveColor)
      }
    }
  }

  // Wiring happens only on a COMPLETED draw status. Afterwards this listener is removed, so the
  // block runs at most once per registration.
  override fun drawStatusChanged(
    drawStatusChangedEvent:
        DrawStatusChangedEvent?
  )
  {
    if (drawStatusChangedEvent?.drawStatus?.name == "COMPLETED")
    {
      // Hands map touches to MapTouchController with a DalvoBexTouchListener bound to this
      // activity and map.
      MapTouchController(
        mapView,
            DalvoBexTouchListener(
                this,
                mapView))

      binding
        .searchInput
        .setOnEditorActionListener(
            SearchEditorActionListener(
                this))

      binding
        .searchInput
        .setOnTouchListener(
            ClearTextTouchListener(
                this))

      binding
        .searchInput
        .addTextChangedListener(
            SearchTextWatcher(
                this))

      binding
        .parksInVewList
        .setOnItemClickListener(ParkItemClickListener(this))

      binding
        .selectedParkName
        .setOnClickListener(
            NoneFilterClickListener(
                this))
      binding
        .selectedParkCancelButton
        .setOnClickListener(
            SearchClickListener(
                this,
                0))

      binding
        .selectedParkPinRemoveButton
        .setOnClickListener(
            ResetMarkerClickListener(
                this))

      binding
        .selectedParkChooseButton
        .setOnClickListener(
            ToggleButtonClickListener(
                this))

      binding
        .selectedParkConfirmButton
        .setOnClickListener(
            ToggleSearchClickListener(
                this))

      binding
        .pinModeParkName
        .setOnClickListener(
            ParkFilterResetListener(
                this))

      binding
        .pinModeCancelButton
        .setOnClickListener(
            SearchNearbyClickListener(
                this,
                0))
      binding
        .pinModeConfirmButton
        .setOnClickListener(
            SearchNearbyClickListener(
                this,
                1))

      binding
        .fabLocatePark
        .setOnClickListener(
            ResetSelectionClickListener(
                this))
      binding
        .fabLocateMe
        .setOnClickListener(
            LocationButtonClickListener(
                this))

      // Removes this listener so later redraws do not attach the view listeners again.
      mapView.removeDrawStatusChangedListener(this)

      // Null when there are no extras or no park id under the configured key.
      val integrationId =
          intent
            .extras
            ?.getString(getString(R.string.param_park_id))

      // With a park id in the extras, the park is checked against the id and coordinates passed
      // in (the numbers the form puts under its latitude and longitude keys); a missing one is null.
      if (integrationId != null)
      {
        val bundle =
            intent.extras

        // The park check runs through runPendingAction so a failed check can be retried from the
        // snackbar.
        if (bundle != null)
          runPendingAction {
            parkViewModel
              .checkPark(
                  integrationId,
                  bundle.get(getString(R.string.param_park_lat)) as Double?,
                  bundle.get(getString(R.string.param_park_lng)) as Double?)
          }
      }
      else
      {
        // With no incoming park, the default view is applied only if nothing is selected yet, so
        // an existing selection is not replaced.
        setProgressBarBottomVisible(false)

        if (parkViewModel.selectedPark().value == null)
          initializeMap()
      }

      // The top progress bar is hidden on both paths.
      setProgressBarTopVisible(false)
    }
  }

  // Slides the selected park card and the locate-park button back to their resting position over
  // 300 ms, fading the button in.
  fun showBottomCards()
  {
    binding.selectedParkCard.animation?.cancel()

    binding.selectedParkCard
      .animate()
      .translationY(0f)
      .setDuration(300)
      .start()

    binding.fabLocatePark.animation?.cancel()

    binding.fabLocatePark
      .animate()
      .translationY(0f)
      .setDuration(300)
      .alpha(1f)
      .start()
  }

  // Queries only while the parks-in-view frame is visible and no park is selected. The query
  // covers the current visible extent and is skipped when that geometry is null. It goes through
  // runPendingAction so it can be retried.
  fun requestParksInView()
  {
    if (binding.parksInVewFrame.visibility == View.VISIBLE && parkViewModel.selectedPark().value == null)
    {
      mapView
        .getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY)
        .targetGeometry
        ?.let {
          runPendingAction {
            parkViewModel.queryParksInView(
                geometry = it,
                displayCount = visibleParkLimit,
                callback = null)
          }
        }
    }
  }

  // Hides the parks-in-view list, then shows an indefinite error snackbar. A retry action is added
  // only when pendingAction is set. The snackbar is stored so runPendingAction can dismiss it.
  fun showSnackbar()
  {
    hideParksInView(null)

    val layout =
        binding.rootView

    val text =
        layout
          .resources
          .getText(R.string.park_search_error)

    Snackbar
      .make(layout, text, Snackbar.LENGTH_INDEFINITE)
      .apply {
        setActionTextColor(Color.YELLOW)

        pendingAction?.also { pendingAction ->
          setAction(
              context
                .getText(R.string.action_retry),
              RetryClickListener(
                  this@DalvoBexActivity,
                  pendingAction))
        }

        snackbar = this
      }
      .show()
  }

  // Changes only the bottom inset and keeps the current left, top and right insets.
  fun setBottomInset(
    bottom:
        Double
  )
  {
    mapView
      .setViewInsets(
          mapView.viewInsetLeft,
          mapView.viewInsetTop,
          mapView.viewInsetRight,
          bottom)
  }

  // Slides the list frame down by key_offset_big and runs after, if given, when that animation
  // ends. The locate-me button slides down and fades out at the same time. Both views become GONE
  // only when the button's animation ends.
  fun hideParksInView(
    after:
        (() -> Unit)?
  )
  {
    binding.parksInVewFrame.animation?.cancel()
    val animator = binding.parksInVewFrame.animate()
    if (after != null)
      animator.withEndAction { after() }
    animator
      .translationY(resources.getDimension(R.dimen.key_offset_big))
      .setDuration(300)
      .start()

    binding.fabLocateMe.animation?.cancel()

    binding.fabLocateMe
      .animate()
      .translationY(resources.getDimension(R.dimen.key_offset_big))
      .setDuration(300)
      .alpha(0f)
      .withEndAction {
        binding.parksInVewFrame.visibility = View.GONE
        binding.fabLocateMe.visibility = View.GONE
      }
      .start()
  }

  // Animates the search field back over 500 ms with an overshoot, but only when it is not already
  // in place.
  fun showSearchInput()
  {
    if (binding.searchInput.translationY != 0f)
    {
      binding.searchInput.animation?.cancel()

      binding
        .searchInput
        .animate()
        .translationY(0f)
        .setDuration(500)
        .setInterpolator(OvershootInterpolator())
        .start()
    }
  }

  // Slides the card down by its own height so it leaves the screen, and runs after, if given, at
  // the end. The locate-park button moves by the bottom navigation height and fades out.
  fun hideSelectedParkCard(
    after:
        (() -> Unit)?
  )
  {
    binding.selectedParkCard.animation?.cancel()
    val animator = binding.selectedParkCard.animate()
    if (after != null)
      animator.withEndAction { after() }
    animator
      .translationY(binding.selectedParkCard.height.toFloat())
      .setDuration(300)
      .start()

    binding.fabLocatePark.animation?.cancel()

    binding.fabLocatePark
      .animate()
      .translationY(resources.getDimension(R.dimen.bottom_navigation_height))
      .setDuration(300)
      .alpha(0f)
      .start()
  }

  // Blocks the calling thread on get() until the map image is ready. It then crops a strip 100 dp
  // high centred vertically, JPEG-encodes it at quality 90 and returns it through returnResult.
  // For example, at density 2 with a 1600 px tall image, the strip starts at row 700 and is 200 px
  // high.
  fun exportMapImage()
  {
    val mapImage =
        mapView
          .exportImageAsync()
          .get()

    mapImage
      .run {
        val density =
            resources.displayMetrics.density

        val newHeight =
            (100.0f * density).toInt()

        Bitmap.createBitmap(mapImage, 0, (height / 2 - 50.0f * density).toInt(), width, newHeight)
      }
      .run {
        ByteArrayOutputStream()
          .use { stream ->
            this.compress(Bitmap.CompressFormat.JPEG, 90, stream)

            stream
              .toByteArray()
          }
      }
      .let(::returnResult)
  }

  fun setProgressBarBottomVisible(visible: Boolean)
  {
    binding.progressBarBottom.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setProgressBarTopVisible(visible: Boolean)
  {
    binding.progressBarTop.visibility = if (visible) View.VISIBLE else View.GONE
  }

  // Events arriving while viewpointJob is active are ignored. Otherwise, the listener unregisters
  // itself so continuous movement does not start more jobs. It then cancels pending queries and
  // hides the list.
  override fun viewpointChanged(
    event:
        ViewpointChangedEvent?
  )
  {
    if (viewpointJob?.isActive == true)
    { /* NO OP */ }
    else
    {
      mapView.removeViewpointChangedListener(this)

      parkViewModel
        .cancelPendingQueries()

      hideParksInView(null)

      // Polls every 100 ms until the map stops navigating, then asks for parks in view and
      // re-registers the listener. Being in lifecycleScope, the job is cancelled if the activity
      // is destroyed.
      viewpointJob = lifecycleScope.launch {
        while (mapView.isNavigating)
          delay(100)

        requestParksInView()
        mapView.addViewpointChangedListener(this@DalvoBexActivity)
      }
    }
  }

  // Dismisses any snackbar that is showing and clears the reference. It then stores the action as
  // pendingAction and runs it at once, so a later error snackbar retries exactly this action.
  fun runPendingAction(
    action:
        () -> Unit
  )
  {
    snackbar?.also { view ->
      if (view.isShown)
        view.dismiss()
      this.snackbar = null
    }

    pendingAction = action
    pendingAction!!.invoke()
  }

  // Returns without setting a result when no park is selected. Coordinates are put even when null,
  // and the image is added only when present. hasPin is true only when both coordinates exist. The
  // activity then finishes with RESULT_OK.
  fun returnResult(
    image:
        ByteArray?
  )
  {
    val park =
        parkViewModel.selectedPark().value
          ?: return

    val intent =
        Intent()

    intent.putExtra(getString(R.string.param_park_id), park.id)
    intent.putExtra(getString(R.string.param_park_name), park.name)
    intent.putExtra(getString(R.string.param_park_location), park.location)
    intent.putExtra(getString(R.string.param_park_lat), park.latitude)
    intent.putExtra(getString(R.string.param_park_lng), park.longitude)

    if (image != null)
      // Unlike the other extras, this key is a literal string rather than a string resource.
      intent.putExtra("param_park_bitmap", image)

    val hasPin =
        park.latitude != null && park.longitude != null

    Analytics.tagLocalyticsEvent("Park Finder Done", "With Pin", hasPin.toString())

    setResult(RESULT_OK, intent)
    finish()
  }

  // Holds the non-null view references looked up once by makeBindings.
  data class ActivityMapBinding(
    val rootView: ConstraintLayout,
    val selectedParkDistance: TextView,
    val pinModeCard: LinearLayout,
    val pinModeParkName: TextView,
    val pinModeMoveInfo: TextView,
    val pinModeCancelButton: AppCompatButton,
    val pinModeConfirmButton: AppCompatButton,
    val mapView: MapView,
    val mapImageOverlay: ImageView,
    val parkSearchRecycler: RecyclerView,
    val searchInput: TextInputEditText,
    val parkSearchFrame: FrameLayout,
    val parksInVewFrame: LinearLayout,
    val parksInVewTitle: TextView,
    val parksInVewList: ListView,
    val selectedParkLocation: TextView,
    val selectedParkCard: LinearLayout,
    val selectedParkName: TextView,
    val selectedParkCancelButton: ImageButton,
    val selectedParkPinRemoveButton: AppCompatButton,
    val selectedParkChooseButton: AppCompatButton,
    val selectedParkConfirmButton: AppCompatButton,
    val fabLocatePark: FloatingActionButton,
    val fabLocateMe: FloatingActionButton,
    val pinIcon: ImageView,
    val searchErrorBox: LinearLayout,
    val progressBarTop: LinearProgressIndicator,
    val progressBarBottom: LinearProgressIndicator
  )
}
