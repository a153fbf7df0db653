/*
 * Builds a 24 by 24 filled black five-pointed star with rounded points and inner corners, and
 * reuses it once built. getFavoriteIcon returns the private cachedIcon when it is set. Otherwise
 * it builds one closed path with ImageVector.Builder, stores the result and returns it. The cached
 * instance sits on the object, so all Nyc311 receivers share it, and the receiver is not read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Favorite icon - filled star
 */
object FavoriteIcon {
    /**
     * Null until the first build; nothing in this file clears it.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * JvmStatic lets Java call this as a static method on FavoriteIcon, with the receiver passed
     * as the first argument.
     */
    @JvmStatic
    fun Nyc311.getFavoriteIcon(): ImageVector {
        if (cachedIcon != null) return cachedIcon!!
        
        val icon = ImageVector.Builder(
            name = "Favorite",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Solid star path - classic 5-pointed star
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero
            ) {
                // The outline is mirrored about x = 12: each x pairs with one that sums to 24,
                // such as 11.2827 and 12.7174 at the top point, or 3.1606 and 20.8395 at the side
                // points. It starts just left of the top point and runs clockwise on screen.
                moveTo(11.2827f, 3.4533f)
                // Each point is rounded by three short curves instead of meeting at a sharp tip;
                // at the top point their control points reach y 2.6134.
                curveTo(11.5131f, 2.9864f, 11.6284f, 2.7529f, 11.7848f, 2.6783f)
                curveTo(11.9209f, 2.6134f, 12.0791f, 2.6134f, 12.2152f, 2.6783f)
                curveTo(12.3717f, 2.7529f, 12.4869f, 2.9864f, 12.7174f, 3.4533f)
                // Straight edges link each rounded point to a rounded inner corner, so the contour
                // has ten lineTo edges in all, each followed by its curve group.
                lineTo(14.9041f, 7.8833f)
                curveTo(14.9721f, 8.0211f, 15.0061f, 8.0901f, 15.0558f, 8.1436f)
                curveTo(15.0999f, 8.191f, 15.1527f, 8.2294f, 15.2113f, 8.2566f)
                curveTo(15.2776f, 8.2874f, 15.3536f, 8.2985f, 15.5057f, 8.3208f)
                lineTo(20.397f, 9.0357f)
                curveTo(20.9121f, 9.111f, 21.1696f, 9.1486f, 21.2888f, 9.2744f)
                curveTo(21.3925f, 9.3839f, 21.4412f, 9.5343f, 21.4215f, 9.6838f)
                curveTo(21.3988f, 9.8556f, 21.2124f, 10.0372f, 20.8395f, 10.4004f)
                lineTo(17.3014f, 13.8464f)
                curveTo(17.1912f, 13.9538f, 17.136f, 14.0076f, 17.1004f, 14.0715f)
                curveTo(17.0689f, 14.128f, 17.0487f, 14.1902f, 17.0409f, 14.2545f)
                curveTo(17.0321f, 14.3271f, 17.0451f, 14.403f, 17.0711f, 14.5547f)
                lineTo(17.906f, 19.4221f)
                curveTo(17.994f, 19.9355f, 18.038f, 20.1922f, 17.9553f, 20.3445f)
                curveTo(17.8833f, 20.477f, 17.7554f, 20.57f, 17.6071f, 20.5975f)
                curveTo(17.4366f, 20.6291f, 17.2061f, 20.5078f, 16.7451f, 20.2654f)
                lineTo(12.3724f, 17.9658f)
                curveTo(12.2361f, 17.8942f, 12.168f, 17.8584f, 12.0962f, 17.8443f)
                curveTo(12.0327f, 17.8318f, 11.9673f, 17.8318f, 11.9038f, 17.8443f)
                curveTo(11.832f, 17.8584f, 11.7639f, 17.8942f, 11.6277f, 17.9658f)
                lineTo(7.2549f, 20.2654f)
                curveTo(6.7939f, 20.5078f, 6.5634f, 20.6291f, 6.393f, 20.5975f)
                curveTo(6.2447f, 20.57f, 6.1167f, 20.477f, 6.0447f, 20.3445f)
                curveTo(5.962f, 20.1922f, 6.006f, 19.9355f, 6.0941f, 19.4221f)
                lineTo(6.9289f, 14.5547f)
                curveTo(6.9549f, 14.403f, 6.9679f, 14.3271f, 6.9591f, 14.2545f)
                curveTo(6.9513f, 14.1902f, 6.9311f, 14.128f, 6.8996f, 14.0715f)
                curveTo(6.864f, 14.0076f, 6.8089f, 13.9538f, 6.6986f, 13.8464f)
                lineTo(3.1606f, 10.4004f)
                curveTo(2.7877f, 10.0372f, 2.6012f, 9.8556f, 2.5785f, 9.6838f)
                curveTo(2.5588f, 9.5343f, 2.6075f, 9.3839f, 2.7113f, 9.2744f)
                curveTo(2.8304f, 9.1486f, 3.088f, 9.111f, 3.603f, 9.0357f)
                lineTo(8.4943f, 8.3208f)
                curveTo(8.6464f, 8.2985f, 8.7225f, 8.2874f, 8.7887f, 8.2566f)
                curveTo(8.8474f, 8.2294f, 8.9002f, 8.191f, 8.9442f, 8.1436f)
                curveTo(8.9939f, 8.0901f, 9.0279f, 8.0211f, 9.096f, 7.8833f)
                lineTo(11.2827f, 3.4533f)
                // The last line ends at the start point, so close() adds no length, and the
                // NonZero fill makes the whole inside solid.
                close()
            }
        }.build()
        
        cachedIcon = icon
        return icon
    }
}
