package app.font.scale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Lookup table where fromSpValues[i] maps to toDpValues[i]. Both arrays are binary-searched, so
 * each must hold non-negative values in ascending order.
 */
class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : ScaleConverter {
    init {
        // Interpolation and extrapolation both need at least one table entry.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /** Converts sp to dp. */
    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    /** Converts dp to sp. */
    override fun convertDpToSp(dp: Float): Float {
        // The same table is read the other way, so toDpValues is the searched array here.
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return (fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues))
    }

    /**
     * Uses array contents, as equals does, so equal tables hash alike.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = result * 31 + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" +
            fromSpValues.contentToString() +
            ", toDpValues=" +
            toDpValues.contentToString() +
            '}'
    }

    private object Interpolation {
        /**
         * Interpolate between known x, y values to find dependent value. The x values are expected to
         * be absolute value in ascending order.
         *
         * When finding the dependent value for a known independent value, linearly interpolate between
         * the two closest known independent values. Below the first value, interpolate from zero;
         * beyond the last value, scale by the ratio of the last dependent and known values.
         */
        fun interpolate(independent: Float, known: FloatArray, dependent: FloatArray): Float {
            val absIndependent = abs(independent)
            // A negative input gives the negated result for its absolute value.
            val sign = sign(independent)
            // On a miss, binarySearch returns -(insertionPoint) - 1, which gives the index of the
            // last entry below the input, or -1.
            val index = Arrays.binarySearch(known, absIndependent)
            val absDependent: Float
            if (index >= 0) {
                // Exact value found.
                absDependent = dependent[index]
            } else {
                // No exact value found, interpolate.
                var leftIndex = -(index + 1) - 1
                var ratio: Float
                // Past the last entry, scale by the last pair's ratio: with a last pair of 20 to
                // 40, an input of 30 gives 60.
                if (leftIndex >= known.size - 1) {
                    // Off the right side of array, scale by the last ratio.
                    leftIndex = known.size - 1
                    val denom = known[leftIndex]
                    // A last known value of zero would divide by zero, so the ratio becomes zero.
                    if (denom != 0f) {
                        ratio = dependent[leftIndex] / denom
                    } else {
                        ratio = 0f
                    }
                    absDependent = ratio * absIndependent
                } else {
                    val leftKnown: Float
                    val rightKnown: Float
                    val leftDependent: Float
                    val rightDependent: Float
                    // Below the first entry, interpolate from the origin: with a first pair of 8
                    // to 10, an input of 4 gives 5.
                    if (leftIndex == -1) {
                        // Off the left side of array, interpolate from zero.
                        leftKnown = 0f
                        leftDependent = 0f
                        rightKnown = known[0]
                        rightDependent = dependent[0]
                    } else {
                        leftKnown = known[leftIndex]
                        rightKnown = known[leftIndex + 1]
                        leftDependent = dependent[leftIndex]
                        rightDependent = dependent[leftIndex + 1]
                    }

                    // Interpolate linearly between dependent values.
                    val denom = rightKnown - leftKnown
                    // Equal neighbouring known values leave a zero span, so the left dependent
                    // value is used.
                    if (denom != 0f) {
                        ratio = (absIndependent - leftKnown) / denom
                    } else {
                        ratio = 0f
                    }
                    // Example: known 10 to 20 with dependent 12 to 30 and input 15 gives ratio 0.5
                    // and result 21.
                    ratio = clamp(ratio, 0f, 1f)
                    absDependent = leftDependent + ratio * (rightDependent - leftDependent)
                }
            }

            // Restore sign.
            return sign * absDependent
        }

        // Limits value to the range [min, max].
        private fun clamp(value: Float, min: Float, max: Float): Float {
            return value.coerceAtLeast(min).coerceAtMost(max)
        }
    }
}
