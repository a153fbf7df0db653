/*
 * Supplies a 24 by 24 line icon as an extension property on Nyc311, building the ImageVector once
 * and returning that same instance afterwards. The getter checks the file-private cache first.
 * Otherwise it runs ImageVector.Builder through eleven addPath calls and stores the result before
 * returning it. Every path shows only its stroke: the fill is Color.Transparent and the stroke is
 * the opaque gray 0xFF323232 (equal red, green and blue of 0x32) at width 1.5 with round caps and
 * joins. The drawing is close to mirror-symmetric about x = 12: the right-hand paths at 29 to 71
 * have partners at 82 to 124 with x replaced by roughly 24 − x, and 135 and 146 mirror each other
 * around the centred stroke at 157.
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

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

/**
 * Every read goes through this getter, so the cost of building the paths is paid only on the first
 * read.
 */
val Nyc311.celebrate1: ImageVector
    get() {
        // Copying the cached value into a local lets Kotlin smart-cast it to a non-null
        // ImageVector after the check, which a mutable top-level var cannot be.
        val prevIcon = cachedIcon
        if (prevIcon != null) return prevIcon

        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size. When the icon is drawn at another size, the paths scale with it.
        val newIcon = ImageVector.Builder(
            name = "Celebrate1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Closed outline on the right side that starts and ends at (19.129, 17.141), with
            // straight edges joined by cubic curves at the corners. The EvenOdd fill type only
            // affects filled area, and with a transparent fill the visible result is the stroke
            // alone.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(19.129f, 17.141f),
                    PathNode.VerticalTo(17.141f),
                    PathNode.CurveTo(20.825f, 16.525f, 21.579f, 14.546f, 20.723f, 12.958f),
                    PathNode.LineTo(18.196f, 8.267f),
                    PathNode.CurveTo(17.961f, 7.83f, 17.441f, 7.632f, 16.974f, 7.801f),
                    PathNode.LineTo(14.681f, 8.634f),
                    PathNode.CurveTo(14.207f, 8.806f, 13.936f, 9.304f, 14.047f, 9.795f),
                    PathNode.LineTo(15.233f, 15.016f),
                    PathNode.CurveTo(15.629f, 16.752f, 17.456f, 17.748f, 19.129f, 17.141f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.EvenOdd
            )
            // Short stroke from (22, 19.77) to (18.63, 21.0). With width 1.5, each round cap
            // reaches 0.75 past its end point, so the stroke extends to x = 22.75 and y = 21.75
            // and stays inside the 24-unit viewport.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(22.0f, 19.77f),
                    PathNode.LineTo(18.63f, 21.0f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Horizontal stroke across the right-hand outline at y = 12.61, from x = 14.6899 to x
            // = 20.5299.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(14.6899f, 12.61f),
                    PathNode.HorizontalTo(20.5299f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Runs from (19.13, 17.14), next to the outline's start point, down to (20.31, 20.39).
            // That end point lies on the segment from 49: at x = 20.31 that segment has y ≈ 20.39,
            // so this stroke joins the outline to it.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(19.13f, 17.14f),
                    PathNode.LineTo(20.31f, 20.39f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Mirror of the outline at 29 about x = 12: each x here is 24 minus the x there
            // (19.129 becomes 4.871, 20.825 becomes 3.1751), and the y values are unchanged.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(4.871f, 17.141f),
                    PathNode.VerticalTo(17.141f),
                    PathNode.CurveTo(3.1751f, 16.525f, 2.4211f, 14.546f, 3.2771f, 12.958f),
                    PathNode.LineTo(5.804f, 8.267f),
                    PathNode.CurveTo(6.0391f, 7.83f, 6.5591f, 7.632f, 7.0261f, 7.801f),
                    PathNode.LineTo(9.319f, 8.634f),
                    PathNode.CurveTo(9.793f, 8.806f, 10.0641f, 9.304f, 9.953f, 9.795f),
                    PathNode.LineTo(8.767f, 15.016f),
                    PathNode.CurveTo(8.371f, 16.752f, 6.5441f, 17.748f, 4.871f, 17.141f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                pathFillType = PathFillType.EvenOdd
            )
            // Mirror of the stroke at 49: 24 − 22.0 = 2.0 and 24 − 18.63 = 5.37, with the same y
            // values.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(2.0f, 19.77f),
                    PathNode.LineTo(5.37f, 21.0f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Mirror of the stroke at 60, drawn right to left from x = 9.31 to x = 3.46. With
            // round caps at both ends, the direction makes no visible difference.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(9.31f, 12.61f),
                    PathNode.HorizontalTo(3.46f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Mirror of 71, ending at (3.6899, 20.39), which lies on the segment drawn at 102.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(4.8699f, 17.14f),
                    PathNode.LineTo(3.6899f, 20.39f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Short diagonal above the right side, from (15, 5) to (16, 4). The viewport's y axis
            // grows downward, so this stroke rises to the right.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(15.0f, 5.0f),
                    PathNode.LineTo(16.0f, 4.0f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Mirror of 135 about x = 12, rising to the left from (9, 5) to (8, 4).
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(9.0f, 5.0f),
                    PathNode.LineTo(8.0f, 4.0f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            // Vertical stroke on the axis of symmetry from y = 4 to y = 3. The two 0.75 round caps
            // stretch its length of 1 to 2.5 on screen.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(12.0f, 4.0f),
                    PathNode.VerticalTo(3.0f)
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
        }.build()

        // Stored before returning so that the next read takes the early return at 20. The cache is
        // private to this file, so each icon file keeps its own.
        cachedIcon = newIcon
        return newIcon
    }
