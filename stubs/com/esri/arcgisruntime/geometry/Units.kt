// Stand-in for com.esri.arcgisruntime.geometry LinearUnit/AngularUnit and their ids (ArcGIS Runtime
// SDK, not served here): a unit converts to and from meters or radians.
package com.esri.arcgisruntime.geometry

enum class LinearUnitId(internal val meters: Double) {
    CENTIMETERS(0.01), FEET(0.3048), INCHES(0.0254), KILOMETERS(1000.0), METERS(1.0), MILES(1609.344),
    MILLIMETERS(0.001), NAUTICAL_MILES(1852.0), YARDS(0.9144)
}

enum class AngularUnitId(internal val radians: Double) {
    DEGREES(Math.PI / 180.0), MINUTES(Math.PI / 10800.0), SECONDS(Math.PI / 648000.0), GRADS(Math.PI / 200.0), RADIANS(1.0)
}

class LinearUnit(val linearUnitId: LinearUnitId) {
    fun convertFromMeters(meters: Double): Double = meters / linearUnitId.meters
}

class AngularUnit(val angularUnitId: AngularUnitId) {
    fun convertFromRadians(radians: Double): Double = radians / angularUnitId.radians
}

enum class GeodeticCurveType { GEODESIC, LOXODROME, GREAT_ELLIPTIC, NORMAL_SECTION, SHAPE_PRESERVING }

class ProximityResult internal constructor(val coordinate: Point, val distance: Double)

class GeodeticDistanceResult internal constructor(
    val distance: Double,
    val distanceUnit: LinearUnit,
    val azimuth1: Double,
    val azimuth2: Double,
    val azimuthUnit: AngularUnit,
)
