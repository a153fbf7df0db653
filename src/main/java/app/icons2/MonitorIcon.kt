/*
 * Builds and caches a stroked outline of a screen on a stand, on a 24 by 24 viewport: a rounded
 * rectangle with a short vertical neck and a base line beneath it. The first call builds and
 * stores the image, and every later call returns the stored instance.
 */
package app.icons2

import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object MonitorIcon {
    private var cached: ImageVector? = null
    fun getMonitorIcon(nyc: Nyc311): ImageVector {
        val existing = cached
        if (existing != null) return existing
        return ImageVector.Builder(name = "Monitor", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0.dp.value, viewportHeight = 24.0.dp.value).apply {
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The base spans x 8 to 16 at y 21. The neck runs down to it from the screen's
                // bottom edge at y 17, at x 12, the base's midpoint.
                moveTo(8.0f, 21.0f)
                horizontalLineTo(16.0f)
                moveTo(12.0f, 17.0f)
                verticalLineTo(21.0f)
                // The screen outline covers x 2 to 22 and y 3 to 17 with corner radius 4.8. For
                // example, the bottom edge ends at x 17.2, and the corner meets the right side at
                // y 12.2, which is 4.8 units up from 17.
                moveTo(6.8f, 17.0f)
                horizontalLineTo(17.2f)
                curveTo(18.8802f, 17.0f, 19.7202f, 17.0f, 20.362f, 16.673f)
                curveTo(20.9265f, 16.3854f, 21.3854f, 15.9265f, 21.673f, 15.362f)
                curveTo(22.0f, 14.7202f, 22.0f, 13.8802f, 22.0f, 12.2f)
                verticalLineTo(7.8f)
                curveTo(22.0f, 6.1198f, 22.0f, 5.2798f, 21.673f, 4.638f)
                curveTo(21.3854f, 4.0735f, 20.9265f, 3.6146f, 20.362f, 3.327f)
                curveTo(19.7202f, 3.0f, 18.8802f, 3.0f, 17.2f, 3.0f)
                horizontalLineTo(6.8f)
                curveTo(5.1198f, 3.0f, 4.2798f, 3.0f, 3.638f, 3.327f)
                curveTo(3.0735f, 3.6146f, 2.6146f, 4.0735f, 2.327f, 4.638f)
                curveTo(2.0f, 5.2798f, 2.0f, 6.1198f, 2.0f, 7.8f)
                verticalLineTo(12.2f)
                curveTo(2.0f, 13.8802f, 2.0f, 14.7202f, 2.327f, 15.362f)
                curveTo(2.6146f, 15.9265f, 3.0735f, 16.3854f, 3.638f, 16.673f)
                curveTo(4.2798f, 17.0f, 5.1198f, 17.0f, 6.8f, 17.0f)
                close()
            }
        }.build().also { cached = it }
    }
}
