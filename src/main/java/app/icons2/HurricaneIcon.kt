/*
 * Draws three separate open strokes, each a curl that wraps into a straight line running left, as
 * one Compose ImageVector. getIcon builds it once, keeps it in cachedVector and returns that
 * stored instance on every later call.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object HurricaneIcon {
    /**
     * A null value makes getIcon build the vector. Because the field is public, clearing it forces
     * a rebuild and assigning to it replaces what getIcon returns.
     */
    @JvmField
    var cachedVector: ImageVector? = null


    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }

        val vector = ImageVector.Builder(
            name = "Hurricane",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is transparent and close() is never called, so each stroke stays open and
            // ends in round caps. The stroke is 2 units wide.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f
            ) {
                // Top stroke: it starts at (16.764, 6.5) and follows a radius-3 arc around (19,
                // 8.5), through (19, 5.5) and (22, 8.5) down to (19, 11.5), then runs straight
                // left to x 13.
                moveTo(16.7639f, 6.5f)
                curveTo(17.3132f, 5.8863f, 18.1115f, 5.5f, 19.0f, 5.5f)
                curveTo(20.6569f, 5.5f, 22.0f, 6.8432f, 22.0f, 8.5f)
                curveTo(22.0f, 10.1569f, 20.6569f, 11.5f, 19.0f, 11.5f)
                horizontalLineTo(13.0f)
                // moveTo begins a new subpath without a connecting line. This curl wraps around
                // (9, 6) with radius 3 and its tail runs left to x 2.
                moveTo(6.7639f, 4.0f)
                curveTo(7.3132f, 3.3863f, 8.1115f, 3.0f, 9.0f, 3.0f)
                curveTo(10.6569f, 3.0f, 12.0f, 4.3432f, 12.0f, 6.0f)
                curveTo(12.0f, 7.6568f, 10.6569f, 9.0f, 9.0f, 9.0f)
                horizontalLineTo(2.0f)
                // Bottom stroke: a vertical mirror of the others. It curls downward around (13,
                // 18), from (10.764, 20) through (13, 21) and up to (13, 15), then runs left to x
                // 2.
                moveTo(10.7639f, 20.0f)
                curveTo(11.3132f, 20.6137f, 12.1115f, 21.0f, 13.0f, 21.0f)
                curveTo(14.6569f, 21.0f, 16.0f, 19.6569f, 16.0f, 18.0f)
                curveTo(16.0f, 16.3431f, 14.6569f, 15.0f, 13.0f, 15.0f)
                horizontalLineTo(2.0f)
            }
        }.build()

        cachedVector = vector
        return vector
    }

}
