package app.color

import app.paths.ArcPaths
import app.ui3.ColorConversions

abstract class ColorSpace2(
    val name: String,
    val model: Long,
    val id: Int,
) {

    open fun isSpectral(): Boolean {
        return false
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toXyz(v: FloatArray): FloatArray

    abstract fun fromXyz(v: FloatArray): FloatArray

    /**
     * Packs the first two toXyz results into one Long, with f1's raw bits in the high 32 bits
     * and f2's in the low 32.
     */
    open fun toXyzPacked(x: Float, y: Float, z: Float): Long {
        val xyz = floatArrayOf(x, y, z)
        val v = toXyz(xyz)
        val f1: Float = v.get(0)
        val f2: Float = v.get(1)

        // pack (f1, f2)
        return (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0x00000000ffffffffL)
    }

    /**
     * Runs toXyz again and keeps only the third result.
     */
    open fun convertThirdChannel(x: Float, y: Float, z: Float): Float {
        val xyz = floatArrayOf(x, y, z)
        val v = toXyz(xyz)
        val f3: Float = v.get(2)

        return f3
    }

    // Converts the three XYZ values with fromXyz and builds a color in destinationSpace from the result.
    open fun convertTo(r: Float, g: Float, b: Float, a: Float, destinationSpace: ColorSpace2): Long {

        // the array is sized by the component count held in the model's high 32 bits
        val v = FloatArray((model shr 32).toInt())
        // Three entries are written, so a component count below 3 throws
        // ArrayIndexOutOfBoundsException.
        v[0] = r
        v[1] = g
        v[2] = b
        val x = fromXyz(v)

        return ColorConversions.convert(x[0], x[1], x[2], a, destinationSpace)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace2
        return id == other.id && name == other.name && ColorModel.equal(model, other.model)
    }

    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        return ArcPaths.combineHash(model, result, 31) + id
    }

    final override fun toString(): String {
        return name + " (id=" + id + ", model=" + ColorModel.describe(model) + ")"
    }

    /**
     * Construction throws IllegalArgumentException for an empty name or an id outside -1..63.
     */
    init {
        if (name.count() == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        if (id !in -1..63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }
}
