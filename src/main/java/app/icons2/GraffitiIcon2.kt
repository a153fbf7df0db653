/*
 * Builds a 24 by 24 outline icon once and returns the cached instance on later calls. A
 * file-private nullable field holds the image. The extension getter checks that field, and if it
 * is null it runs ImageVector.Builder through nine path calls and stores the result before
 * returning it. Every path has a zero-alpha fill and an opaque black 2-unit stroke with round caps
 * and joins, so only outlines show: a rounded body, a band across it, a cap on top and six dots to
 * the upper right. The Nyc311 receiver is not read in the body.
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
 * Cache for the built image; it stays null until getGraffitiIcon first runs, and nothing here
 * clears it afterwards.
 */
private var graffitiIcon: ImageVector? = null
fun Nyc311.getGraffitiIcon(): ImageVector {
    // Once the field is set, it is returned as is, so the builder below runs only when the field
    // is found null.
    if (graffitiIcon != null) return graffitiIcon!!

    // The default size equals the viewport, so one path unit is one dp at 24.dp; the result is
    // stored in the field before the return so later calls reuse it.
    graffitiIcon = ImageVector.Builder(
        name = "Graffiti",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Body outline: four straight edges joined by four arcs of radius 2, tracing a rectangle
        // from about x 3 to 13 and y 7 to 21 with rounded corners.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,

            ) {
            moveTo(4.9962f, 6.9979f)
            lineTo(11.0004f, 6.9979f)
            // Each arc ends 2 units across and 2 units along from where it starts, equal to the
            // radius, so it forms a quarter-circle corner; this one goes from (11.0004, 6.9979) to
            // (13.0004, 8.9979), turning the top edge into the right edge.
            arcTo(
                2f,
                2f,
                0f,
                isMoreThanHalf = false,
                isPositiveArc = true,
                13.0004f,
                8.9979f
            )
            lineTo(13.0004f, 19.0037f)
            arcTo(
                2f,
                2f,
                0f,
                isMoreThanHalf = false,
                isPositiveArc = true,
                11.0004f,
                21.0037f
            )
            lineTo(4.9962f, 21.0037f)
            arcTo(
                2f,
                2f,
                0f,
                isMoreThanHalf = false,
                isPositiveArc = true,
                2.9962f,
                19.0037f
            )
            lineTo(2.9962f, 8.9979f)
            arcTo(
                2f,
                2f,
                0f,
                isMoreThanHalf = false,
                isPositiveArc = true,
                4.9962f,
                6.9979f
            )
            close()
        }
        // Band across the body: it starts at (2.9962, 10.9996), goes right 10.0042, down 6.0025
        // and back left, so it spans the body's full width from y about 11 to 17.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(2.9962f, 10.9996f)
            horizontalLineToRelative(10.0042f)
            verticalLineToRelative(6.0025f)
            horizontalLineToRelative(-10.0042f)
            close()
        }
        // Cap above the body, from x about 6 to 10 and y 3 to 7; its lower edge at y 6.9979 lies
        // on the body's top edge.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(6.9979f, 2.9962f)
            horizontalLineTo(8.9987f)
            // Both control points lie on the corner's tangents, and the curve ends 1.0005 right
            // and 1.0005 down from (8.9987, 2.9962), which rounds the cap's top-right corner with
            // a radius of about 1; the mirrored curve at the end of this path rounds the top-left
            // corner.
            curveTo(
                9.5513f,
                2.9962f,
                9.9992f,
                3.4441f,
                9.9992f,
                3.9967f
            )
            verticalLineTo(6.9979f)
            horizontalLineTo(5.9975f)
            verticalLineTo(3.9967f)
            curveTo(
                5.9975f,
                3.4441f,
                6.4454f,
                2.9962f,
                6.9979f,
                2.9962f
            )
            close()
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
            // Six dots follow, each built the same way: five cubics trace a loop of radius 0.05
            // around a point and end back on the moveTo point. With the 2-unit round stroke, each
            // loop renders as a solid dot about 2.1 units across (0.1 plus 2). This dot sits at
            // about (21, 3).
            moveTo(21.0036f, 2.9462f)
            curveTo(20.976f, 2.9463f, 20.9537f, 2.9687f, 20.9537f, 2.9963f)
            curveTo(
                20.9538f,
                3.0239f,
                20.9762f,
                3.0463f,
                21.0038f,
                3.0463f
            )
            curveTo(21.0314f, 3.0463f, 21.0538f, 3.0239f, 21.0538f, 2.9962f)
            curveTo(
                21.0538f,
                2.983f,
                21.0485f,
                2.9702f,
                21.0391f,
                2.9608f
            )
            curveTo(
                21.0297f,
                2.9515f,
                21.0169f,
                2.9462f,
                21.0036f,
                2.9462f
            )
        }
        // Dot at about (21, 6.5), 3.5 units below the first; all six dots lie on a grid with
        // 3.5-unit spacing in both directions.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(21.0036f, 6.4477f)
            curveTo(20.976f, 6.4478f, 20.9537f, 6.4702f, 20.9537f, 6.4978f)
            curveTo(
                20.9538f,
                6.5254f,
                20.9762f,
                6.5477f,
                21.0038f,
                6.5477f
            )
            curveTo(21.0314f, 6.5477f, 21.0538f, 6.5253f, 21.0538f, 6.4977f)
            curveTo(
                21.0538f,
                6.4844f,
                21.0485f,
                6.4717f,
                21.0391f,
                6.4623f
            )
            curveTo(
                21.0297f,
                6.4529f,
                21.0169f,
                6.4476f,
                21.0036f,
                6.4477f
            )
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
            moveTo(21.0036f, 9.9491f)
            curveTo(20.976f, 9.9492f, 20.9537f, 9.9716f, 20.9537f, 9.9993f)
            curveTo(
                20.9538f,
                10.0269f,
                20.9762f,
                10.0492f,
                21.0038f,
                10.0492f
            )
            curveTo(21.0314f, 10.0492f, 21.0538f, 10.0268f, 21.0538f, 9.9992f)
            curveTo(
                21.0538f,
                9.9859f,
                21.0485f,
                9.9731f,
                21.0391f,
                9.9637f
            )
            curveTo(
                21.0297f,
                9.9544f,
                21.0169f,
                9.9491f,
                21.0036f,
                9.9491f
            )
        }
        // Dot at about (14, 3); this loop starts on its left side at x 13.9508 rather than at the
        // top, but it still returns to its start point.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(13.9508f, 2.9964f)
            curveTo(13.9509f, 3.024f, 13.9733f, 3.0463f, 14.0009f, 3.0463f)
            curveTo(
                14.0285f,
                3.0462f,
                14.0509f,
                3.0238f,
                14.0508f,
                2.9962f
            )
            curveTo(
                14.0508f,
                2.9686f,
                14.0284f,
                2.9462f,
                14.0008f,
                2.9462f
            )
            curveTo(
                13.9875f,
                2.9462f,
                13.9748f,
                2.9515f,
                13.9654f,
                2.9609f
            )
            curveTo(
                13.956f,
                2.9703f,
                13.9508f,
                2.9831f,
                13.9508f,
                2.9964f
            )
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
            moveTo(17.4523f, 2.9964f)
            curveTo(17.4523f, 3.024f, 17.4748f, 3.0463f, 17.5024f, 3.0463f)
            curveTo(
                17.53f,
                3.0462f,
                17.5523f,
                3.0238f,
                17.5523f,
                2.9962f
            )
            curveTo(
                17.5523f,
                2.9686f,
                17.5299f,
                2.9462f,
                17.5023f,
                2.9462f
            )
            curveTo(
                17.489f,
                2.9462f,
                17.4763f,
                2.9515f,
                17.4669f,
                2.9609f
            )
            curveTo(
                17.4575f,
                2.9703f,
                17.4522f,
                2.9831f,
                17.4523f,
                2.9964f
            )
        }
        // Last dot, at about (17.5, 6.5); the rows now hold three, two and one dots at y 3, 6.5
        // and 10, all ending at x 21.
        path(
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(17.5025f, 6.4477f)
            curveTo(17.4748f, 6.4478f, 17.4525f, 6.4702f, 17.4526f, 6.4978f)
            curveTo(
                17.4526f,
                6.5254f,
                17.475f,
                6.5477f,
                17.5026f,
                6.5477f
            )
            curveTo(
                17.5302f,
                6.5477f,
                17.5526f,
                6.5253f,
                17.5526f,
                6.4977f
            )
            curveTo(
                17.5526f,
                6.4844f,
                17.5473f,
                6.4717f,
                17.5379f,
                6.4623f
            )
            curveTo(
                17.5285f,
                6.4529f,
                17.5157f,
                6.4476f,
                17.5025f,
                6.4477f
            )
        }
    }.build()

    // The field was assigned just above, so it is non-null here, and callers get the same object
    // that is cached.
    return graffitiIcon!!
}
