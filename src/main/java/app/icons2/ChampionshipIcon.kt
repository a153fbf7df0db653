/*
 * Builds a 24 by 24 outline of a cup with two side handles on a rounded base the first time
 * championshipIcon is read, then returns that cached ImageVector on every later read. The cache is
 * a file-private var that is filled through also after build. Each path has a transparent fill and
 * a 1.5-unit dark gray round-capped stroke. The paths are added as the cup body, the left handle,
 * the right handle, the base and a stem that joins the cup to the base.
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

/**
 * Null until the first read builds the icon. The variable is private to this file, so it is
 * separate from the same-named caches in the other icon files.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.championshipIcon: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Championship",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // Closed cup body: a flat top from x 8 to 16 at y 3 with corners of radius 1, straight
            // sides down to y 10, and a half-circle bottom of radius 5 centred on (12, 10) that
            // reaches its lowest point at (12, 15).
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(8.0f, 3.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 3.0f, 17.0f, 3.4477f, 17.0f, 4.0f)
                verticalLineTo(10.0f)
                // The control offset 2.7614 equals 0.5523 × 5, the usual cubic approximation of a
                // quarter circle with radius 5.
                curveTo(17.0f, 12.7614f, 14.7614f, 15.0f, 12.0f, 15.0f)
                verticalLineTo(15.0f)
                curveTo(9.2386f, 15.0f, 7.0f, 12.7614f, 7.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(7.0f, 3.4477f, 7.4477f, 3.0f, 8.0f, 3.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The handle starts where the cup's round bottom meets y 12. For a circle centred
                // at (12, 10) with radius 5, x = 12 − √(25 − 4) ≈ 7.4167. From there a radius-4
                // arc runs out to x 3 and the handle climbs to y 5.
                moveTo(7.4167f, 12.0f)
                horizontalLineTo(7.0f)
                curveTo(4.7909f, 12.0f, 3.0f, 10.2091f, 3.0f, 8.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 5.4477f, 3.4477f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(7.0f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Mirror of the left handle. The start at x 16.5831 is about 12 + 4.583, where the
                // cup's curve meets y 12.
                moveTo(16.5831f, 12.0f)
                horizontalLineTo(17.0f)
                curveTo(19.2092f, 12.0f, 21.0f, 10.2091f, 21.0f, 8.0f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 5.4477f, 20.5523f, 5.0f, 20.0f, 5.0f)
                horizontalLineTo(17.0f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Closed base spanning y 18 to 21, with slanted ends and rounded corners. It is
                // narrower at the top (8.33 to 15.67) than at the bottom (8.0 to 16.0).
                moveTo(15.6659f, 18.0f)
                horizontalLineTo(8.3341f)
                curveTo(7.9036f, 18.0f, 7.5215f, 18.2754f, 7.3854f, 18.6838f)
                lineTo(7.0521f, 19.6838f)
                curveTo(6.9504f, 19.9887f, 7.0016f, 20.3239f, 7.1895f, 20.5847f)
                curveTo(7.3774f, 20.8455f, 7.6793f, 21.0f, 8.0007f, 21.0f)
                horizontalLineTo(15.9992f)
                curveTo(16.3207f, 21.0f, 16.6225f, 20.8455f, 16.8104f, 20.5847f)
                curveTo(16.9984f, 20.3239f, 17.0495f, 19.9887f, 16.9479f, 19.6838f)
                lineTo(16.6146f, 18.6838f)
                curveTo(16.4784f, 18.2754f, 16.0963f, 18.0f, 15.6659f, 18.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Stem from the cup's lowest point at y 15 to the top edge of the base at y 18.
                moveTo(12.0f, 15.0f)
                verticalLineTo(18.0f)
            }
        }.build().also { cachedIcon = it }
    }
