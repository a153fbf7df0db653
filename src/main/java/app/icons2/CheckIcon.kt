/*
 * Builds a single checkmark stroke the first time checkIcon is read, and caches the ImageVector in
 * a file-private var so that later reads skip the builder. The stroke is a 2-unit, dark gray,
 * round-capped and round-joined polyline with a transparent fill.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Stays null until the first read. Because it is file-private, it is separate from the caches in
 * the other icon files.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.checkIcon: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Check",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            // The group is created with default arguments, so it applies no transform and only
            // wraps the single path.
            group() {
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFF323232)),
                    strokeLineWidth = 2.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                ) {
                    // The first stroke runs down-left at slope 1 for 11√2 units, about 15.6, and
                    // the second runs up-left for 5√2, about 7.1, so the corner at (9, 17) is a
                    // right angle.
                    moveTo(20.0f, 6.0f)
                    lineTo(9.0f, 17.0f)
                    lineTo(4.0f, 12.0f)
                }
            }
        }.build().also { cachedIcon = it }
    }
