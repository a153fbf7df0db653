/*
 * Builds a 40 by 40 dp outline icon and exposes it as the residentialMaintenance property on
 * Nyc311. On the first read the getter builds five black stroked paths over transparent fills and
 * stores them in the file-private cachedIcon. Every later read returns that same ImageVector.
 * After a thin ring, four 1.5-unit strokes follow. Two are closed outlines, and two are open
 * strokes that run at 45 degrees across the viewport.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * File-private cache, null until the first read of residentialMaintenance.
 */
private var cachedIcon: ImageVector? = null

val Nyc311.residentialMaintenance: ImageVector get() {
    if (cachedIcon != null) {
        return cachedIcon!!
    }
    // The ring below is the same as in the other 40-unit icons. It starts at (0.25, 20), and two
    // large arcs of radius 19.75, each travelling 39.5 units, bring it back to the start. Adding
    // half the 0.5 stroke puts its outer edge at 0 and 40.
    cachedIcon = ImageVector.Builder(
            name = "SrResidentialMaintenance",
            defaultWidth = 40f.dp,
            defaultHeight = 40f.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
            ).apply {
            // "path" = full circle
            addPath(
            pathData = listOf(
            PathNode.MoveTo(20f, 20f),
            PathNode.RelativeMoveTo(-19.75f, 0f),
            PathNode.RelativeArcTo(19.75f, 19.75f, 0f, true, true, 39.5f, 0f),
            PathNode.RelativeArcTo(19.75f, 19.75f, 0f, true, true, -39.5f, 0f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 0.5f,
            )

            // This open stroke runs at 45 degrees from (19.9277, 23.3298) to (24.9277, 28.3298), a
            // change of 5 in both x and y. It rounds the end at x about 28.55 and returns along a
            // parallel line to (22.9277, 20.3298). VerticalTo(28.3298) repeats the current y, so
            // it adds nothing.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(19.9277f, 23.3298f),
            PathNode.LineTo(24.9277f, 28.3298f),
            PathNode.CurveTo(x1 = 25.7557f, y1 = 29.1578f, 27.0997f, 29.1578f, x3 = 27.9277f, y3 = 28.3298f),
            PathNode.VerticalTo(28.3298f),
            PathNode.CurveTo(x1 = 28.7557f, y1 = 27.5018f, 28.7557f, 26.1578f, x3 = 27.9277f, y3 = 25.3298f),
                PathNode.LineTo(22.9277f, 20.3298f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // This is a closed outline; EvenOdd does not show because the fill alpha is zero. From
            // (29.0087, 14.1768) it curves round to (23.3107, 19.9468), then runs a 45 degree
            // diagonal to (14.9637, 28.2938), where both coordinates change by 8.347. It rounds
            // the lower-left end and climbs back to (20.3107, 16.9468). After curving over the
            // top, it cuts in through (23.6077, 14.3298), (25.9277, 16.6498) and (28.5637,
            // 14.0138) before closing.
            addPath(
                                    pathData = PathBuilder().apply {
                    moveTo(29.0087f, 14.1768f)
                    curveTo(29.0327f, 14.1998f, 29.0507f, 14.2298f, 29.0597f, 14.2618f)
                    curveTo(29.5297f, 15.8288f, 29.1657f, 17.5918f, 27.9277f, 18.8298f)
                    curveTo(26.6767f, 20.0808f, 24.8897f, 20.4388f, 23.3107f, 19.9468f)
                    lineTo(14.9637f, 28.2938f)
                    curveTo(14.1507f, 29.1068f, 12.8247f, 29.1678f, 11.9837f, 28.3838f)
                    curveTo(11.0997f, 27.5608f, 11.0817f, 26.1768f, 11.9277f, 25.3298f)
                    lineTo(20.3107f, 16.9468f)
                    curveTo(19.8187f, 15.3678f, 20.1767f, 13.5808f, 21.4277f, 12.3298f)
                    curveTo(22.6657f, 11.0918f, 24.4287f, 10.7278f, 25.9957f, 11.1978f)
                    curveTo(26.0277f, 11.2078f, 26.0577f, 11.2248f, 26.0807f, 11.2488f)
                    lineTo(26.2427f, 11.4108f)
                    curveTo(26.3207f, 11.4888f, 26.3207f, 11.6158f, 26.2427f, 11.6938f)
                    lineTo(23.6077f, 14.3298f)
                    lineTo(25.9277f, 16.6498f)
                    lineTo(28.5637f, 14.0138f)
                    curveTo(28.6417f, 13.9358f, 28.7687f, 13.9358f, 28.8467f, 14.0138f)
                    lineTo(29.0087f, 14.1768f)
                    verticalLineTo(14.1768f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                                    strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // This small closed shape with rounded corners lies within x 10.97 to 14.93 and y
            // 11.41 to 15.33. Its corner at (14.9277, 15.3298) sits within 0.005 of where the next
            // stroke starts.
            addPath(
            pathData = PathBuilder().apply {
            moveTo(11.0257f, 12.6228f)
            lineTo(11.6997f, 14.6458f)
            curveTo(11.8357f, 15.0548f, 12.2177f, 15.3298f, 12.6487f, 15.3298f)
            horizontalLineTo(14.9277f)
            verticalLineTo(13.0508f)
            curveTo(14.9277f, 12.6208f, 14.6527f, 12.2378f, 14.2437f, 12.1018f)
            lineTo(12.2207f, 11.4278f)
            curveTo(12.0407f, 11.3678f, 11.8427f, 11.4148f, 11.7087f, 11.5488f)
            lineTo(11.1467f, 12.1108f)
            curveTo(11.0127f, 12.2448f, 10.9657f, 12.4428f, 11.0257f, 12.6228f)
            verticalLineTo(12.6228f)
            close()
            }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )

            // A 45 degree segment from (14.9327, 15.3298) to (18.4327, 18.8298). Both coordinates
            // change by 3.5, so it is about 4.95 long.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(14.9327f, 15.3298f),
            PathNode.LineTo(18.4327f, 18.8298f)
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f,
            )
            }.build()
    // This is non-null because the builder result was just assigned on the first read.
    return cachedIcon!!
}
