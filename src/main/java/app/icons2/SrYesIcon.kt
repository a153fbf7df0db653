/*
 * Builds a 40×40 outline icon on the first read, caches it in _srYes and returns the cached
 * instance afterwards, falling back to the builder through an Elvis expression. Both paths use a
 * black, 1.5-wide round stroke over a transparent fill.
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

val Nyc311.SrYes: ImageVector
    get() = _srYes ?: ImageVector.Builder(
        name = "SrYes", defaultWidth = 40.dp, defaultHeight = 40.dp, viewportWidth =
            40f, viewportHeight = 40f
    ).apply {
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd
        ) {
            // Closed circle of radius 12 about (20, 20), drawn as four cubic quarters starting at
            // its bottom point (20, 32).
            moveTo(20f, 32f)
            verticalLineTo(32f)
            curveTo(13.372f, 32f, 8f, 26.628f, 8f, 20f)
            verticalLineTo(20f)
            curveTo(8f, 13.372f, 13.372f, 8f, 20f, 8f)
            verticalLineTo(8f)
            curveTo(26.628f, 8f, 32f, 13.372f, 32f, 20f)
            verticalLineTo(20f)
            curveTo(32f, 26.628f, 26.628f, 32f, 20f, 32f)
            close()
        }
        path(
            fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
            strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
        ) {
            // Open mark with two segments. It runs down-left by 6.6667 on each axis to the vertex
            // (18.6667, 24), then up-left by 4 on each axis. Both segments run at 45° and meet in
            // a round join.
            moveTo(25.3333f, 17.3333f)
            lineTo(18.6667f, 24f)
            lineTo(14.6667f, 20f)
        }
    }.build().also { _srYes = it }

private var _srYes: ImageVector? = null
