/*
 * Builds a 24 by 24 dp icon drawn only with 2-unit black strokes over a fully transparent fill,
 * and exposes it as the apple property on Nyc311. The getter checks the file-private cachedIcon
 * first. On the first read it builds three independent stroked paths with ImageVector.Builder,
 * stores the result and returns it, so every later read returns that same instance. The paths are
 * a closed rounded outline, a small closed loop above the outline's top edge, and an open stroke
 * that joins the two.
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
 * File-private, so each icon file keeps its own cache under this same name. It stays null until
 * the first read of apple.
 */
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never used, so every Nyc311 value shares the one cached ImageVector.
 */
val Nyc311.apple: ImageVector get() {
    // A top-level var cannot be smart-cast, so the non-null assertion follows the explicit null
    // check.
    if (cachedIcon != null) {
        return cachedIcon!!
    }
    // The viewport equals the default size, so one path unit draws as one dp at default size.
    cachedIcon = ImageVector.Builder(
            name = "Apple",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            ).apply {
            // The outline starts at (8.7986, 6.9979) and dips to a notch at (12, 7.5101). Four
            // cubics then run round through x 20.0033, y 21.0038 and x 3.9966 back to the start.
            // VerticalTo(6.9979) keeps y where it already is, so it adds a zero-length segment.
            addPath(
            pathData = listOf(
            PathNode.MoveTo(8.7986f, 6.9979f),

            PathNode.CurveTo(
            x1 = 9.8763f, y1 = 7.0944f,
            x2 = 10.9460f, y2 = 7.2656f,
            x3 = 12.0000f, y3 = 7.5101f
            ),

            PathNode.CurveTo(
            x1 = 13.0540f, y1 = 7.2656f,
            x2 = 14.1236f, y2 = 7.0944f,
            x3 = 15.2013f, y3 = 6.9979f
            ),

            PathNode.VerticalTo(6.9979f),

            PathNode.CurveTo(
            x1 = 18.4026f, y1 = 6.9979f,
            x2 = 20.0033f, y2 = 9.5090f,
            x3 = 20.0033f, y3 = 13.0004f
            ),

            PathNode.CurveTo(
            x1 = 20.0033f, y1 = 17.4205f,
            x2 = 16.4201f, y2 = 21.0038f,
            x3 = 12.0000f, y3 = 21.0038f
            ),

            PathNode.CurveTo(
            x1 = 7.5799f, y1 = 21.0038f,
            x2 = 3.9966f, y2 = 17.4205f,
            x3 = 3.9966f, y3 = 13.0004f
            ),

            PathNode.CurveTo(
            x1 = 3.9966f, y1 = 9.5080f,
            x2 = 5.5973f, y2 = 6.9979f,
            x3 = 8.7986f, y3 = 6.9979f
            )
            ),
            fill = SolidColor(Color(0x00000000)),
            stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            )

           // The closed loop spans x 12.2491 to 17.2512 and y 1.9958 to 6.9979. EvenOdd has no
           // visible effect here because the fill alpha is zero.
           addPath(
                pathData = PathBuilder().apply {
                    moveTo(14.0919f, 6.9979f)
                    horizontalLineTo(12.2491f)
                    verticalLineTo(5.1551f)
                    curveTo(12.2488f, 4.3173f, 12.5815f, 3.5138f, 13.1738f, 2.9212f)
                    curveTo(13.7661f, 2.3287f, 14.5696f, 1.9958f, 15.4074f, 1.9958f)
                    horizontalLineTo(17.2512f)
                    verticalLineTo(3.8386f)
                    curveTo(17.2506f, 5.5832f, 15.8365f, 6.9974f, 14.0919f, 6.9979f)
                    verticalLineTo(6.9979f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
            )

            // The open stroke starts at the loop's lower-left corner, (12.2491, 6.9979), rises to
            // y 6.4977 and curves left to (9.7481, 3.9967). It ends at x 9.2479, and without a
            // close both ends get round caps.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(12.2491f, 6.9979f),
                    PathNode.VerticalTo(6.4977f),

                    PathNode.CurveTo(
                        x1 = 12.2491f, y1 = 5.1164f,
                        x2 = 11.1294f, y2 = 3.9967f,
                        x3 = 9.7481f, y3 = 3.9967f
                    ),
                    PathNode.HorizontalTo(9.2479f),
                ),
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
            )
            }.build()
    // This is non-null because the assignment above has just run on the first read.
    return cachedIcon!!
}
