/*
 * Builds a 40×40 outline icon once, caches it in _srTrafficLight and exposes it as an extension
 * property on Nyc311, falling back to the builder through an Elvis expression. The drawing has
 * eleven stroked paths over transparent fills: a thin outer ring, a rounded rectangle centred on x
 * ≈ 19.667, three radius-2 circles stacked inside it, and three open side shapes on each side, one
 * for each circle. All geometry uses absolute viewport units, so moving a circle means moving its
 * matching side shapes by hand as well.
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
 * Returns the cached vector when there is one. The builder and the also block run only while the
 * cache is null.
 */
val Nyc311.SrTrafficLight: ImageVector
    get() = _srTrafficLight ?: ImageVector.Builder(
        name = "SrTrafficLight", defaultWidth = 40.dp, defaultHeight = 40.dp, viewportWidth =
            40f, viewportHeight = 40f
    ).apply {
        // This ring is drawn with a 0.5 stroke, a butt cap and a miter join, which sets it apart
        // from every other path here.
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Starting at the centre and stepping 19.75 to the left puts the pen on the ring's
            // leftmost point, (0.25, 20). Each arc then crosses 39.5, the full diameter, so
            // together they form a circle of radius 19.75 about (20, 20). Half of the 0.5 stroke
            // lies outside that radius, so the outer edge reaches exactly 20 from the centre,
            // which is the viewport edge.
            moveTo(x = 20f, y = 20f)
            moveToRelative(dx = -19.75f, dy = 0f)
            arcToRelative(
                19.75f,
                19.75f,
                theta = 0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = 39.5f,
                dy1 = 0f
            )
            arcToRelative(
                19.75f,
                19.75f,
                theta = 0f,
                isMoreThanHalf = true,
                isPositiveArc = true,
                dx1 = -39.5f,
                dy1 = 0f
            )
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Middle circle of radius 2 about (19.6668, 20). It is drawn as four cubic quarters
            // starting from its bottom point (19.6668, 22), then closed.
            moveTo(19.6668f, 22f)
            curveTo(20.7714f, 22f, 21.6668f, 21.1046f, 21.6668f, 20f)
            curveTo(21.6668f, 18.8954f, 20.7714f, 18f, 19.6668f, 18f)
            curveTo(18.5623f, 18f, 17.6668f, 18.8954f, 17.6668f, 20f)
            curveTo(17.6668f, 21.1046f, 18.5623f, 22f, 19.6668f, 22f)
            close()
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Top circle, the same shape shifted up by 5.3333 to centre y 14.6667, so it spans y
            // 12.6667 to 16.6667.
            moveTo(19.6668f, 16.6667f)
            curveTo(20.7714f, 16.6667f, 21.6668f, 15.7712f, 21.6668f, 14.6667f)
            curveTo(21.6668f, 13.5621f, 20.7714f, 12.6667f, 19.6668f, 12.6667f)
            curveTo(18.5623f, 12.6667f, 17.6668f, 13.5621f, 17.6668f, 14.6667f)
            curveTo(17.6668f, 15.7712f, 18.5623f, 16.6667f, 19.6668f, 16.6667f)
            close()
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Bottom circle, shifted down by 5.3333 to centre y 25.3333, so it spans y 23.3333 to
            // 27.3333.
            moveTo(19.6668f, 27.3333f)
            curveTo(20.7714f, 27.3333f, 21.6668f, 26.4379f, 21.6668f, 25.3333f)
            curveTo(21.6668f, 24.2288f, 20.7714f, 23.3333f, 19.6668f, 23.3333f)
            curveTo(18.5623f, 23.3333f, 17.6668f, 24.2288f, 17.6668f, 25.3333f)
            curveTo(17.6668f, 26.4379f, 18.5623f, 27.3333f, 19.6668f, 27.3333f)
            close()
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Rounded rectangle from x 15.0002 to 24.3335 and y 10 to 30, with a corner radius of
            // about 1.7778. Its horizontal middle, (15.0002 + 24.3335) / 2 ≈ 19.6668, equals the
            // circles' x, so the circles sit centred in it.
            moveTo(22.5557f, 10.0f)
            horizontalLineTo(16.7779f)
            curveTo(15.7961f, 10.0f, 15.0002f, 10.7959f, 15.0002f, 11.7778f)
            verticalLineTo(28.2222f)
            curveTo(15.0002f, 29.2041f, 15.7961f, 30f, 16.7779f, 30f)
            horizontalLineTo(22.5557f)
            curveTo(23.5376f, 30f, 24.3335f, 29.2041f, 24.3335f, 28.2222f)
            verticalLineTo(11.7778f)
            curveTo(24.3335f, 10.7959f, 23.5376f, 10f, 22.5557f, 10f)
            close()
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Left side shape for the top circle. It goes out from the rectangle edge at y 12.6667
            // to x 11.8686, curves round and down, then runs straight back to the edge at y
            // 16.6667, so it spans exactly the top circle's height. The path is left open, with no
            // segment along the rectangle edge.
            moveTo(15.0002f, 12.6667f)
            horizontalLineTo(11.8686f)
            curveTo(11.6822f, 12.6666f, 11.5007f, 12.7266f, 11.351f, 12.8376f)
            curveTo(11.2013f, 12.9487f, 11.0913f, 13.105f, 11.0373f, 13.2834f)
            curveTo(10.9832f, 13.4618f, 10.9881f, 13.6529f, 11.051f, 13.8284f)
            curveTo(11.114f, 14.0038f, 11.2317f, 14.1544f, 11.3868f, 14.2578f)
            lineTo(15.0002f, 16.6667f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // The same shape, 5.3333 lower, matching the middle circle's span from y 18 to 22.
            moveTo(15.0002f, 18f)
            horizontalLineTo(11.8686f)
            curveTo(11.6822f, 18f, 11.5007f, 18.0599f, 11.351f, 18.171f)
            curveTo(11.2013f, 18.2821f, 11.0913f, 18.4384f, 11.0373f, 18.6168f)
            curveTo(10.9832f, 18.7952f, 10.9881f, 18.9863f, 11.051f, 19.1617f)
            curveTo(11.114f, 19.3372f, 11.2317f, 19.4877f, 11.3868f, 19.5911f)
            lineTo(15.0002f, 22f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // The same shape again for the bottom circle, spanning y 23.3333 to 27.3333.
            moveTo(15.0002f, 23.3333f)
            horizontalLineTo(11.8686f)
            curveTo(11.6822f, 23.3333f, 11.5007f, 23.3932f, 11.351f, 23.5043f)
            curveTo(11.2013f, 23.6154f, 11.0913f, 23.7717f, 11.0373f, 23.9501f)
            curveTo(10.9832f, 24.1285f, 10.9881f, 24.3196f, 11.051f, 24.4951f)
            curveTo(11.114f, 24.6705f, 11.2317f, 24.8211f, 11.3868f, 24.9244f)
            lineTo(15.0002f, 27.3333f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // The right side shapes mirror the left ones about x ≈ 19.6668. The edge at 24.3335
            // lies 4.6667 right of that line, just as 15.0002 lies 4.6666 left of it, and the tip
            // at 27.4651 lies as far right as 11.8686 lies left. Any change to x values on one
            // side needs the mirrored change on the other.
            moveTo(24.3335f, 12.6667f)
            horizontalLineTo(27.4651f)
            curveTo(27.6515f, 12.6666f, 27.8329f, 12.7266f, 27.9827f, 12.8376f)
            curveTo(28.1324f, 12.9487f, 28.2424f, 13.105f, 28.2964f, 13.2834f)
            curveTo(28.3504f, 13.4618f, 28.3456f, 13.6529f, 28.2826f, 13.8284f)
            curveTo(28.2197f, 14.0038f, 28.102f, 14.1544f, 27.9468f, 14.2578f)
            lineTo(24.3335f, 16.6667f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Mirror of the middle left shape, spanning y 18 to 22.
            moveTo(24.3335f, 18f)
            horizontalLineTo(27.4651f)
            curveTo(27.6515f, 18f, 27.8329f, 18.0599f, 27.9827f, 18.171f)
            curveTo(28.1324f, 18.2821f, 28.2424f, 18.4384f, 28.2964f, 18.6168f)
            curveTo(28.3504f, 18.7952f, 28.3456f, 18.9863f, 28.2826f, 19.1617f)
            curveTo(28.2197f, 19.3372f, 28.102f, 19.4877f, 27.9468f, 19.5911f)
            lineTo(24.3335f, 22f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Mirror of the bottom left shape, spanning y 23.3333 to 27.3333.
            moveTo(24.3335f, 23.3333f)
            horizontalLineTo(27.4651f)
            curveTo(27.6515f, 23.3333f, 27.8329f, 23.3932f, 27.9827f, 23.5043f)
            curveTo(28.1324f, 23.6154f, 28.2424f, 23.7717f, 28.2964f, 23.9501f)
            curveTo(28.3504f, 24.1285f, 28.3456f, 24.3196f, 28.2826f, 24.4951f)
            curveTo(28.2197f, 24.6705f, 28.102f, 24.8211f, 27.9468f, 24.9244f)
            lineTo(24.3335f, 27.3333f)
        }
    }.build().also { _srTrafficLight = it }

/**
 * Null until the first read of SrTrafficLight, after which it holds the built vector.
 */
private var _srTrafficLight: ImageVector? = null
