/*
 * Holds the map's display inputs as Compose snapshot state, so the composable's writes are
 * observable by anything that reads these properties. The constructor arguments only seed the
 * initial values.
 */
package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.emergency.ComplaintLookupRepo

internal class MapState(
    visible: Boolean,
    text: String?,
    cameraPositionState: CameraPositionState,
    contentPadding: PaddingValues,
    cluster: ComplaintLookupRepo?,
    mapProperties: MapProperties,
    mapUiSettings: MapUiSettings,
    mapTypeId: Int?,
) {
    var visible by mutableStateOf(visible)

    var text by mutableStateOf(text)

    var cameraPositionState by mutableStateOf(cameraPositionState)

    var contentPadding by mutableStateOf(contentPadding)

    var cluster by mutableStateOf(cluster)

    var mapProperties: MapProperties by mutableStateOf(mapProperties)

    var mapUiSettings: MapUiSettings by mutableStateOf(mapUiSettings)

    /**
     * Stores only the type's id, not the MapType itself. It is null when no type was passed.
     */
    var mapTypeId: Int? by mutableStateOf(mapTypeId)
}
