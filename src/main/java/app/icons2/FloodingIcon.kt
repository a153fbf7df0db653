/*
 * Builds a 24-by-24 line drawing once and returns that same ImageVector on every later read of the
 * Nyc311 extension property. The drawing has two wavy lines and a straight line across its lower
 * part, a peaked outline with a small bent stroke on its right slope, and two short uprights that
 * join the outline to the straight line. Every path uses the same opaque dark gray stroke, 2 units
 * wide, over a fill with zero alpha, so only outlines show.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object FloodingIcon {
    /**
     * Stays null until the first read. The getter then builds the vector and stores it in the also
     * block, and later reads skip the builder.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * The getter never uses its receiver, so every Nyc311 value gets the same cached instance.
     */
    @JvmStatic
    val Nyc311.Icon: ImageVector
        get() = cachedIcon ?: ImageVector.Builder(
            "Flooding",
            24.0.dp, 24.0.dp, 24.0f, 24.0f
        ).apply {
            // Opens a group with rotation 0, scale 1 and translation 0, so path coordinates inside
            // it are not moved; clearGroup closes it after the last path.
            addGroup("", 0.0f,
                0.0f, 0.0f,
                1f, 1f,0.0f,0.0f, emptyList())
            // Lowest wave, at baseline y 20.4444. Five cubic segments, each 3.84 wide, run from x
            // 2.88 to 22.08. Their control points sit 0.5926 above the baseline (19.8519), then
            // 0.5926 below it (21.0370), in turn, so the line bows up and down.
            addPath(listOf(
                PathNode.MoveTo(2.88f,20.4444f),
                PathNode.CurveTo(4.08f,19.8519f,5.52f,19.8519f,6.72f,20.4444f),
                PathNode.CurveTo(7.92f,21.0370f,9.36f,21.0370f,10.56f,20.4444f),
                PathNode.CurveTo(11.76f,19.8519f,13.2f,19.8519f,14.4f,20.4444f),
                PathNode.CurveTo(15.6f,21.0370f,17.04f,21.0370f,18.24f,20.4444f),
                PathNode.CurveTo(19.44f,19.8519f,20.88f,19.8519f,22.08f,20.4444f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // Straight line at y 14.2222 across the same x range as the waves; both uprights end
            // on it.
            addPath(listOf(
                PathNode.MoveTo(2.88f,14.2222f),
                PathNode.HorizontalTo(22.08f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // Same shape as the lowest wave, moved up 3.1111 to baseline 17.3333.
            addPath(listOf(
                PathNode.MoveTo(2.88f,17.3333f),
                PathNode.CurveTo(4.080f, 16.7407f, 5.52f, 16.7407f, 6.72f, 17.3333f),
                PathNode.CurveTo(7.92f, 17.9259f, 9.36f, 17.9259f, 10.56f, 17.3333f),
                PathNode.CurveTo(11.760f, 16.7407f, 13.20f, 16.7407f, 14.4f, 17.3333f),
                PathNode.CurveTo(15.60f, 17.9259f, 17.04f, 17.9259f, 18.24f, 17.3333f),
                PathNode.CurveTo(19.440f, 16.7407f, 20.88f, 16.7407f, 22.08f, 17.3333f),

            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The two slopes end at y 10.399 and meet in a short curve between x 11.4608 and
            // 13.5063 rather than at a sharp point.
            addPath(listOf(
                PathNode.MoveTo(3.84f,10.3990f),
                PathNode.LineTo(11.4608f,4.3506f),
                PathNode.CurveTo(12.0493f, 3.8834f,12.9178f, 3.8834f,13.5063f,4.3506f),
                PathNode.LineTo(21.1272f,10.3990f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // Left open at the bottom: it rises from just under the right slope to y 4.2831, turns
            // left through a rounded corner to x 16.7495, and drops to y 6.3176.
            addPath(listOf(
                PathNode.MoveTo(19.8927f,9.4359f),
                PathNode.VerticalTo(4.2831f),
                PathNode.CurveTo(19.8927f,4.0902f,19.8099f,3.9051f,19.6625f,3.7687f),
                PathNode.CurveTo(19.5151f,3.6322f,19.3153f,3.5556f,19.1069f,3.5556f),
                PathNode.HorizontalTo(16.7495f),
                PathNode.CurveTo(16.3156f,3.5556f,15.9637f,3.8813f,15.9637f,4.2831f),
                PathNode.VerticalTo(6.3176f),
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            // The square cap adds half the 2-unit width to each end, so this stroke covers y
            // 8.7778 to 15.2222 and overlaps both the outline above and the straight line below.
            addPath(listOf(
                PathNode.MoveTo(5.28f,9.7778f),
                PathNode.VerticalTo(14.2222f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Square, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            addPath(listOf(
                PathNode.MoveTo(19.2f,9.7778f),
                PathNode.VerticalTo(14.2222f)
            ), pathFillType = PathFillType.NonZero, fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Square, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4f)
            clearGroup()

        }.build().also { cachedIcon = it }
}
