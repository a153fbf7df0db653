package colors

import androidx.compose.ui.graphics.Color

/**
 * Colours for Java callers, which cannot hold the inline Color class: each returns the packed
 * value of the colour Compose's Color(...) builds from an ARGB word (an int) or an ARGB long.
 */
object Color2 {
    /**
     * For sRGB, Compose packs the 32-bit ARGB word into the top 32 bits. toLong keeps those bits,
     * so any colour with alpha 0x80 or above comes out negative. All the other overloads route
     * through these two.
     */
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun colorOf(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun colorOfArgb(argb: Int): Long = colorOf(argb)
    @JvmStatic fun colorOfArgb(argb: Long): Long = colorOf(argb)
    @JvmStatic fun fromArgb(argb: Long): Long = colorOf(argb)
    @JvmStatic fun fromArgb(argb: Int): Long = colorOf(argb)
    @JvmStatic fun fromInt(argb: Int): Long = colorOf(argb)
    @JvmStatic fun fromLong(argb: Long): Long = colorOf(argb)
    @JvmStatic fun ofInt(argb: Int): Long = colorOf(argb)
    @JvmStatic fun ofLong(argb: Long): Long = colorOf(argb)
    @JvmStatic fun colorFromInt(argb: Int): Long = colorOf(argb)
    @JvmStatic fun colorFromLong(argb: Long): Long = colorOf(argb)
}
