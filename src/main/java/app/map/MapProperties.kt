package app.map

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions

import java.util.Objects

/**
 * Immutable properties of a map.
 *
 * @property mapStyleOptions Styling options for the map, given as a [MapStyleOptions] object.
 */
class MapProperties(
  val mapStyleOptions: MapStyleOptions? = null,
) {
    /**
     * Every property except mapStyleOptions is fixed at its default, so two instances can differ
     * only in their style options.
     */
    val isBuildingEnabled: Boolean = false

    /**
     * Whether indoor maps are enabled.
     *
     * `true` means indoor maps are enabled.
     *
     * `false` means indoor maps are disabled.
     */
    val isIndoorEnabled: Boolean = false

    /**
     * Whether the my location layer is enabled.
     *
     * `true` means that the my location layer is enabled.
     *
     * `false` means that the my location layer is disabled.
     */
    val isMyLocationEnabled: Boolean = false

    /**
     * Whether the traffic layer is enabled.
     *
     * `true` means the traffic layer is enabled.
     *
     * `false` means the traffic layer is disabled.
     */
    val isTrafficEnabled: Boolean = false

    /** Bounds for the camera target. */
    val latLngBoundsForCameraTarget: LatLngBounds? = null

    /** Type of map-tiles to show. */
    val mapType: MapType = MapType.NORMAL

    /** Max zoom preference. */
    val maxZoomPreference: Float = 21f

    /** Min zoom preference. */
    val minZoomPreference: Float = 3f

    /**
     * Compares the same fields that hashCode hashes, so equal instances always hash alike. Add any
     * new field to equals, hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MapProperties) {
            return false
        }
        return isBuildingEnabled == other.isBuildingEnabled &&
            isIndoorEnabled == other.isIndoorEnabled &&
            isMyLocationEnabled == other.isMyLocationEnabled &&
            isTrafficEnabled == other.isTrafficEnabled &&
            latLngBoundsForCameraTarget == other.latLngBoundsForCameraTarget &&
            mapStyleOptions == other.mapStyleOptions &&
            mapType == other.mapType &&
            maxZoomPreference == other.maxZoomPreference &&
            minZoomPreference == other.minZoomPreference
    }

    /**
     * Objects.hash accepts the null bounds and null style options, so instances without them still
     * hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            isBuildingEnabled,
            isIndoorEnabled,
            isMyLocationEnabled,
            isTrafficEnabled,
            latLngBoundsForCameraTarget,
            mapStyleOptions,
            mapType,
            maxZoomPreference,
            minZoomPreference
        )
    }

    /**
     * Lists every field that equals compares, so two strings that differ point to the field that
     * breaks equality.
     */
    override fun toString(): String =
        StringBuilder()
            .append("MapProperties(")
            .append("isBuildingEnabled=").append(isBuildingEnabled).append(", ")
            .append("isIndoorEnabled=").append(isIndoorEnabled).append(", ")
            .append("isMyLocationEnabled=").append(isMyLocationEnabled).append(", ")
            .append("isTrafficEnabled=").append(isTrafficEnabled).append(", ")
            .append("latLngBoundsForCameraTarget=").append(latLngBoundsForCameraTarget).append(", ")
            .append("mapStyleOptions=").append(mapStyleOptions).append(", ")
            .append("mapType=").append(mapType).append(", ")
            .append("maxZoomPreference=").append(maxZoomPreference).append(", ")
            .append("minZoomPreference=").append(minZoomPreference).append(")")
            .toString()
}
