/*
 * Builds a cached vector whose viewport is 23 wide and 24 high, with a default size of 23dp by
 * 24dp, so the width-to-height ratio stays the same. It draws one closed outline with a peaked top
 * and rounded lower corners, and a check mark inside it. Both paths use 2-wide black strokes with
 * a fill of zero alpha. The vector is built on first read and stored in the file-private field for
 * every later read.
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

/**
 * Holds the vector once built. Each icon file has its own private copy of this field.
 */
private var icon: ImageVector? = null

/**
 * Returns the stored vector if there is one, or else builds it and stores it through also. The
 * receiver is not read.
 */
val Nyc311.todayOut: ImageVector
    get() = icon ?: ImageVector.Builder(
        name = "TodayOut",
        defaultWidth = 23.dp,
        defaultHeight = 24.dp,
        viewportWidth = 23f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Traces a closed outline. Straight edges rise from the side walls at y 10.68 to a
            // rounded apex near (11.5, 1). The walls run down to y 19.12, and rounded corners join
            // them to the base at y 22.86. With a 1-unit stroke half-width, the walls at x 1 and x
            // 22 reach x 0 and x 23, which are the edges of the 23-wide viewport.
            moveTo(1f, 10.681f)
            curveTo(1f, 10.011f, 1f, 9.676f, 1.086f, 9.368f)
            curveTo(1.163f, 9.094f, 1.289f, 8.837f, 1.457f, 8.609f)
            curveTo(1.648f, 8.351f, 1.912f, 8.146f, 2.441f, 7.734f)
            lineTo(10.354f, 1.58f)
            curveTo(10.764f, 1.261f, 10.969f, 1.102f, 11.195f, 1.041f)
            curveTo(11.395f, 0.986f, 11.605f, 0.986f, 11.805f, 1.041f)
            curveTo(12.031f, 1.102f, 12.236f, 1.261f, 12.646f, 1.58f)
            lineTo(20.559f, 7.734f)
            curveTo(21.088f, 8.146f, 21.352f, 8.351f, 21.543f, 8.609f)
            curveTo(21.711f, 8.837f, 21.837f, 9.094f, 21.914f, 9.368f)
            curveTo(22f, 9.676f, 22f, 10.011f, 22f, 10.681f)
            verticalLineTo(19.122f)
            curveTo(22f, 20.429f, 22f, 21.082f, 21.746f, 21.581f)
            curveTo(21.522f, 22.02f, 21.165f, 22.377f, 20.726f, 22.601f)
            curveTo(20.227f, 22.855f, 19.573f, 22.855f, 18.267f, 22.855f)
            horizontalLineTo(4.733f)
            curveTo(3.427f, 22.855f, 2.773f, 22.855f, 2.274f, 22.601f)
            curveTo(1.835f, 22.377f, 1.478f, 22.02f, 1.254f, 21.581f)
            curveTo(1f, 21.082f, 1f, 20.429f, 1f, 19.122f)
            verticalLineTo(10.681f)
            close()
        }
        path(
            fill = SolidColor(Color(0x00000000)),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 2f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero
        ) {
            // Draws a check mark. The short stroke drops 2.333 units in both x and y to (10.333,
            // 15.583). The long stroke rises 5.25 units in both x and y to (15.583, 10.333), so
            // both strokes meet at right angles.
            moveTo(8f, 13.25f)
            lineTo(10.333f, 15.583f)
            lineTo(15.583f, 10.333f)
        }
    }.build().also { icon = it }
