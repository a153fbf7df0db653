/*
 * Draws a small ring with a stem hanging below it, inside a radius-12 circle centred at (20, 20),
 * using three stroked paths in one Compose ImageVector. getIcon builds the vector on its first
 * call, stores it in cachedVector and returns that same stored instance afterwards.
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

object SrLocationIcon {
    /**
     * A null value makes getIcon build the vector. As a public var, clearing it forces a rebuild
     * and assigning it replaces the returned vector.
     */
    @JvmField
    var cachedVector: ImageVector? = null


    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }

        val vector = ImageVector.Builder(
            name = "SrLocation",
            defaultWidth = 40.0f.dp,
            defaultHeight = 40.0f.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Small inner circle/ring
                moveTo(22.4667f, 14.3547f)
                // The ring's centre is (20, 16.821) and its radius is about 3.488. The start point
                // (22.467, 14.355) is 2.467 off the centre on both axes, which puts it on the 45°
                // diagonal, and the four curves step round the ring from there.
                curveTo(23.8293f, 15.7173f, 23.8293f, 17.9267f, 22.4667f, 19.288f)
                curveTo(21.104f, 20.6493f, 18.8947f, 20.6507f, 17.5333f, 19.288f)
                curveTo(16.172f, 17.9253f, 16.1707f, 15.716f, 17.5333f, 14.3547f)
                curveTo(18.896f, 12.9933f, 21.104f, 12.992f, 22.4667f, 14.3547f)
            }

            // Vertical stem
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The stem starts at y 20.309, which is the ring's bottom (16.821 + 3.488), so the
                // stem meets the ring without a gap. It ends 5.85 units lower.
                moveTo(20.0f, 20.3094f)
                verticalLineTo(26.1548f)
            }

            // Outer circle (r=12 centered at 20,20)
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The relative move goes to (8, 20). A single arc whose start and end points are
                // the same draws nothing, so the circle is made of two half arcs: the first spans
                // 24 units to (32, 20) and the second returns to (8, 20).
                moveTo(20.0f, 20.0f)
                moveToRelative(-12.0f, 0.0f)
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, 24.0f, 0.0f)
                arcToRelative(12.0f, 12.0f, 0.0f, true, true, -24.0f, 0.0f)
            }
        }.build()

        cachedVector = vector
        return vector
    }

}
