/*
 * Builds a magnifier outline, a circle with a diagonal handle, the first time searchIcon is read,
 * and keeps it in a file-private cache for later reads. A single path carries both shapes: the
 * handle is traced first, then moveTo starts a separate circle subpath, drawn with a 3-unit black
 * round-capped stroke and a transparent fill.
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
 * Null until the first read. This is a file-private cache, separate from the one searchIcon2 uses.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.searchIcon: ImageVector
    get() {
        // The !! is needed because a mutable top-level var is not smart-cast after a null check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Search",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The handle's inner end is 5.65√2, about 7.99 units, from the circle centre at
                // (11, 11), so it stops on the radius-8 outline.
                moveTo(21.0f, 21.0f)
                lineTo(16.65f, 16.65f)
                // The moveTo starts a new subpath, so no line joins the handle to the circle. Each
                // quarter arc uses a control offset of 4.4183, which is about 0.5523 × 8.
                moveTo(19.0f, 11.0f)
                curveTo(19.0f, 15.4183f, 15.4183f, 19.0f, 11.0f, 19.0f)
                curveTo(6.5817f, 19.0f, 3.0f, 15.4183f, 3.0f, 11.0f)
                curveTo(3.0f, 6.5817f, 6.5817f, 3.0f, 11.0f, 3.0f)
                curveTo(15.4183f, 3.0f, 19.0f, 6.5817f, 19.0f, 11.0f)
                // close() closes only the circle subpath and leaves the handle as an open segment.
                close()
            }
        }.build().also { cachedIcon = it }
    }
