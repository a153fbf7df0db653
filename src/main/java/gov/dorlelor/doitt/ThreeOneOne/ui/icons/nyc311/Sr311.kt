/*
 * Builds a 40 by 40 dp vector icon once and hands it out through the Nyc311 object. The icon is a
 * thin outlined ring that fills the viewport, with six filled black glyph paths set in two rows
 * inside it. The getter checks a file-level cache first. On a miss it runs the ImageVector
 * builder, adds the paths in order, builds the vector and stores it, so later reads return the
 * same instance. Later paths paint over earlier ones, so the glyphs sit on top of the ring.
 */
package gov.dorlelor.doitt.ThreeOneOne.ui.icons.nyc311

import androidx.annotation.Keep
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
 * Holds the built icon after the first read and is null until then; only the Sr311 getter below
 * reads or writes it.
 */
private var cachedSr311: ImageVector? = null

/**
 * Declared as an extension on Nyc311 so callers write Nyc311.Sr311; the receiver itself is never
 * used, which is what the suppression covers.
 */
@get:Keep
@Suppress("UnusedReceiverParameter")
public val Nyc311.Sr311: ImageVector
    get() {
        val current = cachedSr311
        // On a cache hit the stored instance is returned and no path is rebuilt.
        if (current != null) return current
        // Viewport and default size match, so one path unit maps to one dp, and every coordinate
        // below lies between 0 and 40.
        return ImageVector.Builder(
            name = "Sr311",
            defaultWidth = 40f.dp,
            defaultHeight = 40f.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            // The ring has a fill colour with zero alpha, so only the 0.5-wide black stroke shows.
            // The radius of 19.75 plus half the stroke, 0.25, gives 20, so the stroke's outer edge
            // just touches all four sides of the 40-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Starts at the centre (20, 20), then moves left 19.75, drawing nothing, to the
                // circle's leftmost point (0.25, 20).
                moveTo(20f, 20f)
                moveToRelative(-19.75f, 0f)
                // Upper half: arcs right by 39.5 to (39.75, 20). A full circle needs two arcs
                // because an arc whose end point equals its start point draws nothing.
                arcToRelative(
                    19.75f,
                    19.75f,
                    0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    39.5f,
                    0f,
                )
                // Lower half: arcs back left by 39.5 to the starting point, which closes the ring.
                arcToRelative(
                    19.75f,
                    19.75f,
                    0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    -39.5f,
                    0f,
                )
            }
            // Each glyph path below uses these same settings: a solid black fill plus a 1-unit
            // black stroke, which thickens each outline by 0.5 on every side.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First top-row glyph, an N outline spanning x 10.42 to 15.70 and y 10.66 to
                // 17.27. It runs along the left stem, then the diagonal from (10.82, 11.91) down
                // to (15.31, 16.02), then the right stem, and returns along the diagonal to the
                // start.
                moveTo(11.674f, 12.7474f)
                lineTo(10.8225f, 11.9059f)
                verticalLineTo(13.103f)
                verticalLineTo(17.2698f)
                horizontalLineTo(10.4241f)
                verticalLineTo(11.197f)
                lineTo(14.4548f, 15.1799f)
                lineTo(15.3063f, 16.0212f)
                verticalLineTo(14.8242f)
                verticalLineTo(10.6575f)
                horizontalLineTo(15.7047f)
                verticalLineTo(16.7307f)
                lineTo(11.674f, 12.7474f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Second glyph, a Y. Its stem runs from y 14.41 down to 17.27 between x 20.07 and
                // 20.47, and its two arms meet at (20.27, 14.08) and reach up to y 10.66 at x
                // 17.77 and 22.77.
                moveTo(20.0747f, 14.4121f)
                verticalLineTo(14.2663f)
                lineTo(19.9963f, 14.1434f)
                lineTo(17.7742f, 10.6575f)
                horizontalLineTo(18.1961f)
                lineTo(19.846f, 13.375f)
                lineTo(20.2733f, 14.0789f)
                lineTo(20.7008f, 13.3751f)
                lineTo(22.3511f, 10.6575f)
                horizontalLineTo(22.7736f)
                lineTo(20.5515f, 14.1434f)
                lineTo(20.4732f, 14.2663f)
                verticalLineTo(14.4121f)
                verticalLineTo(17.2698f)
                horizontalLineTo(20.0747f)
                verticalLineTo(14.4121f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Third glyph, a C. Its outer and inner curves are centred near x 27.24 and span y
                // 10.5 to 17.43. The stroke is about 0.47 thick (23.68 against 24.15 at the left
                // side), and the shape is open on the right between end caps near y 11.5 and 16.4.
                moveTo(29.4169f, 16.2131f)
                lineTo(29.7306f, 16.4412f)
                curveTo(29.0299f, 17.1132f, 28.1476f, 17.4278f, 27.2436f, 17.4278f)
                curveTo(25.2404f, 17.4278f, 23.6811f, 15.9049f, 23.6811f, 13.9636f)
                curveTo(23.6811f, 12.0224f, 25.2398f, 10.5f, 27.2436f, 10.5f)
                curveTo(28.1505f, 10.5f, 29.0356f, 10.8166f, 29.7373f, 11.4931f)
                lineTo(29.4002f, 11.7473f)
                curveTo(28.8414f, 11.1632f, 28.0895f, 10.833f, 27.2436f, 10.833f)
                curveTo(25.6101f, 10.833f, 24.1519f, 12.2036f, 24.1519f, 13.9636f)
                curveTo(24.1519f, 15.7236f, 25.6101f, 17.0943f, 27.2436f, 17.0943f)
                curveTo(28.0848f, 17.0943f, 28.8516f, 16.7676f, 29.4169f, 16.2131f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The bottom row starts with a 3. It has a top bar at y 20.95 to 21.50 from x
                // 10.82 to 16.02, then a diagonal down to (13.48, 24.14), then a bowl of curves
                // reaching down to y 29.5 and back.
                moveTo(10.819f, 21.4961f)
                verticalLineTo(20.9465f)
                horizontalLineTo(16.0248f)
                lineTo(14.0932f, 23.3692f)
                lineTo(13.4819f, 24.136f)
                lineTo(14.4615f, 24.1804f)
                curveTo(15.5102f, 24.228f, 16.5629f, 25.1219f, 16.5629f, 26.5125f)
                curveTo(16.5629f, 27.9134f, 15.4155f, 29.4999f, 13.2093f, 29.4999f)
                curveTo(12.2411f, 29.4999f, 11.3711f, 29.2523f, 10.648f, 28.6602f)
                lineTo(11.2143f, 28.2046f)
                curveTo(11.785f, 28.6423f, 12.4969f, 28.9498f, 13.2687f, 28.9498f)
                curveTo(14.7161f, 28.9498f, 15.8437f, 27.8603f, 15.8437f, 26.5716f)
                curveTo(15.8437f, 25.8918f, 15.5535f, 25.2798f, 15.0217f, 24.8477f)
                curveTo(14.4987f, 24.4227f, 13.7734f, 24.1949f, 12.9206f, 24.1935f)
                lineTo(14.3631f, 22.299f)
                lineTo(14.9744f, 21.4961f)
                horizontalLineTo(13.9653f)
                horizontalLineTo(10.819f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A 1: a stem from x 20.99 to 21.71 running from y 21.14 to 29.31, with a short
                // flag from its top down-left to (19.74, 22.90).
                moveTo(20.9861f, 22.9958f)
                verticalLineTo(22.0492f)
                lineTo(20.2043f, 22.5828f)
                lineTo(19.741f, 22.899f)
                verticalLineTo(22.3241f)
                lineTo(21.7053f, 21.1389f)
                verticalLineTo(29.3067f)
                horizontalLineTo(20.9861f)
                verticalLineTo(22.9958f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A second 1 with the same shape, every x shifted right by 6.1652 (27.1513 minus
                // 20.9861) and every y unchanged.
                moveTo(27.1513f, 22.9958f)
                verticalLineTo(22.0492f)
                lineTo(26.3695f, 22.5828f)
                lineTo(25.9062f, 22.899f)
                verticalLineTo(22.3241f)
                lineTo(27.8705f, 21.1389f)
                verticalLineTo(29.3067f)
                horizontalLineTo(27.1513f)
                verticalLineTo(22.9958f)
                close()
            }
        }.build().also { cachedSr311 = it }
    }
