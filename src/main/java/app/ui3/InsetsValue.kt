package app.ui3

/**
 * Four inset sizes in pixels, compared by value (BoundsHolder's equality compares these).
 */
data class InsetsValue(val left: Int, val top: Int, val right: Int, val bottom: Int)
