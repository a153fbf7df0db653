/*
 * Shows a full-screen map where the user moves the map under a fixed centre pin to pick an
 * address, with a search bar, a locate-me button and a bottom sheet that shows the address, a list
 * of matches or an error. onCreate builds the Compose tree. ScreenContent stacks the map, pin and
 * top bar inside a Scaffold and shares one BottomSheetHolder with the sheet, the locate-me button
 * and the sheet content chooser. Camera movement reaches MapViewModel through onPinMoved, and its
 * mapState and uiState flows choose the pin image, spinner and sheet content. Saving raises a
 * shared takeSnapshot flag: the map captures a bitmap, passes it to the view model, then calls
 * MapViewModel.finishWithAddress.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address

import android.app.Activity
import android.content.res.Resources.NotFoundException
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import app.di.InjectingActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.runtime.saveable.rememberSaveable
import components.BottomSheet
import components.BottomSheetHolder
import components.BuildingErrorSheet
import app.textfield.CircularSweepProgress
import components.CloseIconButton
import components.ErrorSheet
import components.MapFloatingButton
import components.MapSearchBarView
import components.PermissionErrorSheet
import components.rememberBottomSheetHolder
import dagger.hilt.android.AndroidEntryPoint
import app.theme.scaledDp
import geometry.inPolygon
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import app.address.map.AddressNotServiceableException
import app.address.map.AddressServiceException
import app.address.map.NotExactNycException
import app.address.map.NotInNycException
import app.address.map.NycZoneBoundaries
import app.address.map.UnserviceableAddressException
import app.address.map.ClearSearchAction
import app.address.map.MapCameraProvider
import app.address.map.SearchPhraseCallback
import app.address.map.ContextHandlerRef
import app.textfield.ErrorContent
import app.textfield.SheetEmptyContent
import app.permissions.PermissionStatus
import exceptions.RequestFailedException
import exceptions.ServerException
import location.LocationUnavailableException
import location.PermissionException
import location.PlayServicesUnavailableException
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import icons.MyLocationIcon
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlin.math.max
import kotlinx.coroutines.launch
import permissions.CheckCameraPermission
import app.theme.ThreeOneOneTheme
import theme.addressSubtitle
import theme.addressTitle
import theme.floatingButtonColors
import theme.searchBarBackground
import utils.setWindowFlags

/**
 * Hilt-injected host activity. The view model comes from viewModels(), so it is created lazily and
 * kept across configuration changes, which preserves map state and the search phrase on rotation.
 */
@AndroidEntryPoint
class FormMapActivity: InjectingActivity() {

    val viewModel: MapViewModel by viewModels()

    /**
     * Finishes the screen and replaces the default close animation with the stay/slide_out pair.
     * API 34 and newer use overrideActivityTransition with a background colour; older versions use
     * overridePendingTransition. It is shared by the back paths, the top-bar close button and
     * sheet dismissal, so these exits animate the same way.
     */
    private val finishAction = {
        finish()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Called right after finish(), while the pending transition still applies to this
            // exit.
            overridePendingTransition(R.anim.stay, R.anim.slide_out)
        } else {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.stay,
                R.anim.slide_out,
                resources.getColor(R.color.transition_background, null)
            )
        }
    }

    /**
     * Reads the raw JSON map style into a string and wraps it in MapStyleOptions. Both streams are
     * closed in the finally block even when reading fails. An IOException from reading is rethrown
     * as Resources.NotFoundException carrying the resource id. Only renderMap calls it, and only
     * for the dark theme.
     */
    private fun readRawStyle(): MapStyleOptions {
        val resource: InputStream = this.resources.openRawResource(R.raw.style_style_json)
        try {
            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            // Copies in 1 KB chunks. read returns -1 at end of stream and may return fewer bytes
            // than requested, so only the bytes actually read are written. A 2500-byte file takes
            // reads of 1024, 1024 and 452, then -1.
            val buffer = ByteArray(1024)
            try {
                var read = resource.read(buffer, 0, buffer.size)
                while (read != -1) {
                    stream.write(buffer, 0, read)
                    read = resource.read(buffer, 0, buffer.size)
                }
            } finally {
                // Close failures are swallowed so they neither replace a result that was already
                // read nor hide an exception already thrown by the loop.
                try {
                    resource.close()
                } catch (ignored: IOException) {
                }
                try {
                    stream.close()
                } catch (ignored: IOException) {
                }
            }
            // Decodes as UTF-8 explicitly, so the text does not depend on the platform's default
            // charset.
            return MapStyleOptions(String(stream.toByteArray(), Charset.forName("UTF-8")))
        } catch (exception: IOException) {
            throw NotFoundException("Failed to read resource ${R.raw.style_style_json}: $exception")
        }
    }

    /**
     * Runs the default back handling first, then finishAction for the custom exit animation. On
     * API 33 and newer, the registered OnBackInvokedCallback ends up here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.finishAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags are applied only on API 31 and newer; older versions keep the default
        // window.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            setWindowFlags(this.window)
        }
        // Below API 33, back goes through the AndroidX dispatcher, which calls finishAction
        // directly. From API 33, the platform OnBackInvokedDispatcher routes back to
        // onBackPressed, which runs the default handling before finishAction.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            this.onBackPressedDispatcher.addCallback(this) {
                finishAction()
            }
        } else {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                this.onBackPressed()
            }
        }
        // Lets content draw behind the system bars. ScreenContent then reads the system-bar insets
        // and passes them down as topPadding and bottomPadding.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContent {
            ThreeOneOneTheme(transparentStatusBar = true) {
                ScreenContent(onBack = finishAction)
            }
        }
    }

    /**
     * Composes the CheckCameraPermission flow, with its result going to viewModel.locateMe, in two
     * cases: when the caller sets check, or when the map state is an Error caused by
     * PermissionException. Because the condition is re-read on each composition, a permission
     * error keeps the flow composed until mapState changes.
     */
    @Composable
    fun CheckLocationPermission(check: MutableState<Boolean>) {
        val mapState by viewModel.mapState.collectAsStateWithLifecycle()
        // Copied to a local val so the smart cast to MapState.Error compiles; a delegated property
        // cannot be smart-cast.
        val state = mapState
        if (check.value
            || ((state is MapState.Error) && (state.exception is PermissionException))
        ) {
            CheckCameraPermission(viewModel::locateMe)
        }
    }

    /**
     * Hosts the bottom sheet and records how much of it is visible in sheetHolder.height, which
     * LocateMeButton uses to float above it. The visible height is maxSheetHeight minus the
     * sheet's top in window pixels, clamped at 0. Example: a 24 dp top inset at density 3 is 72
     * px; with a 2340 px display, a sheet top at 1800 px gives 2412 - 1800 = 612. Dismissing the
     * sheet calls onClose, which closes the screen.
     */
    @Composable
    fun AddressBottomSheet(sheetHolder: BottomSheetHolder, topPadding: Dp, onClose: () -> Unit) {
        val density = LocalDensity.current
        val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels.toFloat()
        val maxSheetHeight = with(density) { topPadding.toPx() } + screenHeight
        BottomSheet(
            Modifier.onGloballyPositioned { coords ->
                val top = coords.positionInWindow().y
                sheetHolder.height.value = max(0f, maxSheetHeight - top).toInt()
            },
            sheetHolder,
            backgroundColor = Color.Unspecified,
            onDismiss = onClose
        )
    }

    /**
     * Search bar centred under the toolbar and pulled up by half its own height, so it straddles
     * the toolbar's bottom edge. Typing goes through SearchPhraseCallback and clearing through
     * ClearSearchAction. Both the keyboard's search key and the done action clear focus, then call
     * confirmSearch. A spinner shows in the bar while mapState is Loading.
     */
    @Composable
    fun ColumnScope.renderSearchBar(viewModel: MapViewModel) {
        val density = LocalDensity.current
        // Starts at -20 dp until the first layout measures the bar. Integer halving then sets it:
        // a 151 px bar gives 75 px, which is -25 dp at density 3. The lambda offset reads this
        // value at placement, so updating it does not change the measured size that feeds it.
        val searchBarOffset = remember { mutableStateOf((-20).dp) }
        val focusManager = LocalFocusManager.current
        val mapState by viewModel.mapState.collectAsStateWithLifecycle()
        val searchPhrase by viewModel.searchPhrase.collectAsStateWithLifecycle()
        // Remembered so that both the done action and the keyboard action get the same lambda
        // across recompositions. It captures the focusManager and viewModel of the first
        // composition.
        val onSearch = remember {
            {
                focusManager.clearFocus()
                viewModel.confirmSearch()
            }
        }
        MapSearchBarView(
            text = searchPhrase,
            hint = viewModel.specs.mapHint,
            modifier = Modifier
                .heightIn(min = 50.dp)
                .padding(horizontal = 30.dp)
                .align(Alignment.CenterHorizontally)
                .onGloballyPositioned { coords ->
                    searchBarOffset.value = with(density) { -(coords.size.height / 2).toDp() }
                }
                .offset { IntOffset(0, searchBarOffset.value.roundToPx()) },
            textSize = 16f,
            hintSize = 15f,
            autoFocus = false,
            isLoading = mapState is MapState.Loading,
            onTextChange = SearchPhraseCallback(viewModel),
            onCloseClicked = ClearSearchAction(viewModel),
            onDoneActionClicked = onSearch,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() })
        )
    }

    /**
     * When the view model publishes a location, animates the camera there over 500 ms, then sets
     * the location back to null so the same fix is not replayed. Zoom is kept within 14..20: from
     * zoom 10 the camera goes to 14, while 17 stays 17. Bearing and tilt are reset to 0.
     */
    @Composable
    fun MoveToCurrentLocation(cameraPositionState: CameraPositionState) {
        val currentLocation = viewModel.location.value
        if (currentLocation != null) {
            // Keyed on the location, so a new fix restarts the animation. Moves started by animate
            // report DEVELOPER_ANIMATION, which the handlers in TrackMapInteraction skip.
            LaunchedEffect(currentLocation) {
                val zoom = cameraPositionState.position.zoom.coerceIn(14f, 20f)
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(CameraPosition(currentLocation, zoom, 0f, 0f)),
                    500
                )
                viewModel.location.value = null
            }
        }
    }

    /**
     * Turns camera movement into view-model events and checks the camera target against zone
     * polygons. When an address is shown, any move not started by an animation hides the sheet and
     * calls onPinMoved(null). When the camera settles after such a move, the target goes to
     * onPinMoved. CheckLocationPermission is composed here, so the check flag set below starts the
     * permission flow.
     */
    @Composable
    fun TrackMapInteraction(sheetHolder: BottomSheetHolder, cameraPositionState: CameraPositionState) {
        val focusManager = LocalFocusManager.current
        val scope = rememberCoroutineScope()
        val check = remember { mutableStateOf(false) }
        CheckLocationPermission(check)
        val onCameraMoveStarted = { _: CameraPosition ->
            val reason = cameraPositionState.cameraMoveStartedReason
            if (viewModel.currentAddress() != null && reason != CameraMoveStartedReason.DEVELOPER_ANIMATION) {
                scope.launch { sheetHolder.hide() }
                viewModel.onPinMoved(null)
            }
        }
        val onCameraIdle = { _: CameraPosition ->
            val reason = cameraPositionState.cameraMoveStartedReason
            if (reason != CameraMoveStartedReason.DEVELOPER_ANIMATION) {
                // NO_MOVEMENT_YET is the reason before any move has happened, which is the first
                // idle after the map appears. If no address exists yet, location permission is
                // requested instead of resolving the default target; otherwise the target is
                // resolved.
                if (reason == CameraMoveStartedReason.NO_MOVEMENT_YET) {
                    if (viewModel.currentAddress() == null) {
                        check.value = true
                    } else {
                        viewModel.onPinMoved(cameraPositionState.position.target)
                    }
                } else {
                    viewModel.onPinMoved(cameraPositionState.position.target)
                }
            }
        }
        // Keyed on isMoving, so the effect runs on the first composition and once per change: true
        // for a move start and false for a settle. The first run, with the camera still, produces
        // the NO_MOVEMENT_YET idle. Focus is forcibly taken from the search bar when the map
        // starts moving.
        LaunchedEffect(cameraPositionState.isMoving) {
            if (cameraPositionState.isMoving) {
                focusManager.clearFocus(true)
                onCameraMoveStarted(cameraPositionState.position)
            } else {
                onCameraIdle(cameraPositionState.position)
            }
        }
        // Runs on every recomposition while no address is chosen. With nycOnly off, any position
        // leads to Idle(true). With nycOnly on, a point inside a polygon enabled by the spec flags
        // leads to Idle(true). A point outside bronxPolygon is an error: NotInNycException when
        // neither Westchester nor Nassau is allowed, otherwise AddressNotServiceableException(3).
        // A point inside bronxPolygon leads to Idle(true). Idle is set only when the state is not
        // already Idle, so an existing Idle(false) is kept.
        val target = cameraPositionState.position.target
        if (viewModel.currentAddress() == null) {
            val specs: AddressSpecs = viewModel.specs
            if (specs.nycOnly) {
                val (lat, lng) = target.let {
                    it.latitude to it.longitude
                }
                // && binds tighter than ||, so each flag gates only its own polygon test. With
                // includeWestchester false and includeNassau true, a point in longIslandPolygon
                // passes even if it also lies in northernBoundaryPolygon.
                if (specs.includeWestchester && inPolygon(NycZoneBoundaries.northernBoundaryPolygon, lat, lng)
                    || specs.includeNassau && inPolygon(NycZoneBoundaries.longIslandPolygon, lat, lng)
                    || specs.airportAccepted && inPolygon(NycZoneBoundaries.statenIslandPolygon, lat, lng)
                ) {
                    if (viewModel.mapState.value !is MapState.Idle) {
                        viewModel.setState(MapState.Idle(true))
                    }
                } else if (!inPolygon(NycZoneBoundaries.bronxPolygon, lat, lng)) {
                    if (!specs.includeWestchester && !specs.includeNassau) {
                        viewModel.setState(MapState.Error(NotInNycException()))
                    } else {
                        viewModel.setState(MapState.Error(AddressNotServiceableException(3)))
                    }
                } else if (viewModel.mapState.value !is MapState.Idle) {
                    viewModel.setState(MapState.Idle(true))
                }
            } else if (viewModel.mapState.value !is MapState.Idle) {
                viewModel.setState(MapState.Idle(true))
            }
        }
    }

    // Puts the bottom sheet content that matches the current map state into the sheet holder.
    @Composable
    private fun MapStateContent(
        bottomPadding: Dp,
        sheetHolder: BottomSheetHolder,
        takeSnapshot: MutableState<Boolean>
    ) {
        // Reads uiState rather than mapState, starting from Idle(false) until the flow emits.
        // Error, Address and AddressList only replace sheetHolder.content; any other state hides
        // the sheet.
        val mapState by viewModel.uiState.collectAsStateWithLifecycle(initialValue = MapState.Idle(false))
        // Remembered here, outside the content lambdas, so the list keeps its scroll position when
        // the lambda is replaced while the state stays AddressList.
        val scrollState = rememberScrollState(0)
        when (val state = mapState) {
            is MapState.Error -> {
                sheetHolder.content.value = {
                    ErrorSheetContent(state.exception, bottomPadding)
                }
            }
            is MapState.Address -> {
                // Closing returns the state to Idle(false). Saving raises takeSnapshot, which
                // starts the capture in renderMap's MapEffect.
                sheetHolder.content.value = {
                    AddressSheetContent(
                        address = state.address,
                        bottomPadding = bottomPadding,
                        onClose = { viewModel.setState(MapState.Idle(false)) },
                        onSave = { takeSnapshot.value = true }
                    )
                }
            }
            is MapState.AddressList -> {
                sheetHolder.content.value = {
                    Column(
                        Modifier
                            .verticalScroll(scrollState)
                            .padding(bottom = bottomPadding)
                    ) {
                        // Tapping a row sets MapState.Address for that address through setState.
                        state.list.forEach { address ->
                            AddressListItem(address) { viewModel.setState(MapState.Address(it)) }
                        }
                    }
                }
            }
            else -> {
                // Keyed on Unit, so the sheet is hidden once each time the state enters this
                // branch and not again while it stays there.
                LaunchedEffect(Unit) {
                    sheetHolder.hide()
                }
            }
        }
    }

    /**
     * Address card with the short address, an optional borough line and a check button that calls
     * onSave. A close button appears when onClose is given; otherwise a 34 dp spacer keeps the
     * layout. While isSaving is true, the check button cross-fades to a spinner, so no second save
     * can be tapped until saving ends.
     */
    @Composable
    private fun AddressSheetContent(
        address: NycAddress,
        bottomPadding: Dp,
        onClose: (() -> Unit)?,
        onSave: () -> Unit
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 130.dp + bottomPadding + 16.dp)
                .padding(bottom = bottomPadding)
        ) {
            if (onClose != null) {
                CloseIconButton(modifier = Modifier.padding(start = 8.dp, top = 8.dp), onClick = onClose)
            } else {
                Spacer(Modifier.size(34.dp))
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, bottom = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, true)
                        .padding(end = 16.dp)
                ) {
                    Text(address.getShortAddress(), style = MaterialTheme.typography.addressTitle)
                    address.getBoroughName()?.let {
                        Text(it, style = MaterialTheme.typography.addressSubtitle)
                    }
                }
                val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
                Box(
                    Modifier
                        .offset(y = (-10).dp)
                        .align(Alignment.Top)
                ) {
                    AnimatedContent(
                        targetState = isSaving,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "Saving Snapshot Animation"
                    ) { saving ->
                        if (saving) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        } else {
                            IconButton(onClick = onSave) {
                                Icon(Icons.Default.Check, contentDescription = null)
                            }
                        }
                    }
                }
                Spacer(Modifier.size(24.dp))
            }
        }
    }

    /**
     * Maps each error type to its sheet. Location errors get title-and-message sheets. The
     * permission error gets a sheet whose button calls onPermissionExceptionClick. An
     * unserviceable building shows its address and program, with onBuildingExceptionClick.
     * Anything unmatched falls back to ErrorContent. app.address.map.NotFoundException is written
     * in full because the plain name refers to the imported Resources.NotFoundException. when
     * takes the first matching branch.
     */
    @Composable
    private fun ErrorSheetContent(exception: Exception, bottomPadding: Dp) {
        when (exception) {
            is PlayServicesUnavailableException ->
                ErrorSheet(bottomPadding, R.string.location_disabled_title, R.string.location_disabled_message)
            is NotInNycException -> ErrorSheet(bottomPadding, R.string.error_outside_nyc)
            is AddressNotServiceableException -> ErrorSheet(bottomPadding, R.string.error_outside_service_area)
            is RequestFailedException -> ErrorSheet(bottomPadding, R.string.error_network)
            is ServerException -> ErrorSheet(bottomPadding, R.string.error_server)
            is NotExactNycException -> ErrorSheet(bottomPadding, R.string.error_invalid_address)
            is LocationUnavailableException ->
                ErrorSheet(bottomPadding, R.string.location_unavailable_title, R.string.location_unavailable_message)
            is PermissionException -> PermissionErrorSheet(bottomPadding, viewModel::onPermissionExceptionClick)
            is UnserviceableAddressException -> BuildingErrorSheet(
                bottomPadding,
                exception.address,
                exception.program,
                onClick = viewModel::onBuildingExceptionClick
            )
            // nothing found for the search or the location: the empty sheet, whose button offers a call to 311
            is AddressServiceException, is app.address.map.NotFoundException -> Box(Modifier.padding(top = 16.dp, bottom = bottomPadding + 16.dp)) {
                SheetEmptyContent(ContextHandlerRef(viewModel), LocalContext.current)
            }
            else -> ErrorContent(bottomPadding.value, ContextHandlerRef(viewModel))
        }
    }

    /**
     * Full-width address row. clickable comes before padding, so the padded area is tappable too.
     */
    @Composable
    private fun AddressListItem(address: NycAddress, onAddressClick: (NycAddress) -> Unit) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onAddressClick(address) }
                .padding(start = 25.dp)
                .padding(vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .padding(end = 20.dp)
            ) {
                Text(address.getShortAddress(), style = MaterialTheme.typography.addressTitle)
                address.getBoroughName()?.let {
                    Text(it, style = MaterialTheme.typography.addressSubtitle)
                }
            }
        }
    }

    /**
     * Top bar drawn above the map and pin (zIndex 2) at the top of the Box. It is a surface
     * holding the close button, followed by the search bar, which overlaps the surface's lower
     * edge.
     */
    @Composable
    private fun BoxScope.TopBar(topPadding: Dp, onBack: () -> Unit) {
        val toolbarHeight = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RectangleShape)
                .align(Alignment.TopStart)
                .zIndex(2f)
        ) {
            // The status-bar inset is padding inside the surface, so the surface colour extends
            // behind the transparent status bar.
            Surface(color = MaterialTheme.colors.searchBarBackground, elevation = 4.dp) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = topPadding)
                        .onGloballyPositioned { coords ->
                            toolbarHeight.value = with(density) { coords.size.height.toDp() }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CloseIconButton(onClick = onBack)
                }
            }
            renderSearchBar(viewModel)
        }
    }

    // Hides the bottom sheet while the keyboard is shown.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun KeyboardEffect(sheetHolder: BottomSheetHolder) {
        val imeVisible = WindowInsets.isImeVisible
        // Keyed on visibility, so the sheet is hidden once each time the keyboard appears; hiding
        // the keyboard does not bring the sheet back.
        LaunchedEffect(imeVisible) {
            if (imeVisible) {
                sheetHolder.hide()
            }
        }
    }

    /**
     * Floating locate-me button that starts the CheckCameraPermission flow; the resulting
     * PermissionStatus goes to onPermissionEvent, which is viewModel.locateMe in ScreenContent. It
     * is lifted by the visible sheet height, the bottom inset and 8 dp. Example: a 612 px sheet at
     * density 3 with a 48 dp inset gives 204 + 48 + 8 = 260 dp.
     */
    @Composable
    private fun LocateMeButton(
        bottomPadding: Dp,
        sheetHolder: BottomSheetHolder,
        onPermissionEvent: (PermissionStatus) -> Unit
    ) {
        val requestPermission = remember { mutableStateOf(false) }
        val sheetHeight = sheetHolder.height.value
        val offset = with(LocalDensity.current) { sheetHeight.toDp() } + bottomPadding + 8.dp
        MapFloatingButton(
            MyLocationIcon,
            { requestPermission.value = true },
            Modifier.offset(y = -offset),
            DpSize(56.dp, 56.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = FloatingActionButtonDefaults.elevation(scaledDp(4, 0.1f)),
            colors = floatingButtonColors()
        )
        // The flag is reset in the same composition, so CheckCameraPermission is composed for one
        // pass per click, and a later click can trigger it again.
        if (requestPermission.value) {
            requestPermission.value = false
            CheckCameraPermission(onPermissionEvent)
        }
    }

    /**
     * Draws the map with a saved camera and the dark style when the system theme is dark. The map
     * toolbar, location button, zoom controls and rotation and tilt gestures are turned off. When
     * takeSnapshot is raised and the map has loaded, it captures a bitmap and shows it as a frozen
     * overlay above the live map. It then saves the bitmap with the camera target through the view
     * model and calls finishWithAddress with the current address.
     */
    @OptIn(MapsComposeExperimentalApi::class)
    @Composable
    private fun renderMap(sheetHolder: BottomSheetHolder, takeSnapshot: MutableState<Boolean>) {
        val density = LocalDensity.current
        val scope = rememberCoroutineScope()
        // rememberSaveable with CameraPositionState.Saver keeps the camera across rotation and
        // saved-state restore; MapCameraProvider supplies only the first position.
        val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
            MapCameraProvider(this).invoke() as CameraPositionState
        }
        TrackMapInteraction(sheetHolder, cameraPositionState)
        MoveToCurrentLocation(cameraPositionState)
        val isMapLoaded = remember { mutableStateOf(false) }
        val mapRefreshKey = remember { mutableIntStateOf(0) }
        val snapshot = remember { mutableStateOf<Bitmap?>(null) }
        val uiSettings = remember {
            mutableStateOf(
                MapUiSettings(
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    rotationGesturesEnabled = false,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false
                )
            )
        }
        val isDarkTheme = isSystemInDarkTheme()
        // The style is read again only when the theme changes; the light theme uses the default
        // map style (null).
        val mapStyle = remember(isDarkTheme) {
            if (isDarkTheme) readRawStyle() else null
        }
        // Rebuilt whenever mapRefreshKey is incremented after a saved snapshot, giving GoogleMap a
        // new MapProperties with the current style.
        val properties = remember(mapRefreshKey.intValue) {
            mutableStateOf(MapProperties(mapStyleOptions = mapStyle))
        }
        // Once captured, the bitmap covers the live map at zIndex 1. In this code, nothing sets
        // snapshot back to null.
        snapshot.value?.let { bitmap ->
            Image(
                bitmap.asImageBitmap(),
                null,
                Modifier
                    .fillMaxSize()
                    .zIndex(1f),
                contentScale = ContentScale.Crop
            )
        }
        GoogleMap(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(0f),
            cameraPositionState = cameraPositionState,
            properties = properties.value,
            uiSettings = uiSettings.value,
            onMapLoaded = { isMapLoaded.value = true }
        ) {
            // Keyed on takeSnapshot, so raising the flag reruns the effect. A save before
            // onMapLoaded is ignored in that pass.
            MapEffect(takeSnapshot.value) { map ->
                if (takeSnapshot.value && isMapLoaded.value) {
                    map.snapshot { bitmap ->
                        snapshot.value = bitmap
                        // Runs in order inside the coroutine: saveSnapshot, then
                        // finishWithAddress, then the flag reset and the refresh key increment.
                        scope.launch {
                            viewModel.saveSnapshot(bitmap, cameraPositionState.position.target)
                            MapViewModel.finishWithAddress(this@FormMapActivity, viewModel.currentAddress())
                            takeSnapshot.value = false
                            mapRefreshKey.intValue++
                        }
                    }
                }
            }
        }
    }

    /**
     * Pin image fixed at the centre of the Box while the map moves beneath it, so it marks the map
     * centre that TrackMapInteraction sends as the target. Any Error state switches to the error
     * pin. Loading adds a spinner 28 dp above centre.
     */
    @Composable
    private fun renderLoadingIndicator() {
        val mapState by viewModel.mapState.collectAsStateWithLifecycle()
        val pin = painterResource(
            if (mapState !is MapState.Error) R.drawable.ic_map_pin else R.drawable.ic_map_pin_error
        )
        Image(pin, null, Modifier.zIndex(2f))
        if (mapState is MapState.Loading) {
            CircularSweepProgress(
                size = 21.dp,
                strokeWidth = 3.dp,
                trackColor = Color.Transparent,
                color = Color(0xFFFC7073),
                modifier = Modifier
                    .padding(4.dp)
                    .zIndex(7f)
                    .offset(y = (-28).dp)
            )
        }
    }

    /**
     * Scaffold driven by the shared sheetHolder, with the locate-me button as a docked end FAB and
     * a transparent background so the map fills the screen. Inside a centred Box, the map, pin and
     * top bar stack by zIndex. MapStateContent and KeyboardEffect only drive the sheet.
     * AddressBottomSheet is composed after the Scaffold. The system-bar insets read here are
     * passed down because the window draws behind the bars.
     */
    @Composable
    private fun ScreenContent(onBack: () -> Unit) {
        val insets = WindowInsets.systemBars.asPaddingValues()
        val topPadding = insets.calculateTopPadding()
        val bottomPadding = insets.calculateBottomPadding()
        val sheetHolder = rememberBottomSheetHolder()
        val onClose = { finishAction() }
        val takeSnapshot = remember { mutableStateOf(false) }
        Scaffold(
            scaffoldState = sheetHolder.scaffoldState,
            topBar = {},
            floatingActionButton = {
                LocateMeButton(bottomPadding, sheetHolder) { event -> viewModel.locateMe(event) }
            },
            floatingActionButtonPosition = FabPosition.End,
            isFloatingActionButtonDocked = true,
            backgroundColor = Color.Transparent
        ) { _ ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                renderMap(sheetHolder, takeSnapshot)
                renderLoadingIndicator()
                TopBar(topPadding, onClose)
            }
            MapStateContent(bottomPadding, sheetHolder, takeSnapshot)
            KeyboardEffect(sheetHolder)
        }
        AddressBottomSheet(sheetHolder, topPadding, onClose)
    }

    companion object
}
