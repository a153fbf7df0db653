package app.font.scale

/**
 * Converts font sizes between sp and dp in either direction.
 */
interface ScaleConverter {
    /** Converts sp to dp. */
    fun convertSpToDp(sp: Float): Float

    /** Converts dp to sp. */
    fun convertDpToSp(dp: Float): Float
}
