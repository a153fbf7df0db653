/*
 * Hosts a map view in Compose by wrapping an AndroidView. On each recomposition the composable
 * copies its parameters into two remembered holders, MapCallbacks and MapState, and then gives
 * them to the view's remembered update step. That step also receives the coroutine scope, the
 * parent composition context, a slot for a child composition and the latest content lambda, so map
 * content can be composed under the caller's composition.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.emergency.ComplaintLookupRepo

@Composable
internal fun MapComposable(
    modifier: Modifier,
    visible: Boolean = false,
    cameraPositionState: CameraPositionState,
    text: String? = null,
    optionsFactory: () -> Any = remember { DefaultMapOptionsFactory() },
    mapProperties: MapProperties,
    cluster: ComplaintLookupRepo? = null,
    mapUiSettings: MapUiSettings,
    mapListener: MapStateListener = DefaultMapStateListener,
    onClick: ((Any) -> Unit)? = null,
    onLongClick: ((Any) -> Unit)? = null,
    onMapLoaded: () -> Unit,
    onButtonClick: (() -> Unit)? = null,
    onLocationClick: ((Any) -> Unit)? = null,
    onPoiClick: ((Any) -> Unit)? = null,
    contentPadding: PaddingValues = DefaultContentPadding,
    mapType: MapType? = null,
    content: @Composable () -> Unit,
) {
    // In previews and inspection tools only an empty placeholder is drawn.
    if (LocalInspectionMode.current) {
        Box(modifier = modifier)
        return
    }

    // Remembered once, so the update step keeps a single holder. Its fields are overwritten on
    // every recomposition, so newer lambdas take effect without recreating the view.
    val callbacks = remember { MapCallbacks() }
    callbacks.listener = mapListener
    callbacks.onClick = onClick
    callbacks.onLongClick = onLongClick
    callbacks.onMapLoaded = onMapLoaded
    callbacks.onButtonClick = onButtonClick
    callbacks.onLocationClick = onLocationClick
    callbacks.onPoiClick = onPoiClick

    val currentMapController = remember {
        MapState(
            visible = visible,
            text = text,
            cameraPositionState = cameraPositionState,
            contentPadding = contentPadding,
            cluster = cluster,
            mapProperties = mapProperties,
            mapUiSettings = mapUiSettings,
            mapTypeId = mapType?.id
        )
    }
    // remember only uses the first values, so these assignments push later values into MapState's
    // Compose state fields.
    currentMapController.visible = visible
    currentMapController.text = text
    currentMapController.cameraPositionState = cameraPositionState
    currentMapController.contentPadding = contentPadding
    currentMapController.cluster = cluster
    currentMapController.mapProperties = mapProperties
    currentMapController.mapUiSettings = mapUiSettings
    currentMapController.mapTypeId = mapType?.id

    val compositionContext = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // Starts as null and is passed to the update step. Its reference never changes, so it is not
    // one of the update step's keys.
    val subcomposition = remember { mutableStateOf<Composition?>(null) }
    val scope = rememberCoroutineScope()

    // The factory object is rebuilt only when optionsFactory changes. The update object is rebuilt
    // only when one of its five keys changes.
    AndroidView(
        factory = remember(optionsFactory) { MapViewFactory(optionsFactory) },
        modifier = modifier,
        onReset = remember { MapViewReset() },
        onRelease = remember { MapViewRelease() },
        update = remember(scope, currentMapController, compositionContext, callbacks, currentContent) {
            MapViewUpdate(scope, currentMapController, compositionContext, callbacks, subcomposition, currentContent)
        }
    )
}
