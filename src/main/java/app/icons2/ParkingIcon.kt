/*
 * Builds a 19 by 17 dp vector image from one stroked path inside an untransformed group and caches
 * it in a file-private variable, so only the first call to getParkingIcon runs the builder. The
 * path is made of several subpaths: each moveTo lifts the pen, so two dashes, an open roof line
 * and a closed lower outline are drawn as separate 1.75-unit black, round-capped strokes. The fill
 * is transparent, so nothing inside the outline is painted.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Null until the first call; because it is private and top-level, it is separate from the
 * same-named caches in the other icon files.
 */
private var cachedIcon: ImageVector? = null

fun Nyc311.getParkingIcon(): ImageVector {
    // Returns the cached image when present; otherwise it builds one and stores it through also
    // before returning it.
    return cachedIcon ?: ImageVector.Builder(
        name = "Parking",
        defaultWidth = 19.0.dp,
        defaultHeight = 17.0.dp,
        viewportWidth = 19f,
        viewportHeight = 17f
    ).apply {
        // A group with no arguments keeps rotation 0, scale 1 and no translation, so the path
        // coordinates are used in viewport units as written.
        group {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.75f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Car body
                moveTo(3.5424f, 9.4375f)
                // Left dash from x 3.5424 to 6.0848 at y 9.4375; the right dash from 12.8644 to
                // 15.4068 mirrors it about x 9.4746, the midpoint of the outline's edges at x 1
                // and 17.9492.
                horizontalLineTo(6.0848f)
                // Open roof line: it starts at the left edge at y 5.6875, dips to y 6.625, rises
                // to a flat top at y 1 between x 6.34 and 12.60, then mirrors down and out to the
                // right edge; it is never closed, so its two ends stay apart.
                moveTo(1.0f, 5.6875f)
                lineTo(2.6949f, 6.625f)
                lineTo(3.7717f, 3.0513f)
                curveTo(3.994f, 2.3137f, 4.1051f, 1.9448f, 4.3113f, 1.6722f)
                curveTo(4.4933f, 1.4314f, 4.727f, 1.245f, 4.9911f, 1.1301f)
                curveTo(5.2901f, 1.0f, 5.6416f, 1.0f, 6.3444f, 1.0f)
                horizontalLineTo(12.6047f)
                curveTo(13.3076f, 1.0f, 13.659f, 1.0f, 13.958f, 1.1301f)
                curveTo(14.2221f, 1.245f, 14.4559f, 1.4314f, 14.6379f, 1.6722f)
                curveTo(14.844f, 1.9448f, 14.9552f, 2.3137f, 15.1774f, 3.0513f)
                lineTo(16.2542f, 6.625f)
                lineTo(17.9492f, 5.6875f)
                moveTo(12.8644f, 9.4375f)
                horizontalLineTo(15.4068f)
                // Closed lower outline spanning y 6.625 to 16 with rounded corners; the inward
                // curves near x 5.2 and 13.7 lift the bottom edge to y 13.6562 between them.
                moveTo(5.0678f, 6.625f)
                horizontalLineTo(13.8814f)
                curveTo(15.3052f, 6.625f, 16.0171f, 6.625f, 16.561f, 6.9315f)
                curveTo(17.0394f, 7.2012f, 17.4283f, 7.6315f, 17.6721f, 8.1607f)
                curveTo(17.9492f, 8.7623f, 17.9492f, 9.5499f, 17.9492f, 11.125f)
                verticalLineTo(13.6562f)
                curveTo(17.9492f, 14.0919f, 17.9492f, 14.3097f, 17.9166f, 14.4908f)
                curveTo(17.7828f, 15.2346f, 17.2573f, 15.816f, 16.5849f, 15.964f)
                curveTo(16.4212f, 16.0f, 16.2243f, 16.0f, 15.8305f, 16.0f)
                horizontalLineTo(15.4068f)
                curveTo(14.4707f, 16.0f, 13.7119f, 15.1605f, 13.7119f, 14.125f)
                curveTo(13.7119f, 13.8661f, 13.5222f, 13.6562f, 13.2881f, 13.6562f)
                horizontalLineTo(5.661f)
                curveTo(5.427f, 13.6562f, 5.2373f, 13.8661f, 5.2373f, 14.125f)
                curveTo(5.2373f, 15.1605f, 4.4784f, 16.0f, 3.5424f, 16.0f)
                horizontalLineTo(3.1186f)
                curveTo(2.7249f, 16.0f, 2.528f, 16.0f, 2.3642f, 15.964f)
                curveTo(1.6919f, 15.816f, 1.1663f, 15.2346f, 1.0326f, 14.4908f)
                curveTo(1.0f, 14.3097f, 1.0f, 14.0919f, 1.0f, 13.6562f)
                verticalLineTo(11.125f)
                curveTo(1.0f, 9.5499f, 1.0f, 8.7623f, 1.2771f, 8.1607f)
                curveTo(1.5208f, 7.6315f, 1.9098f, 7.2012f, 2.3882f, 6.9315f)
                curveTo(2.932f, 6.625f, 3.6439f, 6.625f, 5.0678f, 6.625f)
                // The last curve already ends at (5.0678, 6.625), this subpath's start, so close
                // only finishes the outline with a join instead of two open caps.
                close()
            }
        }
    }.build().also { cachedIcon = it }
}
