// Stand-in for com.esri.arcgisruntime.geometry.GeometryEngine (ArcGIS Runtime SDK, not served here):
// projection between WGS84 and Web Mercator, containment, nearest coordinate, and geodesic distance on
// the WGS84 ellipsoid (Vincenty's inverse formula). Only the operations the app calls are here.
package com.esri.arcgisruntime.geometry

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object GeometryEngine {
    private const val EARTH_RADIUS = 6378137.0
    private const val FLATTENING = 1 / 298.257223563

    @JvmStatic
    fun project(geometry: Geometry, spatialReference: SpatialReference): Geometry {
        val from = geometry.spatialReference ?: return geometry
        if (from == spatialReference) return geometry
        // Only WGS84 (4326) and Web Mercator (3857) are converted, in either direction; any other
        // pair throws IllegalArgumentException, while the SDK's project handles other spatial
        // references too.
        fun p(pt: Point): Point = when {
            from.wkid == 4326 && spatialReference.wkid == 3857 -> Point(
                EARTH_RADIUS * pt.x * PI / 180, EARTH_RADIUS * ln(tan(PI / 4 + pt.y * PI / 360)), spatialReference)
            from.wkid == 3857 && spatialReference.wkid == 4326 -> Point(
                pt.x / EARTH_RADIUS * 180 / PI, (2 * atan(exp(pt.y / EARTH_RADIUS)) - PI / 2) * 180 / PI, spatialReference)
            else -> throw IllegalArgumentException("Projection from ${from.wkid} to ${spatialReference.wkid} is not supported")
        }
        return when (geometry) {
            is Point -> p(geometry)
            is Envelope -> p(Point(geometry.xMin, geometry.yMin, from)).let { lo ->
                p(Point(geometry.xMax, geometry.yMax, from)).let { hi -> Envelope(lo.x, lo.y, hi.x, hi.y, spatialReference) }
            }
            is Polygon -> Polygon(geometry.rings.map { ring -> ring.map { p(it) } }, spatialReference)
            else -> throw IllegalArgumentException("Unsupported geometry ${geometry.javaClass.simpleName}")
        }
    }

    /** True when geometry1 contains geometry2 (a point in an area, or two equal points). */
    @JvmStatic
    fun contains(geometry1: Geometry, geometry2: Geometry): Boolean {
        val inner = geometry1.spatialReference?.let { project(geometry2, it) } ?: geometry2
        return when {
            // Only a point can be contained here, so a line or area as geometry2 gives false; the
            // SDK's contains tests any two geometries.
            inner !is Point -> false
            geometry1 is Point -> geometry1.x == inner.x && geometry1.y == inner.y
            geometry1 is Envelope -> inner.x in geometry1.xMin..geometry1.xMax && inner.y in geometry1.yMin..geometry1.yMax
            geometry1 is Polygon -> insideRings(geometry1, inner)
            else -> false
        }
    }

    /** The coordinate of the geometry nearest the point (the point itself inside an area), in the geometry's units. */
    @JvmStatic
    fun nearestCoordinate(geometry: Geometry, point: Point): ProximityResult {
        val p = geometry.spatialReference?.let { project(point, it) as Point } ?: point
        // Only a point or a polygon is handled here, and a polyline throws, though the SDK's
        // nearestCoordinate accepts polylines.
        return when (geometry) {
            is Point -> ProximityResult(geometry, hypot(geometry.x - p.x, geometry.y - p.y))
            is Polygon -> if (insideRings(geometry, p)) ProximityResult(p, 0.0) else {
                geometry.rings.flatMap { ring -> ring.indices.map { i -> closestOnSegment(ring[i], ring[(i + 1) % ring.size], p) } }
                    .minBy { hypot(it.x - p.x, it.y - p.y) }
                    .let { ProximityResult(it, hypot(it.x - p.x, it.y - p.y)) }
            }
            else -> throw IllegalArgumentException("Unsupported geometry ${geometry.javaClass.simpleName}")
        }
    }

    @JvmStatic
    fun distanceGeodetic(
        point1: Point,
        point2: Point,
        distanceUnit: LinearUnit,
        azimuthUnit: AngularUnit,
        curveType: GeodeticCurveType,
    ): GeodeticDistanceResult {
        // Only GEODESIC is computed; the SDK also accepts other curve types such as LOXODROME and
        // NORMAL_SECTION, which here fail the require with IllegalArgumentException.
        require(curveType == GeodeticCurveType.GEODESIC) { "Only GEODESIC curves are supported" }
        val a = toWgs84(point1)
        val b = toWgs84(point2)
        val (meters, az1, az2) = vincenty(a.y * PI / 180, a.x * PI / 180, b.y * PI / 180, b.x * PI / 180)
        return GeodeticDistanceResult(
            distanceUnit.convertFromMeters(meters), distanceUnit,
            azimuthUnit.convertFromRadians(az1), azimuthUnit.convertFromRadians(az2), azimuthUnit,
        )
    }

    private fun toWgs84(p: Point): Point = if (p.spatialReference == null) p else project(p, SpatialReferences.getWgs84()) as Point

    /** Even-odd rule over all rings, so holes count as outside. */
    private fun insideRings(polygon: Polygon, p: Point): Boolean {
        var inside = false
        for (ring in polygon.rings) {
            var j = ring.size - 1
            for (i in ring.indices) {
                val a = ring[i]
                val b = ring[j]
                if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) inside = !inside
                j = i
            }
        }
        return inside
    }

    private fun closestOnSegment(a: Point, b: Point, p: Point): Point {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val len2 = dx * dx + dy * dy
        val t = if (len2 == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / len2).coerceIn(0.0, 1.0)
        return Point(a.x + t * dx, a.y + t * dy, a.spatialReference)
    }

    /** Distance in meters and forward/back azimuths in radians between two latitude/longitude pairs (radians). */
    private fun vincenty(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Triple<Double, Double, Double> {
        val f = FLATTENING
        val bAxis = EARTH_RADIUS * (1 - f)
        val l = lon2 - lon1
        val u1 = atan((1 - f) * tan(lat1))
        val u2 = atan((1 - f) * tan(lat2))
        val sinU1 = sin(u1); val cosU1 = cos(u1); val sinU2 = sin(u2); val cosU2 = cos(u2)
        var lambda = l
        var iterations = 0
        var sinSigma: Double; var cosSigma: Double; var sigma: Double; var cosSqAlpha: Double; var cos2SigmaM: Double
        var sinLambda: Double; var cosLambda: Double
        while (true) {
            sinLambda = sin(lambda); cosLambda = cos(lambda)
            sinSigma = sqrt((cosU2 * sinLambda) * (cosU2 * sinLambda) +
                (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda))
            if (sinSigma == 0.0) return Triple(0.0, 0.0, 0.0)
            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda
            sigma = atan2(sinSigma, cosSigma)
            val sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma
            cosSqAlpha = 1 - sinAlpha * sinAlpha
            cos2SigmaM = if (cosSqAlpha == 0.0) 0.0 else cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha
            val c = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha))
            val previous = lambda
            lambda = l + (1 - c) * f * sinAlpha *
                (sigma + c * sinSigma * (cos2SigmaM + c * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)))
            if (abs(lambda - previous) < 1e-12 || ++iterations >= 200) break
        }
        val uSq = cosSqAlpha * (EARTH_RADIUS * EARTH_RADIUS - bAxis * bAxis) / (bAxis * bAxis)
        val bigA = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)))
        val bigB = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)))
        val deltaSigma = bigB * sinSigma * (cos2SigmaM + bigB / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
            bigB / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)))
        val distance = bAxis * bigA * (sigma - deltaSigma)
        val az1 = atan2(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda)
        val az2 = atan2(cosU1 * sinLambda, -sinU1 * cosU2 + cosU1 * sinU2 * cosLambda)
        return Triple(distance, az1, az2)
    }
}
