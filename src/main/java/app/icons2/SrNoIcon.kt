/*
 * Builds and caches a 40 by 40 icon of a diagonal cross inside a circle, drawn as three black
 * strokes 1.5 wide with transparent fills. The first call assembles the image and stores it, and
 * later calls return that stored instance.
 */
package app.icons2

import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object SrNoIcon {
    private var cached: ImageVector? = null
    fun getSrNoIcon(nyc: Nyc311): ImageVector {
        val existing = cached
        if (existing != null) return existing
        return ImageVector.Builder(name = "SrNo", defaultWidth = 40.0.dp, defaultHeight = 40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Both diagonals pass through the centre (20, 20). Each end lies about 3.77 units
                // from the centre on both axes, so the two strokes cross at their midpoints.
                moveTo(23.7734f, 16.2266f)
                lineTo(16.2267f, 23.7732f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(23.7734f, 23.7732f)
                lineTo(16.2267f, 16.2266f)
            }
            // The fill type only matters for filled areas, and this path's fill is fully
            // transparent, so EvenOdd draws the same as NonZero here.
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The circle has radius 12 about (20, 20) and is built from four cubic quarter
                // arcs. Each control point sits 6.628 from its end point, which is 12 times the
                // usual 0.5523 circle factor. The verticalLineTo calls repeat the current y, so
                // they do not move the pen.
                moveTo(20.0f, 32.0f)
                verticalLineTo(32.0f)
                curveTo(13.372f, 32.0f, 8.0f, 26.628f, 8.0f, 20.0f)
                verticalLineTo(20.0f)
                curveTo(8.0f, 13.372f, 13.372f, 8.0f, 20.0f, 8.0f)
                verticalLineTo(8.0f)
                curveTo(26.628f, 8.0f, 32.0f, 13.372f, 32.0f, 20.0f)
                verticalLineTo(20.0f)
                curveTo(32.0f, 26.628f, 26.628f, 32.0f, 20.0f, 32.0f)
                close()
            }
        }.build().also { cached = it }
    }
}
