/*
 * Builds a house outline, a peaked roof over walls with rounded bottom corners, as a single
 * stroked path in a Compose ImageVector. getIcon builds the vector on its first call, stores it in
 * cachedVector and returns that same instance on later calls.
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

object HomeboundIcon {
    /**
     * Holds the built vector. While it is null, getIcon builds a new one. The field is public and
     * mutable, so setting it to null makes the next call rebuild, and assigning another vector
     * makes getIcon return that vector instead.
     */
    @JvmField
    var cachedVector: ImageVector? = null


    @JvmStatic
    fun getIcon(nyc: Nyc311): ImageVector {
        cachedVector?.let { return it }

        // The viewport is 25 by 24, the same as the default dp size, so one path unit draws as one
        // dp at default size.
        val vector = ImageVector.Builder(
            name = "Homebound",
            defaultWidth = 25.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 25.0f,
            viewportHeight = 24.0f
        ).apply {
            // Color(0) has zero alpha, so the fill is transparent and only the 1.5-unit
            // round-capped stroke is visible.
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The roof runs from the left eave at (3.998, 9.764) up to the apex at (12.266, 3)
                // and back down to the right eave at the same height.
                moveTo(3.9982f, 9.764f)
                lineTo(12.2662f, 3.0f)
                lineTo(20.5312f, 9.764f)
                curveTo(20.9952f, 10.143f, 21.2642f, 10.712f, 21.2642f, 11.311f)
                verticalLineTo(19.0f)
                // The bottom corners have a 2-unit radius: this curve goes from (21.264, 19) to
                // (19.264, 21), and the mirrored curve below does the same on the left wall at x
                // 3.264.
                curveTo(21.2642f, 20.105f, 20.3692f, 21.0f, 19.2642f, 21.0f)
                horizontalLineTo(5.2642f)
                curveTo(4.1592f, 21.0f, 3.2642f, 20.105f, 3.2642f, 19.0f)
                verticalLineTo(11.312f)
                curveTo(3.2642f, 10.712f, 3.5332f, 10.143f, 3.9982f, 9.764f)
                verticalLineTo(9.764f)
                close()
            }
        }.build()

        cachedVector = vector
        return vector
    }

}
