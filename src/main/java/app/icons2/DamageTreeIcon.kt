/*
 * Builds a 40 by 40 dp outline icon as a lazily cached extension property on Nyc311. A
 * file-private nullable field stores the first built vector, and later reads return it. The paths
 * sit inside one group: a thin circular frame, a bent stroke ending in a long vertical line, a
 * closed four-curve loop, and a short slanted stroke.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.DamageTreeIcon: ImageVector
    get() {
        if (_DamageTree != null) {
            return _DamageTree!!
        }
        _DamageTree = Builder(name = "SrDamageTree", defaultWidth = 40.0.dp,
                defaultHeight = 40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            // group is called with default arguments, so it applies no transform and its paths
            // draw exactly as they would ungrouped.
            group {
                // This ring uses the same geometry as the other 40-unit frames: centered at
                // (20,20) with radius 19.75, and drawn as two half arcs because a single arc back
                // to its own start point draws nothing.
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 0.5f) {
                    moveTo(x = 20.0f, y = 20.0f)
                    moveToRelative(dx = -19.75f, dy = 0.0f)
                    arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = 39.5f, dy1 = 0.0f)
                    arcToRelative(19.75f, 19.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, dx1 = -39.5f, dy1 = 0.0f)
                }
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                    // This stroke bends once. It rises diagonally from (23.84,18.7) to
                    // (24.94,22.6) and then runs straight down to y = 31.1, below the loop's
                    // lowest point of about 27.2.
                    moveTo(x = 23.8416f, y = 18.7f)
                    lineTo(x = 24.9416f, y = 22.6f)
                    verticalLineTo(y = 31.1f)
                }
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                    moveTo(x = 23.2416f, y = 27.2f)
                    // Four cubic curves start and end at (23.2416,27.2), and close() seals the
                    // loop. The shape spans roughly x 11 to 29 and y 11 to 27.
                    curveTo(27.2416f, 25.5f, 29.1416f, 20.6f, 27.2416f, 16.3f)
                    curveTo(25.5416f, 12.0f, 20.7416f, 9.9f, 16.7416f, 11.5f)
                    curveTo(12.7416f, 13.2f, 10.8416f, 18.1f, 12.7416f, 22.4f)
                    curveTo(14.5416f, 26.7f, 19.2416f, 28.9f, 23.2416f, 27.2f)
                    close()
                }
                path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xff000000)), strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Companion.Round) {
                    // This short segment runs left from the vertical stroke's bend area, going
                    // from (24.14,23.0) to (20.54,24.1).
                    moveTo(x = 24.1416f, y = 23.0f)
                    lineTo(x = 20.5416f, y = 24.1f)
                }
            }
        }
        .build();
        return _DamageTree!!
    }

/**
 * This is the cache used by the getter above. It stays null until the first read.
 */
private var _DamageTree: ImageVector? = null
