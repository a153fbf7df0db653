/*
 * Builds a 40×40 outlined icon once and returns the cached ImageVector on later calls, through an
 * extension getter on Nyc311 backed by a file-private variable. The Builder stacks ten paths,
 * drawn in the listed order. They are a thin circular border, six outlines and short arcs stroked
 * 1.5 wide with round caps and joins, and three small filled dots. Every stroked path has a fill
 * with alpha 0, so only the outlines show and their fill types change nothing visible.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin as LineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Cache shared by every call of getSrDirtyStreet. It is null until the first call builds the
 * vector and is not cleared in this file.
 */
private var srDirtyStreet: ImageVector? = null
fun Nyc311.getSrDirtyStreet(): ImageVector {
    srDirtyStreet?.let {
        return it
    }
    // The viewport is 40 units and the default size is 40dp, so at default size one unit is one
    // dp. All coordinates below lie on this 0..40 grid.
    srDirtyStreet = Builder(
        name = "SrDirtyStreet",
        defaultWidth = 40.0f.dp,
        defaultHeight = 40.0f.dp,
        viewportWidth = 40.0f,
        viewportHeight = 40.0f,
    ).apply {
        // Border circle: the 19.75 radius plus half of the 0.5 stroke puts the stroke's outer edge
        // 20 units from the centre, flush with the edge of the 40-unit viewport.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            strokeLineCap = Butt,
            strokeLineJoin = LineJoin.Companion.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            // The path moves to the centre (20, 20), then left by the radius to (0.25, 20). Two
            // half-circle arcs spanning 39.5 then go across and back. Two arcs are needed because
            // a single arc whose end equals its start draws nothing.
            moveTo(20.0f, 20.0f)
            moveToRelative(-19.75f, 0.0f)
            arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
            arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
        }
        // Short curved stroke: a radius-4 arc from (16.7667, 30.1017) to (16.4114, 28.1335), about
        // 2 units long, with round caps on both ends.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            moveTo(16.7667f, 30.1017f)
            arcTo(4.0f, 4.0f, 0.0f, false, true, 16.4114f, 28.1335f)
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            // This arc is the first one shifted by exactly (6.8887, -1.2437), at both its start
            // and its end.
            moveTo(23.6554f, 28.858f)
            arcTo(4.0f, 4.0f, 0.0f, false, true, 23.3001f, 26.8898f)
        }
        // The largest outline has four straight edges joined by rounded corners and sits slightly
        // tilted. Its top edge, from (16.23, 21.05) to (20.99, 20.19), lies just under the small
        // shape drawn two paths later.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd,
        ) {
            moveTo(24.9002f, 28.6332f)
            lineTo(15.5219f, 30.3264f)
            curveTo(14.962f, 30.4275f, 14.3855f, 30.2855f, 13.9368f, 29.9357f)
            curveTo(13.488f, 29.586f, 13.2095f, 29.0616f, 13.1709f, 28.494f)
            lineTo(12.9509f, 25.2606f)
            curveTo(12.8126f, 23.2274f, 14.2251f, 21.4153f, 16.2305f, 21.053f)
            lineTo(20.9935f, 20.1931f)
            curveTo(23.0004f, 19.8284f, 24.9603f, 21.0323f, 25.5423f, 22.9873f)
            lineTo(26.4669f, 26.0935f)
            curveTo(26.6295f, 26.6396f, 26.5514f, 27.2292f, 26.2522f, 27.7141f)
            curveTo(25.9531f, 28.1991f, 25.4612f, 28.5335f, 24.9002f, 28.6332f)
            // This line has zero length, because the preceding curve already ended at y = 28.6332.
            verticalLineTo(28.6332f)
            close()
        }
        // A tilted bar that runs from about y 9.8 down to y 17.85, with a rounded top and small
        // rounded corners at the bottom.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd,
        ) {
            moveTo(16.6576f, 9.7979f)
            // This line has zero length, because the moveTo just above is already at y = 9.7979.
            verticalLineTo(9.7979f)
            curveTo(17.4729f, 9.6508f, 18.2531f, 10.1923f, 18.4003f, 11.0076f)
            lineTo(19.4663f, 16.9121f)
            curveTo(19.5154f, 17.1838f, 19.3348f, 17.4439f, 19.0631f, 17.493f)
            lineTo(17.0949f, 17.8483f)
            curveTo(16.8232f, 17.8974f, 16.5631f, 17.7169f, 16.514f, 17.4451f)
            lineTo(15.448f, 11.5406f)
            curveTo(15.3008f, 10.7253f, 15.8424f, 9.9451f, 16.6576f, 9.7979f)
            close()
        }
        // Its top edge, from (16.28, 18.00) to (19.88, 17.34), sits just below the bar's bottom.
        // Its bottom edge, from (16.40, 21.02) to (20.83, 20.22), is offset by 0.167 in each
        // coordinate from the large outline's top edge, so the three shapes read as stacked.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd,
        ) {
            moveTo(20.8262f, 20.2231f)
            lineTo(16.3978f, 21.0226f)
            curveTo(16.0686f, 21.082f, 15.7316f, 20.973f, 15.4996f, 20.7321f)
            curveTo(15.2677f, 20.4912f, 15.1715f, 20.1503f, 15.2434f, 19.8236f)
            lineTo(15.4761f, 18.7655f)
            curveTo(15.5628f, 18.3713f, 15.8779f, 18.0679f, 16.2751f, 17.9963f)
            lineTo(19.8828f, 17.3449f)
            curveTo(20.2799f, 17.2732f, 20.6813f, 17.4472f, 20.9004f, 17.7861f)
            lineTo(21.4884f, 18.6961f)
            curveTo(21.6699f, 18.977f, 21.6991f, 19.33f, 21.566f, 19.6369f)
            curveTo(21.4329f, 19.9437f, 21.1553f, 20.1637f, 20.8262f, 20.2231f)
            // This line has zero length, because the curve already ended at y = 20.2231.
            verticalLineTo(20.2231f)
            close()
        }
        // This arc is the first one shifted by (3.4443, -0.6219), exactly half the offset of the
        // second arc, so it sits midway between the other two.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f,
            strokeLineCap = Round,
            strokeLineJoin = LineJoin.Companion.Round,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            moveTo(20.211f, 29.4798f)
            arcTo(4.0f, 4.0f, 0.0f, false, true, 19.8557f, 27.5116f)
        }
        // The first of three filled dots, each of radius 1, at (25, 17), (28, 15) and (28, 19).
        // Each dot uses the same two-half-arc circle as the border, with an opaque fill and no
        // stroke.
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = LineJoin.Companion.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            moveTo(25.0f, 17.0f)
            moveToRelative(-1.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = LineJoin.Companion.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            moveTo(28.0f, 15.0f)
            moveToRelative(-1.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
        }
        path(
            fill = SolidColor(Color(0xFF000000)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = LineJoin.Companion.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero,
        ) {
            moveTo(28.0f, 19.0f)
            moveToRelative(-1.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
            arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
        }
    }.build()
    // The value cannot be null here, because the assignment above just stored the built vector.
    return srDirtyStreet!!
}
