/*
 * Builds a vector image of three equal horizontal strokes on a 24 by 16 viewport and stores it in
 * a private field. The first call pays for building it, and every later call returns that same
 * ImageVector instance.
 */
package app.icons2

import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object MenuIcon {
    private var cached: ImageVector? = null
    fun getMenuIcon(nyc: Nyc311): ImageVector {
        // The field is copied into a local val because Kotlin cannot smart-cast a mutable property
        // to non-null.
        val existing = cached
        if (existing != null) return existing
        return ImageVector.Builder(name = "Menu", defaultWidth = 24.0.dp, defaultHeight = 16.0.dp, viewportWidth = 24.0f, viewportHeight = 16.0f).apply {
            group(
                rotate = 0.0f, pivotX = 0.0f, pivotY = 0.0f,
                clipPathData = PathData {
                }
            ) {
                path(
                    fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                    stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                    strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The strokes sit at y 1, 8 and 15. With width 2, the outer ones span 0 to 2
                    // and 14 to 16, which exactly fills the 16-unit height. The round caps extend
                    // each line by 1, so the strokes reach from x 0.5 to 23.5.
                    moveTo(1.5f, 8.0f)
                    horizontalLineTo(22.5f)
                    moveTo(1.5f, 1.0f)
                    horizontalLineTo(22.5f)
                    moveTo(1.5f, 15.0f)
                    horizontalLineTo(22.5f)
                }
            }
        }.build().also { cached = it }
    }
}
