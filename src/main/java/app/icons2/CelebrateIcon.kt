/*
 * Builds a 24 by 24 outline icon the first time the celebrateIcon extension property is read, and
 * keeps it in a file-private cache so later reads return the same ImageVector without rebuilding
 * it. The getter checks the cache first. On a miss it runs ImageVector.Builder, adds its paths in
 * drawing order, builds the result and stores it through also before returning it. Every path has
 * a transparent fill and a 2-unit dark gray stroke with round caps, so only outlines show: a
 * closed wedge at lower left, three clusters of four short dashes, two curved strokes and one
 * short diagonal.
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
 * Holds the icon once it has been built; null means the getter has not run yet. Because this is a
 * private top-level declaration, it is visible only in this file, and each icon file keeps its own
 * separate cache under the same name.
 */
private var cachedIcon: ImageVector? = null

/**
 * The getter never reads its Nyc311 receiver; the receiver only scopes the property so that
 * callers write Nyc311.celebrateIcon. Every read after the first returns the same cached instance.
 */
public val Nyc311.celebrateIcon: ImageVector
    get() {
        // The !! is required because Kotlin will not smart-cast a mutable top-level var after a
        // null check. The check and the return are two separate reads of the variable.
        if (cachedIcon != null) return cachedIcon!!
        // The viewport and the default size are both 24, so one path unit equals one dp at the
        // default size. Setting autoMirror to false keeps the drawing unflipped in right-to-left
        // layouts.
        return ImageVector.Builder(
            name = "Celebrate2",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // Color(0) is a fully transparent packed ARGB value, so the fill paints nothing and
            // the EvenOdd rule changes nothing visible; only the opaque 0xFF323232 dark gray
            // stroke appears.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Traces a closed wedge that starts near the middle right, runs down-left to a
                // rounded tip near (4, 20), goes up to a rounded corner near (8.2, 9.6), crosses
                // to a rounded corner near (14.1, 15.6) and returns to the start.
                moveTo(13.8723f, 16.5757f)
                lineTo(6.2927f, 20.3655f)
                curveTo(5.53f, 20.7469f, 4.6087f, 20.5974f, 4.0057f, 19.9943f)
                // The target y equals the current y of 19.9943, so this segment has zero length
                // and adds no visible stroke between the two tip curves.
                verticalLineTo(19.9943f)
                curveTo(3.4026f, 19.3913f, 3.2531f, 18.47f, 3.6345f, 17.7073f)
                // This is the long straight edge from the tip up to (7.42, 10.13). The two curves
                // after it round the top corner before the edge heads toward (14.13, 14.97).
                lineTo(7.4243f, 10.1277f)
                curveTo(7.568f, 9.8401f, 7.8413f, 9.6392f, 8.1586f, 9.5878f)
                curveTo(8.4759f, 9.5363f, 8.7986f, 9.6404f, 9.0259f, 9.8678f)
                lineTo(14.1322f, 14.9741f)
                curveTo(14.3595f, 15.2014f, 14.4637f, 15.5241f, 14.4122f, 15.8414f)
                curveTo(14.3607f, 16.1587f, 14.1598f, 16.4319f, 13.8723f, 16.5757f)
                // The last curve already ends on the starting point, and close() joins the ends so
                // the stroke draws a round join there instead of two separate caps.
                close()
            }
            // This path and the next three are 0.5-unit segments placed 2 units from the point (5,
            // 5), one each above, below, right and left of it, each running toward that centre.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Each round cap extends 1 unit past its end on a 2-unit stroke, so this segment
                // from y 3 to 3.5 renders as a rounded dash 2 wide and 2.5 tall, covering y 2 to
                // 4.5.
                moveTo(5.0f, 3.0f)
                verticalLineTo(3.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Lower dash of the cluster, drawn from y 7 up to 6.5 so that it points back
                // toward (5, 5).
                moveTo(5.0f, 7.0f)
                verticalLineTo(6.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Right dash of the cluster, drawn from x 7 leftward to 6.5.
                moveTo(7.0f, 5.0f)
                horizontalLineTo(6.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(3.0f, 5.0f)
                horizontalLineTo(3.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // Open curve from (12, 3) down to (12, 7). Two cubic segments bulge right to about
                // x 13 near y 4.3, and then a straight line slants back to x 12 at the bottom end.
                moveTo(12.0f, 3.0f)
                curveTo(12.5064f, 3.2532f, 12.8797f, 3.7117f, 13.025f, 4.2589f)
                curveTo(13.1704f, 4.8061f, 13.0737f, 5.3894f, 12.7596f, 5.8605f)
                lineTo(12.0f, 7.0f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The same stroke turned on its side: a straight segment rises from (17, 12) to
                // (18.14, 11.24), and then two curves arc upward to about y 10.8 and come back
                // down to end at (21, 12).
                moveTo(17.0f, 12.0f)
                lineTo(18.1395f, 11.2403f)
                curveTo(18.6106f, 10.9263f, 19.1939f, 10.8296f, 19.7411f, 10.975f)
                curveTo(20.2883f, 11.1203f, 20.7468f, 11.4936f, 21.0f, 12.0f)
            }
            // Second cluster of four 0.5-unit dashes, centred on (19, 19) and laid out exactly
            // like the set around (5, 5).
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(19.0f, 17.0f)
                verticalLineTo(17.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(19.0f, 21.0f)
                verticalLineTo(20.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(21.0f, 19.0f)
                horizontalLineTo(20.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(17.0f, 19.0f)
                horizontalLineTo(17.5f)
            }
            // Third cluster of four dashes, centred on (19, 5), with each dash again starting 2
            // units out and ending 1.5 units from the centre.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(19.0f, 3.0f)
                verticalLineTo(3.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(19.0f, 7.0f)
                verticalLineTo(6.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(21.0f, 5.0f)
                horizontalLineTo(20.5f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(17.0f, 5.0f)
                horizontalLineTo(17.5f)
            }
            // Added last, so it is drawn on top: a diagonal from (14, 10) up-right to (15, 9),
            // about 1.41 units long before the round caps add 1 unit at each end.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(14.0f, 10.0f)
                lineTo(15.0f, 9.0f)
            }
        }.build().also { cachedIcon = it }
    }
