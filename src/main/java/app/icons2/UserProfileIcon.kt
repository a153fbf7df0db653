/*
 * Supplies a 24 by 24 icon as an extension property on Nyc311, built once and then reused from the
 * file-private cache. It strokes in black a full circle drawn with relative arcs, followed by a
 * second path that holds an open curve and a smaller closed circle. Neither path is filled.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val Nyc311.userProfile: ImageVector
    get() {
        // The local copy makes the smart cast to non-null possible.
        val prevIcon = cachedIcon
        if (prevIcon != null) return prevIcon

        val newIcon = ImageVector.Builder(
            name = "UserProfile",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // MoveTo(12, 12) followed by RelativeMoveTo(-11, 0) puts the pen at (1, 12). Two
            // radius-11 arcs, one moving +22 in x and one moving −22, bring it back, giving a full
            // circle about (12, 12). The two end points sit at opposite ends of a diameter, so
            // each arc is exactly a half circle. The width-2 stroke's outer edge is at radius 12,
            // touching the viewport edges.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(12.0f, 12.0f),
                    PathNode.RelativeMoveTo(-11.0f, 0.0f),
                    PathNode.RelativeArcTo(
                        horizontalEllipseRadius = 11.0f,
                        verticalEllipseRadius = 11.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        arcStartDx = 22.0f,
                        arcStartDy = 0.0f
                    ),
                    PathNode.RelativeArcTo(
                        horizontalEllipseRadius = 11.0f,
                        verticalEllipseRadius = 11.0f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        arcStartDx = -22.0f,
                        arcStartDy = 0.0f
                    )
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f
            )
            // Open curve from (6, 17.9334) through (12, 15.2668) to (18, 17.9334), symmetric about
            // x = 12. A new subpath then draws a circle of radius 3 about (12, 9.6001) with four
            // cubics (1.6569 ≈ 3 × 0.5523), and Close applies only to that circle.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(6.0f, 17.9334f),
                    PathNode.CurveTo(7.5572f, 16.2818f, 9.6713f, 15.2668f, 12.0f, 15.2668f),
                    PathNode.CurveTo(14.3287f, 15.2668f, 16.4428f, 16.2818f, 18.0f, 17.9334f),
                    PathNode.MoveTo(15.0f, 9.6001f),
                    PathNode.CurveTo(15.0f, 11.257f, 13.6569f, 12.6001f, 12.0f, 12.6001f),
                    PathNode.CurveTo(10.3431f, 12.6001f, 9.0f, 11.257f, 9.0f, 9.6001f),
                    PathNode.CurveTo(9.0f, 7.9432f, 10.3431f, 6.6001f, 12.0f, 6.6001f),
                    PathNode.CurveTo(13.6569f, 6.6001f, 15.0f, 7.9432f, 15.0f, 9.6001f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
        }.build()

        // Cached so that later reads skip the builder.
        cachedIcon = newIcon
        return newIcon
    }
