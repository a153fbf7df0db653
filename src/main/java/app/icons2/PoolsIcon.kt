/*
 * Builds a 24 by 24 vector of 2-wide black strokes and caches it in a file-private field on first
 * read. The drawing has two five-curve wavy lines, four units apart, with two hooked vertical
 * rails above them joined by two horizontal rungs. Each path uses the same stroke style and a fill
 * with zero alpha, so only the outlines show.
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
 * Caches the vector once the getter has built it. Because it is private to the file, it does not
 * clash with the same name in the other icon files.
 */
private var icon: ImageVector? = null

/**
 * Builds the vector on the first read only and stores it through also. Any later read returns the
 * stored instance, and the receiver is not used.
 */
val Nyc311.pools: ImageVector
    get() = icon ?: ImageVector.Builder(
        name = "Pools",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Draws the upper wave as five curves, each 3.6 units wide, from x 3 to x 21 on y 16.618.
        // The control points sit at 16.109 and 17.127, so the wave alternates above and below the
        // baseline. Its crests peak at about y 16.24, computed as 0.25 × 16.618 + 0.75 × 16.109.
        // That keeps the crests clear of the rail ends, which reach y 15 once their 1-unit round
        // cap is added.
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
            moveTo(3f, 16.618f)
            curveTo(4.146f, 16.109f, 5.454f, 16.109f, 6.6f, 16.618f)
            curveTo(7.746f, 17.127f, 9.054f, 17.127f, 10.2f, 16.618f)
            curveTo(11.346f, 16.109f, 12.654f, 16.109f, 13.8f, 16.618f)
            curveTo(14.946f, 17.127f, 16.254f, 17.127f, 17.4f, 16.618f)
            curveTo(18.546f, 16.109f, 19.854f, 16.109f, 21f, 16.618f)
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
            // Draws the upper rung, spanning the two rails at x 8 and x 16.
            moveTo(8f, 8f)
            horizontalLineTo(16f)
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
            // Draws the lower rung, 4 units below the upper one, with the same span.
            moveTo(8f, 12f)
            horizontalLineTo(16f)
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
            // Draws the right rail. It rises from y 14 to 4.5, then a quarter curve of radius 1.5
            // brings it to the top (17.5, 3), and a second curve bends it down to (19, 4.5) to
            // form an outward hook.
            moveTo(16f, 14f)
            verticalLineTo(4.5f)
            curveTo(16f, 3.672f, 16.672f, 3f, 17.5f, 3f)
            verticalLineTo(3f)
            curveTo(18.328f, 3f, 19f, 3.672f, 19f, 4.5f)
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
            // Draws the left rail with the same shape as the right rail, shifted 8 units left, so
            // its hook ends at (11, 4.5).
            moveTo(8f, 14f)
            verticalLineTo(4.5f)
            curveTo(8f, 3.672f, 8.672f, 3f, 9.5f, 3f)
            verticalLineTo(3f)
            curveTo(10.328f, 3f, 11f, 3.672f, 11f, 4.5f)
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
            // Draws the lower wave, a copy of the upper wave moved down 4 units to the baseline y
            // 20.618.
            moveTo(3f, 20.618f)
            curveTo(4.146f, 20.109f, 5.454f, 20.109f, 6.6f, 20.618f)
            curveTo(7.746f, 21.127f, 9.054f, 21.127f, 10.2f, 20.618f)
            curveTo(11.346f, 20.109f, 12.654f, 20.109f, 13.8f, 20.618f)
            curveTo(14.946f, 21.127f, 16.254f, 21.127f, 17.4f, 20.618f)
            curveTo(18.546f, 20.109f, 19.854f, 20.109f, 21f, 20.618f)
        }
    }.build().also { icon = it }
