/*
 * Holds two suspend routines that work on the GoogleMap. mapReadyCoroutine bundles its states into
 * a MapPhotoCapture and requests a map snapshot, with that capture as the callback.
 * markerAddCoroutine hides the map and drops a pin at the current camera target. It then
 * recentres, waits, bumps the counter and shows the map again.
 */
package app.address.map

import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.compose.CameraPositionState
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import kotlinx.coroutines.delay
import Z9.c_2

suspend fun mapReadyCoroutine(
    mapWrapper: GoogleMap,
    mapSession: c_2,
    markerCount: MutableIntState,
    bitmapState: MutableState<Bitmap?>,
    visibleState: MutableState<Boolean>,
    cameraState: CameraPositionState,
    activity: FormMapActivity,
    locationState: Density
) {
    val capture = MapPhotoCapture(
        mapWrapper = mapWrapper,
        bitmapState = bitmapState,
        mapVisible = visibleState,
        cameraPositionState = cameraState,
        photoHelper = mapSession,
        counter = markerCount,
        activity = activity,
        locationState = locationState
    )
    mapWrapper.snapshot(capture)
}

suspend fun markerAddCoroutine(
    visibleMap: MutableState<Boolean>,
    cameraPositionState: CameraPositionState,
    mapWrapper: GoogleMap,
    counter: MutableIntState,
) {
    // The map is hidden first, so the marker and camera change happen while it is not shown.
    visibleMap.value = false
    val target = cameraPositionState.position.target

    mapWrapper.addMarker(
        MarkerOptions().apply {
            position(target)
            icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_head))
        }
    )
    // Recentres on the same target at zoom 15, with no tilt and no bearing.
    cameraPositionState.position = CameraPosition(target, 15f, 0f, 0f)
    // Waits 800 ms (400 × 2) after the camera change, before the counter bump and the reveal.
    delay(400 * 2L)
    // A new counter value restarts any MapEffect keyed on it.
    counter.intValue = counter.intValue + 1
    visibleMap.value = true
}
