package app.address.map

import com.google.android.gms.maps.model.LatLng

/**
 * Zone outlines that AddressLookup, NycAddress and the map screen test points against with
 * PolyUtil.containsLocation. The names are the ones AddressLookup uses: [bronxPolygon] is the
 * whole city boundary, [airportPolygon] JFK, [parkPolygon] LaGuardia, [statenIslandPolygon]
 * Newark, [northernBoundaryPolygon] Westchester and [longIslandPolygon] Nassau.
 *
 * The real boundary outlines are not in the tree. These are plain latitude/longitude boxes around
 * each area, so points near a border (for example in New Jersey just west of Manhattan, or in the
 * water) can be placed in the wrong zone.
 */
object NycZoneBoundaries {

    /** The five boroughs. */
    val bronxPolygon: List<LatLng> = box(40.4774, -74.2591, 40.9176, -73.7004)

    /** John F. Kennedy International Airport. */
    val airportPolygon: List<LatLng> = box(40.6195, -73.8225, 40.6620, -73.7450)

    /** LaGuardia Airport. */
    val parkPolygon: List<LatLng> = box(40.7650, -73.8900, 40.7840, -73.8550)

    /** Newark Liberty International Airport. */
    val statenIslandPolygon: List<LatLng> = box(40.6700, -74.1950, 40.7100, -74.1550)

    /** Westchester County. */
    val northernBoundaryPolygon: List<LatLng> = box(40.8800, -73.9850, 41.3700, -73.4800)

    /** Nassau County. */
    val longIslandPolygon: List<LatLng> = box(40.5400, -73.7700, 40.9000, -73.4200)

    /** Corners of the box, counter-clockwise from south-west. */
    private fun box(south: Double, west: Double, north: Double, east: Double): List<LatLng> =
        listOf(LatLng(south, west), LatLng(south, east), LatLng(north, east), LatLng(north, west))
}
