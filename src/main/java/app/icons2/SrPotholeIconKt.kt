/*
 * Builds a 40 by 40 line drawing the first time the SrPothole extension property is read, and
 * caches it in a file-private variable for all later reads. Every path has a fully transparent
 * fill (alpha 0 in 0x00000000), so only black strokes show: a 0.5-wide ring and, inside it, open
 * and closed shapes stroked 1.5 wide with round caps and joins. All strokes share one opaque
 * colour and nothing is filled, so the order of the paths does not change the result.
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
 * Null until the getter first completes; only this file can set it, and nothing here clears it.
 */
private var cachedSrPotholeIcon: ImageVector? = null

/**
 * The receiver is unused; it only lets callers write Nyc311.SrPothole.
 */
public val Nyc311.SrPothole: ImageVector
    get() {
        // A local copy is needed for the null check to smart-cast, because a mutable top-level var
        // cannot be smart-cast.
        val existing = cachedSrPotholeIcon
        if (existing != null) return existing
        // The default size matches the viewport at one unit per dp; at 20dp every coordinate and
        // stroke width is halved.
        return ImageVector.Builder(
            name = "SrPothole",
            defaultWidth = 40.0.dp,
            defaultHeight = 40.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 40.0f,
        ).apply {
            // outer circle
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The path steps from the centre (20, 20) to (0.25, 20), then draws two half arcs
                // of radius 19.75, first 39.5 to the right and then back. With the 0.5 stroke
                // centred on the ring, its outer edge lies 19.75 + 0.25 = 20 units from the
                // centre, touching all four viewport edges.
                moveTo(20.0f, 20.0f)
                moveToRelative(-19.75f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 39.5f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -39.5f, 0.0f)
            }
            // This and the next three paths are single segments about 1.457 units long. Round caps
            // of width 1.5 add 0.75 at each end, so each draws as a rounded dash roughly 2.96
            // units long.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16.0675f, 20.9467f)
                lineTo(17.5062f, 21.1757f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(21.8226f, 21.8626f)
                lineTo(23.2614f, 22.0915f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts within 0.002 units of the closed outline's corner at (14.2834, 22.8758)
                // and runs down from it.
                moveTo(14.2852f, 22.876f)
                lineTo(14.0562f, 24.3148f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts beside the outline's corner at (24.3548, 24.4782) and runs down, like the
                // dash at the other lower corner.
                moveTo(24.3568f, 24.4785f)
                lineTo(24.1279f, 25.9173f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A closed outline of straight edges joined by curves that round its corners; the
                // last curve ends back at the start (26.0713, 21.4292) before close().
                moveTo(26.0713f, 21.4292f)
                lineTo(25.158f, 19.4428f)
                lineTo(24.5774f, 15.9339f)
                curveTo(24.5276f, 15.6321f, 24.384f, 15.3538f, 24.1672f, 15.1381f)
                curveTo(23.9503f, 14.9225f, 23.6711f, 14.7806f, 23.3691f, 14.7326f)
                lineTo(18.249f, 13.9179f)
                curveTo(17.9469f, 13.8699f, 17.6375f, 13.9181f, 17.3644f, 14.0557f)
                curveTo(17.0913f, 14.1934f, 16.8685f, 14.4135f, 16.7274f, 14.6848f)
                lineTo(15.0865f, 17.8403f)
                lineTo(13.6018f, 19.4451f)
                curveTo(13.4067f, 19.6563f, 13.2784f, 19.9207f, 13.2331f, 20.2047f)
                lineTo(13.0735f, 21.208f)
                curveTo(13.0128f, 21.5896f, 13.1061f, 21.9797f, 13.333f, 22.2924f)
                curveTo(13.5599f, 22.6052f, 13.9018f, 22.815f, 14.2834f, 22.8758f)
                lineTo(24.3548f, 24.4782f)
                curveTo(24.7364f, 24.539f, 25.1265f, 24.4456f, 25.4392f, 24.2187f)
                curveTo(25.752f, 23.9918f, 25.9618f, 23.65f, 26.0225f, 23.2684f)
                lineTo(26.1821f, 22.2651f)
                curveTo(26.2284f, 21.9816f, 26.1898f, 21.6908f, 26.0713f, 21.4292f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Its ends match the outline's vertices (15.0865, 17.8403) and (25.158, 19.4428)
                // to within 0.0002 units, so this line spans the outline between those corners.
                moveTo(15.0863f, 17.8404f)
                lineTo(25.1578f, 19.4429f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // An open polyline of three segments running from x 9.9552 to 30.1218; it has no
                // close(), and the transparent fill leaves the region under it empty.
                moveTo(9.9552f, 28.4739f)
                lineTo(14.5385f, 26.8698f)
                lineTo(24.6218f, 28.7031f)
                lineTo(30.1218f, 27.3281f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A four-segment zigzag that climbs from y 17.2303 to 11.2969, alternating long
                // steps (y falls 2.1814) with short ones (0.7853); round joins smooth each turn.
                moveTo(10.9626f, 17.2303f)
                lineTo(9.8782f, 15.0489f)
                lineTo(12.1842f, 14.2636f)
                lineTo(11.0997f, 12.0822f)
                lineTo(13.4058f, 11.2969f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A four-segment zigzag that alternates between x 28.1708 and 30.0041, each vertex
                // about 1.604 units lower than the last, so its three left vertices line up at x
                // 28.1708.
                moveTo(28.1708f, 15.8697f)
                lineTo(30.0041f, 17.4739f)
                lineTo(28.1708f, 19.0781f)
                lineTo(30.0041f, 20.6823f)
                lineTo(28.1708f, 22.2864f)
            }
        }.build().also { cachedSrPotholeIcon = it }
    }
