/*
 * Supplies a 21 by 18 icon as an extension property on Nyc311 and keeps the built ImageVector in a
 * file-private cache, so the builder runs only on the first read. The drawing is one unfilled
 * black path with stroke width 1.75 and round caps and joins, made of three subpaths. Its geometry
 * matches the inner outline of Nyc311.schoolsCircle, which draws it shifted to sit inside a
 * 40-unit circle.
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

val Nyc311.schools: ImageVector
    get() {
        // The local copy makes the smart cast to non-null possible.
        val prevIcon = cachedIcon
        if (prevIcon != null) return prevIcon

        // The viewport is 21 wide by 18 high, matching the 21 by 18 dp default, so the aspect
        // ratio is kept and one unit equals one dp at the default size. Adding half the stroke
        // width, 0.875, to the path's extremes gives x from about 0.125 to 20.21 and y from about
        // 0.12 to 17.78, so the stroke stays inside the viewport.
        val newIcon = ImageVector.Builder(
            name = "Schools",
            defaultWidth = 21.0.dp,
            defaultHeight = 18.0.dp,
            viewportWidth = 21.0f,
            viewportHeight = 18.0f
        ).apply {
            // The first subpath is open: it runs up from (14.75, 11.0293) to y = 8.2742, then
            // diagonally to (10.1667, 5.5293). The second is an open U from x = 2.8334 to x = 17.5
            // whose lowest points are near y = 16.9. The third is the closed four-sided figure
            // between (1, 5.5293) and (19.3334, 5.5293), and Close applies to it alone. The short
            // cubics round the corners between straight runs.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(14.75f, 11.0293f),
                    PathNode.VerticalTo(8.2742f),
                    PathNode.CurveTo(14.75f, 8.1097f, 14.75f, 8.0274f, 14.725f, 7.9548f),
                    PathNode.CurveTo(14.7028f, 7.8905f, 14.6667f, 7.832f, 14.6191f, 7.7835f),
                    PathNode.CurveTo(14.5654f, 7.7286f, 14.4918f, 7.6918f, 14.3447f, 7.6183f),
                    PathNode.LineTo(10.1667f, 5.5293f),
                    PathNode.MoveTo(2.8334f, 6.446f),
                    PathNode.VerticalTo(12.6853f),
                    PathNode.CurveTo(2.8334f, 13.0263f, 2.8334f, 13.1967f, 2.8865f, 13.346f),
                    PathNode.CurveTo(2.9336f, 13.4779f, 3.0102f, 13.5973f, 3.1105f, 13.695f),
                    PathNode.CurveTo(3.2241f, 13.8056f, 3.379f, 13.8766f, 3.6889f, 14.0186f),
                    PathNode.LineTo(9.5556f, 16.7075f),
                    PathNode.CurveTo(9.7804f, 16.8106f, 9.8928f, 16.8621f, 10.0099f, 16.8824f),
                    PathNode.CurveTo(10.1137f, 16.9004f, 10.2197f, 16.9004f, 10.3235f, 16.8824f),
                    PathNode.CurveTo(10.4406f, 16.8621f, 10.553f, 16.8106f, 10.7778f, 16.7075f),
                    PathNode.LineTo(16.6445f, 14.0186f),
                    PathNode.CurveTo(16.9544f, 13.8766f, 17.1093f, 13.8056f, 17.2229f, 13.695f),
                    PathNode.CurveTo(17.3232f, 13.5973f, 17.3998f, 13.4779f, 17.4468f, 13.346f),
                    PathNode.CurveTo(17.5f, 13.1967f, 17.5f, 13.0263f, 17.5f, 12.6854f),
                    PathNode.VerticalTo(6.446f),
                    PathNode.MoveTo(1.0f, 5.5293f),
                    PathNode.LineTo(9.8387f, 1.1099f),
                    PathNode.CurveTo(9.959f, 1.0498f, 10.0191f, 1.0197f, 10.0822f, 1.0079f),
                    PathNode.CurveTo(10.138f, 0.9974f, 10.1954f, 0.9974f, 10.2512f, 1.0079f),
                    PathNode.CurveTo(10.3143f, 1.0197f, 10.3744f, 1.0498f, 10.4947f, 1.1099f),
                    PathNode.LineTo(19.3334f, 5.5293f),
                    PathNode.LineTo(10.4947f, 9.9486f),
                    PathNode.CurveTo(10.3744f, 10.0088f, 10.3143f, 10.0388f, 10.2512f, 10.0507f),
                    PathNode.CurveTo(10.1954f, 10.0611f, 10.138f, 10.0611f, 10.0822f, 10.0507f),
                    PathNode.CurveTo(10.0191f, 10.0388f, 9.959f, 10.0088f, 9.8387f, 9.9486f),
                    PathNode.LineTo(1.0f, 5.5293f),
                    PathNode.Close
                ),
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.75f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
        }.build()

        // Stored so that the check at 279 returns it on every later read.
        cachedIcon = newIcon
        return newIcon
    }
