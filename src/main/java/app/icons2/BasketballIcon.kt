/*
 * Builds a 24×24 outline vector once, caches it in _basketball and serves it as an extension
 * property on Nyc311, falling back to the builder through an Elvis expression. All five paths
 * share one dark grey, 1.5-wide round stroke over a transparent fill, so only outlines render.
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

val Nyc311.Basketball: ImageVector
    get() = _basketball ?: ImageVector.Builder(
        name = "Basketball", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth =
            24f, viewportHeight = 24f
    ).apply {
        // First diagonal runs through the centre (12, 12), at 12 ± 6.36 on both axes, so both ends
        // lie on the circle drawn below. The last path is the diagonal that crosses it.
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(5.64f, 5.64f)
            lineTo(18.36f, 18.36f)
        }
        // Curve from (12, 3) to (3, 12) with its control points pulled toward the centre. The next
        // path mirrors it from (12, 21) to (21, 12), and all four endpoints lie on the circle.
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(12f, 3f)
            curveTo(12f, 7.971f, 7.971f, 12f, 3f, 12f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(12f, 21f)
            curveTo(12f, 16.029f, 16.029f, 12f, 21f, 12f)
        }
        // Closed circle of radius 9 about (12, 12), made of four cubic segments that join on the
        // diagonals, since 6.3639 × √2 ≈ 9.
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(18.3639f, 5.636f)
            curveTo(21.8787f, 9.1508f, 21.8787f, 14.8492f, 18.3639f, 18.3639f)
            curveTo(14.8492f, 21.8787f, 9.1507f, 21.8787f, 5.636f, 18.3639f)
            curveTo(2.1213f, 14.8492f, 2.1213f, 9.1507f, 5.636f, 5.636f)
            curveTo(9.1508f, 2.1213f, 14.8492f, 2.1213f, 18.3639f, 5.636f)
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF323232)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(5.64f, 18.36f)
            lineTo(18.36f, 5.64f)
        }
    }.build().also { _basketball = it }

/**
 * Null until the first read. The getter is the only code that writes it.
 */
private var _basketball: ImageVector? = null
