/*
 * Draws a rounded rectangle with a circle figure in its upper part and a short bar near its
 * bottom, using six separately stroked paths in one Compose ImageVector. The circle figure is a
 * radius-5 circle centred at (12, 10), crossed by a vertical lens and a horizontal diameter.
 * getIcon builds the vector once, stores it in cachedVector and returns the stored instance on
 * every later call.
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

object ImmigrationIcon {
    /**
     * A null value triggers a build. Because the field is public and writable, clearing it forces
     * a rebuild and assigning it overrides the result of getIcon.
     */
    @JvmField
    var cachedVector: ImageVector? = null

    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }
        // Every path here uses the 24-unit viewport, so all coordinates fall between 0 and 24.
        val vector = ImageVector.Builder(
            name = "Immigration",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Lens shape (even-odd fill)
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Two cubic curves join the circle's top (12, 5) and bottom (12, 15). With control
                // x 9.407, the left curve's midpoint is at x = (12 + 3·9.407 + 3·9.407 + 12) / 8 ≈
                // 10.06, so the lens is about 3.9 units wide against the circle's 10.
                moveTo(12.0f, 5.0f)
                curveTo(9.407f, 7.768f, 9.407f, 12.232f, 12.0f, 15.0f)
                curveTo(14.593f, 12.232f, 14.593f, 7.768f, 12.0f, 5.0f)
                close()
            }
            // Circular arc segment
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // The right half of the radius-5 circle: it goes from the top (12, 5) through (17,
                // 10) to the bottom (12, 15).
                moveTo(12.0f, 5.0f)
                curveTo(14.768f, 5.0f, 17.0f, 7.232f, 17.0f, 10.0f)
                curveTo(17.0f, 12.768f, 14.768f, 15.0f, 12.0f, 15.0f)
            }
            // C-shape arc
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // This half starts at (12, 15), where the previous path ended, and returns to (12,
                // 5), so the two open paths together trace the full circle.
                moveTo(12.0f, 15.0f)
                curveTo(9.232f, 15.0f, 7.0f, 12.768f, 7.0f, 10.0f)
                curveTo(7.0f, 7.232f, 9.232f, 5.0f, 12.0f, 5.0f)
            }
            // Horizontal bar
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Spans the circle's full width at its centre height, from (7, 10) to (17, 10).
                moveTo(7.0f, 10.0f)
                horizontalLineTo(17.0f)
            }
            // Document rectangle (rounded corners)
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The rectangle spans x 4 to 20 and y 2 to 22, with corner radius 2.222 (6.222 −
                // 4). It uses a 2-unit stroke, heavier than the 1.5 used by the other paths.
                moveTo(17.778f, 22.0f)
                horizontalLineTo(6.222f)
                curveTo(4.995f, 22.0f, 4.0f, 21.005f, 4.0f, 19.778f)
                verticalLineTo(4.222f)
                curveTo(4.0f, 2.995f, 4.995f, 2.0f, 6.222f, 2.0f)
                horizontalLineTo(17.778f)
                curveTo(19.005f, 2.0f, 20.0f, 2.995f, 20.0f, 4.222f)
                verticalLineTo(19.778f)
                curveTo(20.0f, 21.005f, 19.005f, 22.0f, 17.778f, 22.0f)
                close()
            }
            // Bottom bar
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // A 6-unit bar at y 18.5, centred on x 12 like the circle above it.
                moveTo(15.0f, 18.5f)
                horizontalLineTo(9.0f)
            }
        }.build()

        cachedVector = vector
        return vector
    }
}
