/*
 * Runs the map-ready routine inside a MapEffect, but only while the map is both loaded and
 * visible. The effect is keyed on the counter's current value. Each change of the counter
 * therefore cancels the running effect and starts mapReadyCoroutine again on the GoogleMap, with
 * the same states and helpers.
 */
package app.address.map

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import Z9.c_2

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun MapEffectContent(
    isMapVisible: MutableState<Boolean>,
    isMapLoaded: MutableState<Boolean>,
    mapCounter: MutableIntState,
    photoHelper: c_2,
    bitmapEncoded: MutableState<Bitmap?>,
    cameraPositionState: CameraPositionState,
    activity: FormMapActivity,
    locationState: Density
) {
    // When either flag turns false, the effect leaves composition and any routine still running is
    // cancelled.
    if (isMapLoaded.value && isMapVisible.value) {
        MapEffect(mapCounter.intValue) { map ->
            mapReadyCoroutine(
                map,
                photoHelper,
                mapCounter,
                bitmapEncoded,
                isMapVisible,
                cameraPositionState,
                activity,
                locationState
            )
        }
    }
}
