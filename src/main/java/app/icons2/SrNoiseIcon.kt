/*
 * Builds and caches a 40 by 40 icon made of a thin ring around the whole viewport, a speaker drawn
 * as a box and a flared cone, and three zigzag strokes to its right. Every path is a black stroke
 * with a transparent fill. The ring uses width 0.5 with butt caps, and the rest use width 1.5 with
 * round caps and joins. The first call builds the image and stores it, and later calls return that
 * same instance.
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

object SrNoiseIcon {
    private var cached: ImageVector? = null
    fun getSrNoiseIcon(nyc: Nyc311): ImageVector {
        val existing = cached
        if (existing != null) return existing
        return ImageVector.Builder(name = "SrNoise", defaultWidth = 40.0.dp, defaultHeight = 40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 0.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The ring starts at the centre and steps left by its radius to (0.25, 20). A
                // radius of 19.75 plus half the 0.5 stroke puts the ring's outer edge exactly at 0
                // and 40.
                moveTo(20.0f, 20.0f)
                moveToRelative(-19.75f, 0.0f)
                // Two half-circle arcs are needed because an arc whose end point equals its start
                // point draws nothing, so a single full-turn arc would leave the ring empty.
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The box spans x 10 to 13.11 and y 16.22 to 23.33. The cone in the next path
                // shares that right edge and widens to y 12.67 and 26.89 at x 19.78.
                moveTo(13.1111f, 16.2231f)
                horizontalLineTo(10.0f)
                verticalLineTo(23.3343f)
                horizontalLineTo(13.1111f)
                verticalLineTo(16.2231f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(19.7778f, 26.8898f)
                lineTo(13.1111f, 23.3342f)
                verticalLineTo(16.2231f)
                lineTo(19.7778f, 12.6675f)
                verticalLineTo(26.8898f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The middle zigzag runs from x 22.95 to 30 near y 20. The two after it are mirror
                // images about y 20: each pair of matching y values sums to 40, for example
                // 24.5804 and 15.4196.
                moveTo(22.9458f, 19.8604f)
                lineTo(26.6952f, 18.1262f)
                lineTo(26.1627f, 21.7786f)
                lineTo(30.0001f, 19.9191f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(22.8889f, 24.5804f)
                lineTo(27.0321f, 25.992f)
                lineTo(24.9574f, 28.4951f)
                lineTo(28.5014f, 30.0f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(22.8889f, 15.4196f)
                lineTo(27.0321f, 14.008f)
                lineTo(24.9574f, 11.5049f)
                lineTo(28.5014f, 10.0f)
            }
        }.build().also { cached = it }
    }
}
