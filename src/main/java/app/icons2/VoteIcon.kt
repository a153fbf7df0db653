/*
 * Builds a checkmark inside a nearly closed ring the first time voteIcon is read, and returns the
 * cached ImageVector after that. Two separate paths are added, the check and then the ring. Both
 * have a transparent fill and a 2-unit dark gray round-capped stroke.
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
 * Null until the first read. It is file-private, so it is separate from the other icon caches.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.voteIcon: ImageVector
    get() {
        // The !! is required because a mutable top-level var is not smart-cast after a null check.
        if (cachedIcon != null) return cachedIcon!!
        return ImageVector.Builder(
            name = "Vote",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The check's upper end is about √(7.561² + 4.556²) ≈ 8.83 units from (12, 12),
                // just inside the radius-9 ring and within its gap.
                moveTo(19.561f, 7.444f)
                lineTo(12.005f, 15.0f)
                lineTo(8.228f, 11.222f)
            }
            path(
                fill = SolidColor(Color(0)),
                stroke = SolidColor(Color(0xFF323232)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            ) {
                // This is a circle of radius 9 centred at (12, 12); the offset 4.971 is about
                // 0.5523 × 9. It is traced clockwise through (12, 21), (3, 12) and (12, 3).
                moveTo(21.0f, 12.0f)
                curveTo(21.0f, 16.971f, 16.971f, 21.0f, 12.0f, 21.0f)
                curveTo(7.029f, 21.0f, 3.0f, 16.971f, 3.0f, 12.0f)
                curveTo(3.0f, 7.029f, 7.029f, 3.0f, 12.0f, 3.0f)
                // The last arc stops at (16.036, 3.964), which is still about 9 units from the
                // centre. The path is never closed, so the ring stays open from there around to
                // (21, 12) in the upper right.
                curveTo(13.453f, 3.0f, 14.821f, 3.353f, 16.036f, 3.964f)
            }
        }.build().also { cachedIcon = it }
    }
