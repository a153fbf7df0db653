/*
 * Builds a 24 by 24 dp dial-like vector image from ten stroked paths in one untransformed group
 * and caches it in a file-private variable, so only the first call to getParkingTicketPaymentIcon
 * runs the builder. All strokes are 2 units wide, black and round-capped, over a transparent fill.
 * The outer circle, hub, tick marks and needle share one centre at (11, 12), and each tick's outer
 * end and the needle's tip sit on the outer circle's radius of 10, so moving any of them means
 * recomputing its points from that centre.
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
 * Private to this file, so it is separate from the other icon caches; it stays null until the
 * builder result is stored.
 */
private var cachedIcon: ImageVector? = null

fun Nyc311.getParkingTicketPaymentIcon(): ImageVector {
    // The elvis operator returns the cached image, or builds one and saves it with also before
    // returning it.
    return cachedIcon ?: ImageVector.Builder(
        name = "ParkingTicketPayment",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // A group with default arguments applies no rotation, scaling or translation, so every
        // path inside uses raw viewport units.
        group {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Circle of radius 10 about (11, 12): the four points lie 7.071 from the centre on
                // each axis, and 7.071 × √2 ≈ 10. With half of the 2-unit stroke outside, it spans
                // x 0 to 22 and y 1 to 23, inside the 24-unit viewport.
                moveTo(18.0716f, 4.9289f)
                curveTo(21.9769f, 8.8342f, 21.9769f, 15.1658f, 18.0716f, 19.0711f)
                curveTo(14.1664f, 22.9763f, 7.8348f, 22.9763f, 3.9295f, 19.0711f)
                curveTo(0.0243f, 15.1658f, 0.0243f, 8.8342f, 3.9295f, 4.9289f)
                curveTo(7.8348f, 1.0237f, 14.1664f, 1.0237f, 18.0716f, 4.9289f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Open curve across the lower part of the circle. It starts and ends about 9.86
                // from the centre, just inside the rim, and runs flat at y 17.5556 between x 8.31
                // and 13.69 because the middle curve's control points lie on that line.
                moveTo(17.0143f, 19.8122f)
                curveTo(16.8177f, 19.3167f, 16.5121f, 18.8722f, 16.121f, 18.51f)
                curveTo(15.4599f, 17.8967f, 14.5955f, 17.5556f, 13.6932f, 17.5556f)
                curveTo(12.1888f, 17.5556f, 9.811f, 17.5556f, 8.3066f, 17.5556f)
                curveTo(7.4044f, 17.5556f, 6.5399f, 17.8967f, 5.8777f, 18.51f)
                curveTo(5.4866f, 18.8722f, 5.1821f, 19.3167f, 4.9844f, 19.8122f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Small hub circle about the same (11, 12) centre, with a radius of about 2.22
                // (1.5713 × √2).
                moveTo(12.5713f, 10.4286f)
                curveTo(13.4391f, 11.2965f, 13.4391f, 12.7035f, 12.5713f, 13.5713f)
                curveTo(11.7034f, 14.4392f, 10.2964f, 14.4392f, 9.4286f, 13.5713f)
                curveTo(8.5608f, 12.7035f, 8.5608f, 11.2965f, 9.4286f, 10.4286f)
                curveTo(10.2964f, 9.5608f, 11.7034f, 9.5608f, 12.5713f, 10.4286f)
            }
            // Dial tick marks
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top tick, running from the rim at (11, 2) inward to y 4.2222, directly above the
                // centre.
                moveTo(11.0001f, 2.0f)
                verticalLineTo(4.2222f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Tick 30 degrees right of the top: its start is 5 right of and 8.6556 above the
                // centre, which puts it 10 away, on the rim. The next path mirrors it about x 11.
                moveTo(16.0001f, 3.3444f)
                lineTo(15.0334f, 5.0111f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(6.0002f, 3.3444f)
                lineTo(6.9669f, 5.0111f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Tick 60 degrees left of the top, starting on the rim 8.6554 left of and 5 above
                // the centre; there is no matching tick on the right, where the needle's tip sits.
                moveTo(2.3446f, 7.0001f)
                lineTo(4.0113f, 7.9668f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Right tick at 90 degrees, from the rim at x 21 inward to 19.3331.
                moveTo(20.9998f, 12.0f)
                horizontalLineTo(19.3331f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Left tick at 90 degrees, drawn outward from x 2.6667 to the rim at 1; with round
                // caps on both ends, the direction does not change how it looks.
                moveTo(2.6667f, 12.0f)
                horizontalLineTo(1.0f)
            }
            // Needle
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Needle from the hub's edge (about 2.21 from the centre, matching the hub radius)
                // to (19.6558, 7), which is 8.6558 right of and 5 above the centre: the rim point
                // 60 degrees right of the top.
                moveTo(12.9891f, 11.0333f)
                lineTo(19.6558f, 7.0f)
            }
        }
    }.build().also { cachedIcon = it }
}
