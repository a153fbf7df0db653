/*
 * Builds a 40-by-40 outline drawing once and returns that same ImageVector on every later read of
 * the Nyc311 extension property. Inside a framing circle it draws a tube that ends in a round
 * bulb. A small circle sits in the bulb, a line rises from it up the tube, and four short
 * horizontal marks stand to the right. All use 1.5-unit black strokes with rounded ends over a
 * fill of zero alpha.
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

object HeatHotWaterIcon {
    /**
     * Null until the first read; the getter then builds the vector, stores it through also, and
     * later reads return it directly.
     */
    private var cachedIcon: ImageVector? = null

    @JvmStatic
    val Nyc311.Icon: ImageVector
        get() = cachedIcon ?: ImageVector.Builder("SrHeatHotWater", 40.0.dp,
            40.0.dp, 40.0f, 40.0f).apply {
            // Frame circle of radius 19.75 centered at (20,20). Its 0.5 stroke reaches out to
            // radius 20, the edges of the viewport.
            addPath(listOf(
                PathNode.MoveTo(20.0f, 20.0f),
                PathNode.RelativeMoveTo(-19.75f, 0.0f),
                PathNode.RelativeArcTo(19.75f,19.75f,0.0f,true,true,39.5f,0.0f),
                PathNode.RelativeArcTo(19.75f,19.75f,0.0f,true,true,-39.5f,0.0f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f)

            // The tube's sides are x 13.8111 and 19.2422, and its top is a half circle of radius
            // 2.7156 centered at (16.5267,13.7156). Below y 22.87, two pairs of curves sweep out
            // the bulb, which spans x 12 to 21.0533 and reaches down to y 31.
            addPath(PathBuilder().apply {
                moveTo(13.8111f,22.8689f)
                verticalLineTo(13.7156f)
                curveTo(13.8111f,12.2156f,15.0267f,11f,16.5267f,11f)
                curveTo(18.0267f,11f,19.2422f,12.2156f,19.2422f,13.7156f)
                verticalLineTo(22.8689f)
                verticalLineTo(22.8711f)
                curveTo(20.3356f,23.6978f,21.0533f,24.9956f,21.0533f,26.4711f)
                curveTo(21.0533f,28.9733f,19.0267f,31f,16.5267f,31f)
                curveTo(14.0267f,31f,12f,28.9733f,12f,26.4733f)
                curveTo(12f,24.9978f,12.7178f,23.6978f,13.8111f,22.8733f)
            }.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

            // First of four marks, each from x 24.2223 to 29.7778, so 5.5555 long. With the marks
            // at 12.1111, 18.7777 and 22.1111 they are spaced 3.3333 apart. They do not overlap,
            // so the order they are added in does not change the drawing.
            addPath(listOf(
                PathNode.MoveTo(24.2223f,15.4444f),
                PathNode.HorizontalTo(29.7778f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

            addPath(listOf(
                PathNode.MoveTo(24.2223f,12.1111f),
                PathNode.HorizontalTo(29.7778f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

            addPath(listOf(
                PathNode.MoveTo(24.2223f, 18.7777f),
                PathNode.HorizontalTo(29.7778f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

            addPath(listOf(
                PathNode.MoveTo(24.2223f, 22.1111f),
                PathNode.HorizontalTo(29.7778f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)

            // Inner circle of radius 1.6667 (18.1111 − 16.4444) around (16.4444,26.5555), made of
            // four quarter curves and closed.
            addPath(listOf(
                PathNode.MoveTo(16.4444f,28.2222f),
                PathNode.CurveTo(17.36490f,28.2222f,18.1111f,27.4760f,18.1111f,26.5555f),
                PathNode.CurveTo(18.1111f,25.6350f,17.3649f,24.8888f,16.4444f,24.8888f),
                PathNode.CurveTo(15.524f,24.8888f,14.7778f,25.6350f,14.7778f,26.5555f),
                PathNode.CurveTo(14.7778f,27.4760f,15.524f,28.2222f,16.4444f,28.2222f),
                PathNode.Close,
            ), pathFillType = PathFillType.EvenOdd, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The line starts at the inner circle's top, 26.5555 − 1.6667 = 24.8888, so the two
            // shapes join, and it rises to y 17.6667 inside the tube.
            addPath(listOf(
                PathNode.MoveTo(16.4445f,24.8889f),
                PathNode.VerticalTo(17.6667f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
        }.build().also { cachedIcon = it }
}
