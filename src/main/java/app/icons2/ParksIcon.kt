/*
 * Builds a 24×24 outline vector from seven stroked paths on the first read, stores it in _parks
 * and returns that instance on every later read, as an extension property on Nyc311. The getter
 * tests the cache explicitly, assigns the built vector and then reads it back with !!. Every path
 * uses a black, 2-wide round stroke over a transparent fill, so only outlines render and the fill
 * rule has no visible effect.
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

val Nyc311.Parks: ImageVector
    get() {
        // This early return keeps repeat reads from rebuilding, so the builder below runs only
        // while the cache is empty.
        if (_parks != null) {
            return _parks!!
        }
        _parks = ImageVector.Builder(
            name = "Parks", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth =
                24f, viewportHeight = 24f
        ).apply {
            // Closed shape from x 3 to 12 and y 13 to 18, with top corners rounded to radius 1 and
            // square bottom corners.
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12f, 18f)
                horizontalLineTo(3f)
                verticalLineTo(14f)
                curveTo(3f, 13.4477f, 3.4477f, 13f, 4f, 13f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 13f, 12f, 13.4477f, 12f, 14f)
                verticalLineTo(18f)
                close()
            }
            // This path and the next draw two uprights from y 18 down to the baseline at y 21, at
            // x 11 and x 4, both within the rectangle's width.
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(11f, 18f)
                verticalLineTo(21f)
            }
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(4f, 21f)
                verticalLineTo(18f)
            }
            // Bar at y 18 from x 2 to 13, which overhangs the rectangle's bottom edge by one unit
            // on each side.
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(2f, 18f)
                horizontalLineTo(13f)
            }
            // Baseline at y 21 from x 2 to 22, under every other shape.
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(2f, 21f)
                horizontalLineTo(22f)
            }
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                // Two arcs with radii 4 by 6.5 form a closed ellipse. Starting at (14.5, 9.5), the
                // arcs move +8 and then −8 in x back to the start, so the centre is (18.5, 9.5)
                // and the ellipse spans y 3 to 16. The endpoints are a full horizontal diameter
                // apart, so each arc is exactly half the ellipse.
                moveTo(14.5f, 9.5f)
                arcToRelative(
                    4f,
                    6.5f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = false,
                    dx1 = 8f,
                    dy1 = 0f
                )
                arcToRelative(
                    4f,
                    6.5f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = false,
                    dx1 = -8f,
                    dy1 = 0f
                )
                close()
            }
            // Vertical line from (18.5, 10) down to the baseline. It starts inside the ellipse,
            // which ends at y 16, so the two overlap between y 10 and 16.
            path(
                fill = SolidColor(Color(0)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
                    StrokeJoin.Round, strokeLineMiter = 4f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(18.5f, 10f)
                verticalLineTo(21f)
            }
        }.build()
        // The value is non-null at this point because the assignment above has just run.
        return _parks!!
    }

/**
 * Written only by the getter, and nothing in this file resets it to null.
 */
private var _parks: ImageVector? = null
