/*
 * Builds a share outline the first time shareIcon is read and caches the ImageVector in a
 * file-private var. One path holds several unconnected subpaths: a tray open at the top, the two
 * sides of an arrowhead, and an upward shaft. It uses a 2-unit black round-capped stroke with a
 * transparent fill.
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

/**
 * Null until the first read. It is private to this file and separate from the other icon caches.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.shareIcon: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Share",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The tray starts at the right side at y 12, goes down to 16.2, turns a rounded
                // corner to y 21, crosses to x 3 and rises back to y 12. Each corner spans 4.8
                // units and is drawn as two curves.
                moveTo(21.0f, 12.0f)
                verticalLineTo(16.2f)
                curveTo(21.0f, 17.8802f, 21.0f, 18.7202f, 20.673f, 19.362f)
                curveTo(20.3854f, 19.9265f, 19.9265f, 20.3854f, 19.362f, 20.673f)
                curveTo(18.7202f, 21.0f, 17.8802f, 21.0f, 16.2f, 21.0f)
                horizontalLineTo(7.8f)
                curveTo(6.1198f, 21.0f, 5.2798f, 21.0f, 4.638f, 20.673f)
                curveTo(4.0735f, 20.3854f, 3.6146f, 19.9265f, 3.327f, 19.362f)
                curveTo(3.0f, 18.7202f, 3.0f, 17.8802f, 3.0f, 16.2f)
                verticalLineTo(12.0f)
                // Each moveTo lifts the pen, so the arrowhead sides and the shaft are not joined
                // to the tray or to each other. The shaft runs from the tip at (12, 3) down to y
                // 15, which stays above the tray's bottom at y 21.
                moveTo(16.0f, 7.0f)
                lineTo(12.0f, 3.0f)
                moveTo(12.0f, 3.0f)
                lineTo(8.0f, 7.0f)
                moveTo(12.0f, 3.0f)
                verticalLineTo(15.0f)
            }
        }.build().also { cachedIcon = it }
    }
