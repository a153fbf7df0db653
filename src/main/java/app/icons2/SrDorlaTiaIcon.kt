/*
 * Builds a 40 by 40 dp vector image of an outer ring, two overlapping pointed panels and a
 * vertical line through them, and caches it in a file-private variable so the builder runs only on
 * the first call to getSrDorlaTiaIcon. All strokes are black on a transparent fill; the ring uses
 * a thin 0.5-unit stroke and the rest use 1.5 units. The panels are mirror images about x 20, with
 * the second shifted 6.891 units below the first.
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
 * Private to this file, so it shares no state with the other icon caches; it stays null until the
 * first build.
 */
private var cachedIcon: ImageVector? = null

fun Nyc311.getSrDorlaTiaIcon(): ImageVector {
    // Returns the stored image if present; otherwise it builds the image and stores it via also.
    return cachedIcon ?: ImageVector.Builder(
        name = "SrDorlaTia",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The relative move lands at (0.25, 20). Two half arcs with a 39.5-unit chord, the
            // full diameter, go to (39.75, 20) and back, giving a circle of radius 19.75 about
            // (20, 20) whose 0.25 half-stroke reaches exactly the viewport edges at 0 and 40.
            moveTo(20f, 20f)
            moveToRelative(-19.75f, 0f)
            arcToRelative(19.75f, 19.75f, 0f, isMoreThanHalf = true, isPositiveArc = true, 39.5f, 0f)
            arcToRelative(19.75f, 19.75f, 0f, isMoreThanHalf = true, isPositiveArc = true, -39.5f, 0f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Subpath whose curve starts and ends at (20, 10), with one control point off by only
            // 0.0001, so it has no length; the real outline begins at the next moveTo.
            moveTo(20f, 10.0f)
            curveTo(19.9999f, 10.0f, 20.0f, 10.0f, 20.0f, 10.0f)
            close()
            moveTo(20.0f, 10.0f)
            // Left-pointing panel: from (20, 10) out to a point near x 10 at y about 13.79, then
            // back to (19.9999, 17.5811). The following lineTo supplies the straight right edge
            // along x 20.
            curveTo(18.124f, 10.0f, 16.513f, 10.0875f, 14.8896f, 10.1758f)
            curveTo(14.248f, 10.2106f, 13.6044f, 10.2456f, 12.9417f, 10.2753f)
            curveTo(12.5649f, 10.2922f, 12.2025f, 10.434f, 11.9299f, 10.6947f)
            curveTo(11.0437f, 11.5422f, 10.0f, 12.7519f, 10.0f, 13.7905f)
            curveTo(10.0f, 14.8231f, 10.996f, 15.8756f, 11.8984f, 16.8047f)
            curveTo(12.1945f, 17.1095f, 12.5965f, 17.29f, 13.0209f, 17.3093f)
            curveTo(13.6557f, 17.3383f, 14.2736f, 17.3718f, 14.8896f, 17.4053f)
            curveTo(16.513f, 17.4935f, 18.1239f, 17.5811f, 19.9999f, 17.5811f)
            moveTo(20.0f, 10.0f)
            lineTo(19.9999f, 17.5811f)
            moveTo(19.9999f, 17.5811f)
            curveTo(19.9999f, 17.5811f, 19.9999f, 17.5811f, 19.9999f, 17.5811f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // The same zero-length subpath pattern, placed at (20, 16.891), the lower panel's top
            // corner on the x 20 line.
            moveTo(20f, 16.891f)
            curveTo(20.0f, 16.891f, 20.0f, 16.891f, 20.0f, 16.891f)
            close()
            moveTo(20.0f, 16.891f)
            // Mirror of the upper panel about x 20 (10 becomes 30, 14.8896 becomes 25.1103), moved
            // down by 6.891. Its top at y 16.891 therefore overlaps the upper panel's bottom at
            // 17.5811 by 0.69.
            curveTo(21.876f, 16.891f, 23.4869f, 16.9785f, 25.1103f, 17.0667f)
            curveTo(25.7519f, 17.1016f, 26.3957f, 17.1366f, 27.0583f, 17.1663f)
            curveTo(27.4351f, 17.1832f, 27.7974f, 17.325f, 28.07f, 17.5857f)
            curveTo(28.9562f, 18.4332f, 30.0f, 19.6429f, 30.0f, 20.6815f)
            curveTo(30.0f, 21.7141f, 29.0039f, 22.7666f, 28.1016f, 23.6957f)
            curveTo(27.8055f, 24.0005f, 27.4035f, 24.181f, 26.9791f, 24.2003f)
            curveTo(26.3442f, 24.2293f, 25.7264f, 24.2628f, 25.1103f, 24.2963f)
            curveTo(23.4869f, 24.3845f, 21.8761f, 24.4721f, 20.0001f, 24.4721f)
            moveTo(20.0f, 16.891f)
            lineTo(20.0001f, 24.4721f)
            moveTo(20.0001f, 24.4721f)
            curveTo(20.0001f, 24.4721f, 20.0001f, 24.4721f, 20.0001f, 24.4721f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Sign pole
            moveTo(20.0f, 10.0744f)
            // Vertical line at x 20 from y 10.0744 to 29.5306; its round caps extend 0.75 past
            // each end, so it covers about y 9.32 to 30.28.
            verticalLineTo(29.5306f)
        }
    }.build().also { cachedIcon = it }
}
