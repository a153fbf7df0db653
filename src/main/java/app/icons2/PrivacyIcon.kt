/*
 * Builds a cached 24 by 24 vector of 2-wide black strokes: two short horizontal lines, followed by
 * one closed outline drawn around them. The paths are drawn in order, so the outline is laid down
 * last. Because every path shares the same colour, that order does not change how the icon looks.
 * The vector is built once, on first read, and then reused from the file-private field.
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
 * Stores the vector after it has been built once. It is private to the file, so it stays apart
 * from the other icon files' caches.
 */
private var icon: ImageVector? = null

/**
 * Returns the cached vector if it exists. Otherwise it builds the vector and stores it through
 * also, and the receiver is not used.
 */
val Nyc311.privacy: ImageVector
    get() = icon ?: ImageVector.Builder(
        name = "Privacy",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Draws the first of two horizontal lines, from x 8.5 to 15.5 at y 9.5. The second line, 4
        // units lower, has the same span.
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(8.5f, 9.5f)
            horizontalLineTo(15.5f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(8.5f, 13.5f)
            horizontalLineTo(15.5f)
        }
        // EvenOdd is the only fill rule in these files that is not NonZero. The fill has zero
        // alpha, though, so the choice does not change what is drawn.
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Traces a closed outline that starts on the right side at (20, 11.24) and curves down
            // to a narrow bottom near (12, 21). It then climbs the left side to y 7.21 and rises
            // along straight edges to a rounded peak near (12, 3). From there it comes back down
            // the right side, and close() joins it to the start.
            moveTo(20f, 11.242f)
            curveTo(20f, 15.61f, 16.843f, 19.704f, 12.52f, 20.928f)
            curveTo(12.182f, 21.024f, 11.818f, 21.024f, 11.48f, 20.928f)
            curveTo(7.157f, 19.705f, 4f, 15.61f, 4f, 11.242f)
            verticalLineTo(7.214f)
            curveTo(4f, 6.402f, 4.491f, 5.67f, 5.243f, 5.363f)
            lineTo(10.107f, 3.373f)
            curveTo(11.321f, 2.876f, 12.681f, 2.876f, 13.894f, 3.373f)
            lineTo(18.758f, 5.363f)
            curveTo(19.509f, 5.67f, 20f, 6.402f, 20f, 7.214f)
            verticalLineTo(11.242f)
            close()
        }
    }.build().also { icon = it }
