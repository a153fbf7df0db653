/*
 * Builds the same magnifier geometry as searchIcon, with a circle of radius 8 at (11, 11) and a
 * handle to (21, 21), but with a 1.5-unit stroke instead of 3. It caches the result in its own
 * file-private var on first read. The circle and handle are one path split into two subpaths by
 * moveTo, with a transparent fill and a black round-capped stroke.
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
 * Null until the first read. Because it is file-private, searchIcon and this property never share
 * a cached instance.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.searchIcon2: ImageVector
    get() {
        // The !! is required because the mutable top-level var cannot be smart-cast after the
        // check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Search2",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The handle runs from the corner inward to about 7.99 units from the centre,
                // which meets the circle outline.
                moveTo(21.0f, 21.0f)
                lineTo(16.65f, 16.65f)
                // The new subpath keeps the circle unconnected to the handle, and 4.4183 ≈ 0.5523
                // × 8 approximates each quarter circle.
                moveTo(19.0f, 11.0f)
                curveTo(19.0f, 15.4183f, 15.4183f, 19.0f, 11.0f, 19.0f)
                curveTo(6.5817f, 19.0f, 3.0f, 15.4183f, 3.0f, 11.0f)
                curveTo(3.0f, 6.5817f, 6.5817f, 3.0f, 11.0f, 3.0f)
                curveTo(15.4183f, 3.0f, 19.0f, 6.5817f, 19.0f, 11.0f)
                // close() ends only the circle subpath.
                close()
            }
        }.build().also { cachedIcon = it }
    }
