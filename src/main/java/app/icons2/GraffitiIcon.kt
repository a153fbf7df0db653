/*
 * Builds a 40-by-40 outline drawing once and returns the same ImageVector on every later read of
 * the Nyc311 extension property. A thin circle frames the whole box. Inside it are a rounded body
 * with a narrower neck on top and a line across its shoulder, plus six dots to the upper right.
 * These shapes use 1.5-unit opaque black strokes with rounded ends over a fill of zero alpha.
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

object GraffitiIcon {
    /**
     * Null until the first read; the getter then builds the vector and the trailing also block
     * stores it here, so later reads skip the builder.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * The receiver is not used, so every Nyc311 value yields the same cached drawing.
     */
    @JvmStatic
    val Nyc311.Icon: ImageVector
        get() = cachedIcon ?: ImageVector.Builder("SrGraffiti", 40.0.dp,
            40.0.dp, 40.0f, 40.0f).apply {
            // Draws a full circle as two half arcs. The pen moves from the center (20,20) to
            // (0.25,20), and each large-arc, sweep-flagged arc of radius 19.75 travels 39.5 across
            // and then back. With the 0.5 stroke the outer edge lands at radius 20, which touches
            // all four sides of the 40-unit viewport.
            addPath(listOf(
                PathNode.MoveTo(20.0f, 20.0f),
                PathNode.RelativeMoveTo(-19.75f, 0.0f),
                PathNode.RelativeArcTo(19.75f,19.75f,0.0f,true,true,39.5f,0.0f),
                PathNode.RelativeArcTo(19.75f,19.75f,0.0f,true,true,-39.5f,0.0f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)
            // Closed body outline. It has straight sides at x 10.954 and 22.422, bottom corners
            // rounded by about 1 unit, and two slanted edges that rise to a flat top at y 18.
            addPath(PathBuilder().apply {
                // Starts where the left slanted edge meets the left side. The first curve turns
                // from that slant into the vertical wall.
                moveTo(11.249f, 21.322f)
                curveTo(11.06f,21.51f,10.954f,21.765f,10.954f,22.032f)
                verticalLineTo(28.17f)
                curveTo(10.954f,28.732f,11.402f,29.188f,11.954f,29.188f)
                horizontalLineTo(21.422f)
                curveTo(21.974f,29.188f,22.422f,28.732f,22.422f,28.17f)
                verticalLineTo(22.067f)
                curveTo(22.422f,21.78f,22.299f,21.507f,22.084f,21.317f)
                // The right slant climbs to the flat top, which runs from x 18.326 back to 14.594.
                // The neck path starts and ends at those two points.
                lineTo(18.326f,18f)
                horizontalLineTo(14.594f)
                lineTo(11.249f,21.322f)
                verticalLineTo(21.322f)
                close()
            }.nodes, pathFillType = PathFillType.EvenOdd, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The neck is left open at the bottom so that it merges with the body's top edge. It
            // rises from (14.594,18) and (18.325,18) to y 13.647, and its corners are rounded by
            // about 1.1 units (13.647 − 12.541).
            addPath(listOf(
                PathNode.MoveTo(14.594f,18.0f),
                PathNode.VerticalTo(13.647f),
                PathNode.CurveTo(14.594f,13.036f,15.089f,12.541f,15.700f,12.541f),
                PathNode.HorizontalTo(17.219f),
                PathNode.CurveTo(17.830f,12.541f,18.325f,13.036f,18.325f,13.647f),
                PathNode.VerticalTo(18.0f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // Each dot is a loop of four quarter curves of radius about 0.375, centered here near
            // (22.671,15.187). The 1.5 round stroke widens the loop to about 2.25 units across, so
            // it reads as a solid dot even though the fill has zero alpha.
            addPath(listOf(
                PathNode.MoveTo(22.67f,14.812f),
                PathNode.CurveTo(22.463f,14.813f,22.296f,14.981f,22.296f,15.188f),
                PathNode.CurveTo(22.296f,15.395f,22.464f,15.563f,22.671f,15.562f),
                PathNode.CurveTo(22.878f,15.562f,23.046f,15.394f,23.046f,15.187f),
                PathNode.CurveTo(23.046f,14.980f,22.878f,14.812f,22.671f,14.812f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The middle column sits at x 25.671 and holds two dots, centered at y 13.187 and, in
            // the next path, 17.188, so they are 4 units apart.
            addPath(listOf(
                PathNode.MoveTo(25.67f,12.812f),
                PathNode.CurveTo(25.463f,12.813f,25.296f,12.981f,25.296f,13.188f),
                PathNode.CurveTo(25.296f,13.395f,25.464f,13.562f,25.671f,13.562f),
                PathNode.CurveTo(25.878f,13.562f,26.046f,13.394f,26.046f,13.187f),
                PathNode.CurveTo(26.046f,12.980f,25.879f,12.812f,25.670f,12.812f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            addPath(listOf(
                PathNode.MoveTo(25.67f,16.813f),
                PathNode.CurveTo(25.463f,16.814f,25.296f,16.982f,25.296f,17.189f),
                PathNode.CurveTo(25.296f,17.396f,25.464f,17.564f,25.671f,17.563f),
                PathNode.CurveTo(25.878f,17.563f,26.046f,17.395f,26.046f,17.188f),
                PathNode.CurveTo(26.046f,16.980f,25.879f,16.813f,25.670f,16.813f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The right column sits at x 28.671 and holds three dots, at y 11.187, 15.187 and
            // 19.188. The columns are 3 units apart, and each one holds one more dot than the
            // column to its left.
            addPath(listOf(
                PathNode.MoveTo(28.67f,10.812f),
                PathNode.CurveTo(28.463f,10.813f,28.296f,10.981f,28.296f,11.188f),
                PathNode.CurveTo(28.296f,11.395f,28.464f,11.563f,28.671f,11.562f),
                PathNode.CurveTo(28.878f,11.562f,29.046f,11.394f,29.046f,11.187f),
                PathNode.CurveTo(29.046f,10.980f,28.879f,10.812f,28.670f,10.812f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            addPath(listOf(
                PathNode.MoveTo(28.67f,14.812f),
                PathNode.CurveTo(28.463f,14.813f,28.296f,14.981f,28.296f,15.188f),
                PathNode.CurveTo(28.296f,15.395f,28.464f,15.563f,28.671f,15.562f),
                PathNode.CurveTo(28.878f,15.562f,29.046f,15.394f,29.046f,15.187f),
                PathNode.CurveTo(29.046f,14.980f,28.879f,14.812f,28.670f,14.812f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            addPath(listOf(
                PathNode.MoveTo(28.67f,18.813f),
                PathNode.CurveTo(28.463f,18.814f,28.296f,18.982f,28.296f,19.189f),
                PathNode.CurveTo(28.296f,19.396f,28.464f,19.564f,28.671f,19.563f),
                PathNode.CurveTo(28.878f,19.563f,29.046f,19.395f,29.046f,19.188f),
                PathNode.CurveTo(29.046f,18.980f,28.879f,18.813f,28.670f,18.813f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The line at y 22 runs from 10.95 to 22.42, matching the body sides at 10.954 and
            // 22.422, so its round caps sit on the walls.
            addPath(listOf(
                PathNode.MoveTo(10.950f,22.0f),
                PathNode.HorizontalTo(22.420f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

        }.build().also { cachedIcon = it }
}
