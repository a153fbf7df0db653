/*
 * Draws a thin ring around the edge of a 40-unit viewport and, inside it, one black-filled
 * compound figure, as a Compose ImageVector. The figure is a hollow box whose bottom corners are
 * rounded, shapes rising above the box, and a separate small dot. It is built from one outer
 * boundary plus inner outlines that cut holes in it. getIcon builds the vector on its first call,
 * stores it in cachedVector and returns that same instance afterwards.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object SrLostPropertyIcon {
    /**
     * While this is null, getIcon builds the vector. Because it is public and writable, clearing
     * it forces a rebuild and assigning it replaces the returned vector.
     */
    @JvmField
    var cachedVector: ImageVector? = null

    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }

        val vector = ImageVector.Builder(
            name = "SrLostProperty",
            defaultWidth = 40.0f.dp,
            defaultHeight = 40.0f.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            // Large ring (stroke-width 0.5, thinner stroke)
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // A radius of 19.75 plus half of the 0.5 stroke gives exactly 20, so the ring's
                // outer edge touches x 0, x 40, y 0 and y 40. It is drawn as two half arcs because
                // a single arc that starts and ends at the same point draws nothing.
                moveTo(20.0f, 20.0f)
                moveToRelative(-19.75f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
            }

            // Item outline with small dot
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f
            ) {
                // The path's first subpath is a standalone dot of radius about 0.42 around (12.65,
                // 14.835). It is filled black and is separate from the larger outline that
                // follows.
                moveTo(12.651f, 14.4186f)
                horizontalLineTo(12.6426f)
                curveTo(12.4125f, 14.4186f, 12.2301f, 14.6053f, 12.2301f, 14.8353f)
                curveTo(12.2301f, 15.0654f, 12.4209f, 15.252f, 12.651f, 15.252f)
                curveTo(12.881f, 15.252f, 13.0677f, 15.0654f, 13.0677f, 14.8353f)
                curveTo(13.0677f, 14.6053f, 12.8809f, 14.4186f, 12.651f, 14.4186f)
                close()
                // This is the outer boundary of the large shape. It starts at the box's top-right
                // at y 18.333, climbs the right-hand pieces, passes over an arc, crosses to a
                // tilted quadrilateral on the left, drops to the box top at x 10 and goes round
                // the box's base back to the start.
                moveTo(28.7502f, 18.3332f)
                horizontalLineTo(28.081f)
                lineTo(29.1493f, 14.7007f)
                curveTo(29.2102f, 14.4958f, 29.1051f, 14.2783f, 28.9077f, 14.1974f)
                curveTo(28.7093f, 14.1183f, 28.4836f, 14.1982f, 28.3828f, 14.3866f)
                curveTo(28.2219f, 14.6883f, 27.5353f, 15.0f, 26.6668f, 15.0f)
                curveTo(25.7127f, 15.0f, 25.0001f, 14.56f, 25.0001f, 14.1667f)
                // The arc is a semicircle of radius 1.667 centred at (23.333, 11.667), with y 10
                // at its top. The following steps return along an inner arc of radius 0.833, which
                // makes a band 0.833 wide that ends in a rounded tip at y 12.083.
                lineTo(25.0002f, 11.6667f)
                curveTo(25.0002f, 10.7475f, 24.2527f, 10.0f, 23.3335f, 10.0f)
                curveTo(22.4143f, 10.0f, 21.6668f, 10.7475f, 21.6668f, 11.6667f)
                verticalLineTo(12.0834f)
                curveTo(21.6668f, 12.3133f, 21.8535f, 12.5f, 22.0835f, 12.5f)
                curveTo(22.3136f, 12.5f, 22.5002f, 12.3133f, 22.5002f, 12.0833f)
                verticalLineTo(11.6667f)
                curveTo(22.5002f, 11.2076f, 22.8744f, 10.8334f, 23.3335f, 10.8334f)
                curveTo(23.7926f, 10.8334f, 24.1668f, 11.2076f, 24.1668f, 11.6667f)
                verticalLineTo(14.1667f)
                curveTo(24.1668f, 14.56f, 23.4543f, 15.0f, 22.5001f, 15.0f)
                curveTo(21.6318f, 15.0f, 20.9451f, 14.6883f, 20.7835f, 14.3867f)
                curveTo(20.6834f, 14.1984f, 20.4544f, 14.1201f, 20.2585f, 14.1975f)
                curveTo(20.061f, 14.2783f, 19.956f, 14.4958f, 20.0169f, 14.7009f)
                lineTo(21.0852f, 18.3334f)
                horizontalLineTo(19.6919f)
                lineTo(17.0244f, 12.4034f)
                curveTo(16.8869f, 12.0993f, 16.6402f, 11.8659f, 16.3277f, 11.7476f)
                curveTo(16.0152f, 11.6293f, 15.6761f, 11.6401f, 15.3719f, 11.7767f)
                lineTo(11.5709f, 13.4858f)
                curveTo(10.9434f, 13.7683f, 10.6617f, 14.5101f, 10.9442f, 15.1384f)
                lineTo(12.3809f, 18.3333f)
                horizontalLineTo(10.4167f)
                curveTo(10.1867f, 18.3333f, 10.0f, 18.52f, 10.0f, 18.75f)
                verticalLineTo(26.25f)
                // The box's bottom corners have radius 3.75: this curve goes from (10, 26.25) to
                // (13.75, 30), and the right-hand corner mirrors it at x 29.167.
                curveTo(10.0001f, 28.3175f, 11.6826f, 30.0f, 13.75f, 30.0f)
                horizontalLineTo(25.4167f)
                curveTo(27.4843f, 30.0f, 29.1667f, 28.3175f, 29.1667f, 26.25f)
                verticalLineTo(18.75f)
                curveTo(29.1666f, 18.52f, 28.9801f, 18.3332f, 28.7502f, 18.3332f)
                close()
                // Each subpath from here on (starting at 494, 501, 508 and 517) winds in the
                // opposite direction to the outer boundary. Under the default nonzero fill rule
                // each one therefore cuts a hole rather than adding more fill. This one hollows
                // the piece between x 25 and about 28.
                moveTo(25.0002f, 15.415f)
                curveTo(25.4394f, 15.6749f, 26.0202f, 15.8332f, 26.6668f, 15.8332f)
                curveTo(27.1068f, 15.8332f, 27.5869f, 15.7615f, 28.0143f, 15.6107f)
                lineTo(27.2135f, 18.3332f)
                horizontalLineTo(25.0002f)
                lineTo(25.0002f, 15.415f)
                close()
                moveTo(22.5002f, 15.8332f)
                curveTo(23.1468f, 15.8332f, 23.7278f, 15.6749f, 24.1669f, 15.4148f)
                lineTo(24.1668f, 18.3332f)
                horizontalLineTo(21.9543f)
                lineTo(21.1536f, 15.6107f)
                curveTo(21.5802f, 15.7617f, 22.0602f, 15.8332f, 22.5002f, 15.8332f)
                close()
                // This hole hollows the tilted quadrilateral, leaving a frame around the region
                // that spans roughly (11.7, 14.8) to (18.78, 18.333).
                moveTo(11.7042f, 14.7974f)
                curveTo(11.6092f, 14.5883f, 11.7033f, 14.3408f, 11.9125f, 14.2466f)
                lineTo(15.7132f, 12.5375f)
                curveTo(15.815f, 12.4916f, 15.9283f, 12.4883f, 16.0317f, 12.5275f)
                curveTo(16.135f, 12.5667f, 16.2175f, 12.6441f, 16.2634f, 12.7458f)
                lineTo(18.7766f, 18.3333f)
                horizontalLineTo(13.2942f)
                lineTo(11.7042f, 14.7974f)
                close()
                // This inner outline is inset by 0.833 from the box: x 10 outside against x 10.834
                // inside, and y 18.333 against y 19.167. That leaves walls 0.833 thick, and the
                // inner corners have radius about 2.92.
                moveTo(28.3334f, 26.2499f)
                curveTo(28.3334f, 27.8582f, 27.0251f, 29.1666f, 25.4167f, 29.1666f)
                horizontalLineTo(13.7503f)
                curveTo(12.1419f, 29.1666f, 10.8336f, 27.8582f, 10.8336f, 26.2499f)
                verticalLineTo(19.1667f)
                horizontalLineTo(28.3336f)
                lineTo(28.3334f, 26.2499f)
                close()
            }
        }.build()

        cachedVector = vector
        return vector
    }
}
