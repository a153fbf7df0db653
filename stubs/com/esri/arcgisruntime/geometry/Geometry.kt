// Stand-in for com.esri.arcgisruntime.geometry.Geometry (ArcGIS Runtime SDK, not served here), with
// Point, Envelope and Polygon (rings of x/y pairs); toJson and fromJson use the Esri JSON form.
package com.esri.arcgisruntime.geometry

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

abstract class Geometry internal constructor(val spatialReference: SpatialReference?) {
    internal abstract fun jsonBody(json: JsonObject)

    /** The smallest envelope around the geometry. */
    abstract val extent: Envelope

    fun toJson(): String = JsonObject().also { json ->
        jsonBody(json)
        spatialReference?.let { sr -> json.add("spatialReference", JsonObject().apply { addProperty("wkid", sr.wkid) }) }
    }.toString()

    companion object {
        // Only point, envelope and polygon JSON are read here, and a z in point JSON is dropped;
        // any other form, such as a polyline, throws IllegalArgumentException, while the SDK's
        // Geometry.fromJson reads every Esri JSON geometry type.
        internal fun fromJson(json: String): Geometry {
            val o = JsonParser.parseString(json).asJsonObject
            val sr = o.getAsJsonObject("spatialReference")?.get("wkid")?.asInt?.let { SpatialReference(it) }
            return when {
                o.has("x") -> Point(o["x"].asDouble, o["y"].asDouble, sr)
                o.has("xmin") -> Envelope(o["xmin"].asDouble, o["ymin"].asDouble, o["xmax"].asDouble, o["ymax"].asDouble, sr)
                o.has("rings") -> Polygon(o.getAsJsonArray("rings").map { ring ->
                    ring.asJsonArray.map { xy -> Point(xy.asJsonArray[0].asDouble, xy.asJsonArray[1].asDouble, sr) }
                }, sr)
                else -> throw IllegalArgumentException("Unsupported geometry JSON: $json")
            }
        }
    }
}

class Point(val x: Double, val y: Double, val z: Double, spatialReference: SpatialReference?) : Geometry(spatialReference) {
    @JvmOverloads
    constructor(x: Double, y: Double, spatialReference: SpatialReference? = null) : this(x, y, Double.NaN, spatialReference)

    fun hasZ() = !z.isNaN()

    override fun jsonBody(json: JsonObject) {
        json.addProperty("x", x)
        json.addProperty("y", y)
        if (hasZ()) json.addProperty("z", z)
    }

    override val extent: Envelope
        get() = Envelope(x, y, x, y, spatialReference)

    override fun toString() = "Point: [$x, $y] $spatialReference"
}

class Envelope(val xMin: Double, val yMin: Double, val xMax: Double, val yMax: Double, spatialReference: SpatialReference?) :
    Geometry(spatialReference) {
    val width: Double get() = xMax - xMin
    val height: Double get() = yMax - yMin
    val center: Point get() = Point((xMin + xMax) / 2, (yMin + yMax) / 2, spatialReference)

    override val extent: Envelope
        get() = this

    override fun jsonBody(json: JsonObject) {
        json.addProperty("xmin", xMin)
        json.addProperty("ymin", yMin)
        json.addProperty("xmax", xMax)
        json.addProperty("ymax", yMax)
    }
}

/**
 * The SDK's Polygon is built from a PointCollection or PartCollection, not from lists of points.
 */
class Polygon internal constructor(internal val rings: List<List<Point>>, spatialReference: SpatialReference?) :
    Geometry(spatialReference) {
    override val extent: Envelope
        get() = rings.flatten().let { pts ->
            Envelope(pts.minOf { it.x }, pts.minOf { it.y }, pts.maxOf { it.x }, pts.maxOf { it.y }, spatialReference)
        }

    override fun jsonBody(json: JsonObject) {
        json.add("rings", JsonArray().also { all ->
            rings.forEach { ring -> all.add(JsonArray().also { r -> ring.forEach { p -> r.add(JsonArray().apply { add(p.x); add(p.y) }) } }) }
        })
    }
}
