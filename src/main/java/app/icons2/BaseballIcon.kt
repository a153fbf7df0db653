/*
 * Builds a 24 by 24 dp vector image from three stroked paths and caches it in a file-private
 * variable, so only the first call to getBaseballIcon runs the builder and later calls return the
 * same ImageVector instance. Every path has a fully transparent fill (alpha 0), so only the
 * 1.5-unit dark gray strokes with round caps and joins show. The body reads nothing from the
 * Nyc311 receiver; the receiver only scopes the function name.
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
 * Private to this file, so each icon file keeps its own cache; it stays null until the first build
 * stores a result.
 */
private var cachedIcon: ImageVector? = null

fun Nyc311.getBaseballIcon(): ImageVector {
    // The elvis operator returns the cached value when it is set; otherwise the builder runs, and
    // also stores the result before returning it.
    return cachedIcon ?: ImageVector.Builder(
        name = "Baseball",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Four quarter-curves through (21.26, 14.58), (21.26, 17.66), (18.19, 17.66) and
            // (18.19, 14.58) approximate a circle centred near (19.72, 16.12) with a radius of
            // about 2.17, since each point lies 1.537 from the centre on both axes.
            moveTo(21.2606f, 14.5835f)
            curveTo(22.1092f, 15.4321f, 22.1092f, 16.808f, 21.2606f, 17.6566f)
            curveTo(20.412f, 18.5052f, 19.0361f, 18.5052f, 18.1875f, 17.6566f)
            curveTo(17.3389f, 16.808f, 17.3389f, 15.4321f, 18.1875f, 14.5835f)
            curveTo(19.0361f, 13.7349f, 20.412f, 13.7349f, 21.2606f, 14.5835f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Closed outline of a long tapered shape running from near (2, 19) at the lower left
            // up to about (21, 3); the EvenOdd fill rule has no visible effect because the fill is
            // transparent.
            moveTo(9.932f, 16.034f)
            lineTo(6.633f, 19.333f)
            lineTo(6.741f, 19.441f)
            curveTo(7.267f, 19.967f, 7.267f, 20.821f, 6.741f, 21.347f)
            // verticalLineTo to the current y adds a zero-length segment and leaves the outline's
            // shape unchanged, as do the other verticalLineTo calls in this path that repeat the
            // current y.
            verticalLineTo(21.347f)
            curveTo(6.215f, 21.873f, 5.361f, 21.873f, 4.835f, 21.347f)
            lineTo(2.497f, 19.01f)
            curveTo(1.971f, 18.484f, 1.971f, 17.63f, 2.497f, 17.104f)
            verticalLineTo(17.104f)
            curveTo(3.023f, 16.578f, 3.877f, 16.578f, 4.403f, 17.104f)
            lineTo(4.511f, 17.212f)
            lineTo(7.81f, 13.913f)
            lineTo(8.644f, 12.679f)
            curveTo(10.992f, 9.205f, 13.666f, 5.964f, 16.631f, 3.0f)
            verticalLineTo(3.0f)
            curveTo(17.689f, 1.942f, 19.49f, 2.028f, 20.653f, 3.191f)
            verticalLineTo(3.191f)
            curveTo(21.816f, 4.354f, 21.902f, 6.155f, 20.844f, 7.213f)
            verticalLineTo(7.213f)
            curveTo(17.88f, 10.177f, 14.639f, 12.852f, 11.165f, 15.2f)
            lineTo(9.932f, 16.034f)
            verticalLineTo(16.034f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Separate short stroke whose ends lie within a few thousandths of the outline's
            // corners at (9.932, 16.034) and (7.81, 13.913), drawing a line across the shape where
            // its narrow part meets the wide part.
            moveTo(9.9301f, 16.03f)
            lineTo(7.8101f, 13.91f)
        }
    }.build().also { cachedIcon = it }
}
