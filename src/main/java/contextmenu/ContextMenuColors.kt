/*
 * Holds five context menu colours as packed Long values and gives them value semantics. equals
 * compares each pair as a Compose Color, hashCode combines the raw Longs, and toString prints each
 * one as a Color. Color equality compares the packed bits, so equal instances always have equal
 * hashes.
 */
package contextmenu

import androidx.compose.ui.graphics.Color

class ContextMenuColors(
    @JvmField val backgroundColor: Long,
    @JvmField val textColor: Long,
    @JvmField val iconColor: Long,
    @JvmField val disabledTextColor: Long,
    @JvmField val disabledIconColor: Long,
) {

    /**
     * The identity check returns early. A non-ContextMenuColors argument, including null, is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContextMenuColors) {
            return false
        }
        // Each field is compared as a color, field by field, and the first mismatch returns
        // false.
        if (Color(backgroundColor.toULong()) != Color(other.backgroundColor.toULong())) {
            return false
        }
        if (Color(textColor.toULong()) != Color(other.textColor.toULong())) {
            return false
        }
        if (Color(iconColor.toULong()) != Color(other.iconColor.toULong())) {
            return false
        }
        if (Color(disabledTextColor.toULong()) != Color(other.disabledTextColor.toULong())) {
            return false
        }
        return Color(disabledIconColor.toULong()) == Color(other.disabledIconColor.toULong())
    }

    /**
     * Uses the usual 31-multiplier fold in field order, so swapping two colours usually changes
     * the hash.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = result * 31 + textColor.hashCode()
        result = result * 31 + iconColor.hashCode()
        result = result * 31 + disabledTextColor.hashCode()
        return result * 31 + disabledIconColor.hashCode()
    }

    /**
     * Prints readable colours rather than the raw packed Longs.
     */
    override fun toString(): String {
        val sb = StringBuilder("ContextMenuColors(backgroundColor=")
        sb.append(Color(backgroundColor.toULong())).append(", textColor=")
        sb.append(Color(textColor.toULong())).append(", iconColor=")
        sb.append(Color(iconColor.toULong())).append(", disabledTextColor=")
        sb.append(Color(disabledTextColor.toULong())).append(", disabledIconColor=")
        // The last color has no trailing label.
        sb.append(Color(disabledIconColor.toULong()))
        sb.append(')')
        return sb.toString()
    }
}
