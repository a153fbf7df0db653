/*
 * Draws a radius-12 circle centred at (20, 20) in a 40-unit viewport, with a short vertical stem
 * and a small dot inside it. Each of the three parts is its own stroked path with a transparent
 * fill. getIcon builds the vector on its first call, stores it in cachedVector and returns that
 * stored instance on every later call.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object SrIssueIcon {
    /**
     * While this is null, getIcon builds the vector. As a public var, clearing it forces a rebuild
     * and assigning it changes what getIcon returns.
     */
    @JvmField
    var cachedVector: ImageVector? = null

    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }
        val vector = ImageVector.Builder(
            name = "SrIssue",
            defaultWidth = 40.0f.dp,
            defaultHeight = 40.0f.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f
        ).apply {
            // Circle outline
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The circle is built from four quarter-circle cubics between the top (20, 8),
                // right (32, 20), bottom (20, 32) and left (8, 20) points.
                moveTo(20.0f, 8.0f)
                verticalLineTo(8.0f)
                // The control offset 6.628 is 12 × 0.5523, the usual factor for approximating a
                // quarter circle with one cubic curve.
                curveTo(26.628f, 8.0f, 32.0f, 13.372f, 32.0f, 20.0f)
                verticalLineTo(20.0f)
                curveTo(32.0f, 26.628f, 26.628f, 32.0f, 20.0f, 32.0f)
                verticalLineTo(32.0f)
                curveTo(13.372f, 32.0f, 8.0f, 26.628f, 8.0f, 20.0f)
                verticalLineTo(20.0f)
                curveTo(8.0f, 13.372f, 13.372f, 8.0f, 20.0f, 8.0f)
                close()
            }

            // Exclamation stem
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The stem runs from y 20.667 up to y 14, a length of 6.667. Its round caps reach
                // a further 0.75 (half the 1.5 stroke) past each end.
                moveTo(20.0f, 20.6667f)
                verticalLineTo(14.0f)
            }

            // Exclamation dot
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Four cubics trace a loop of radius about 0.333 around (20, 25.667). Because the
                // fill is transparent, the 1.5 stroke around that loop renders as a dot about 2.17
                // units across (0.667 + 1.5).
                moveTo(19.9987f, 25.3333f)
                curveTo(19.8147f, 25.3333f, 19.6653f, 25.4827f, 19.6667f, 25.6667f)
                curveTo(19.6667f, 25.8507f, 19.816f, 26.0f, 20.0f, 26.0f)
                curveTo(20.184f, 26.0f, 20.3333f, 25.8507f, 20.3333f, 25.6667f)
                curveTo(20.3333f, 25.4827f, 20.184f, 25.3333f, 19.9987f, 25.3333f)
            }
        }.build()

        cachedVector = vector
        return vector
    }
}
