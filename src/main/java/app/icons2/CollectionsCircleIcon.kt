/*
 * Supplies a 40 by 40 dp vector icon on Nyc311, built on first read into a file-level variable and
 * then reused. Inside one group it strokes two paths with transparent fills. The first is a thin
 * circle spanning the viewport. The second is a thicker line drawing with the same shape as the
 * collectionsIcon glyph, moved 11 units right and 10 down.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access, then reused.
private var cachedCollectionsCircleIcon: ImageVector? = null

public val Nyc311.collectionsCircleIcon: ImageVector
    get() {
        if (cachedCollectionsCircleIcon != null) {
            return cachedCollectionsCircleIcon!!
        }
        cachedCollectionsCircleIcon = Builder(
            name = "CollectionsCircle", defaultWidth = 40.0.dp, defaultHeight =
            40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f
        ).apply {
            group {
                // Fill colour 0x00000000 has zero alpha, so only the 0.5-wide black stroke shows.
                path(
                    fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 0.5f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    NonZero
                ) {
                    // This is a circle of radius 19.75 about (20, 20). Half the stroke width,
                    // 0.25, takes its outer edge to exactly 0 and 40. The quarter-curve control
                    // offset is 19.75 × 0.5523 ≈ 10.91, which gives 30.9076 and 9.0924.
                    moveTo(20.0f, 39.75f)
                    curveTo(30.9076f, 39.75f, 39.75f, 30.9076f, 39.75f, 20.0f)
                    curveTo(39.75f, 9.0924f, 30.9076f, 0.25f, 20.0f, 0.25f)
                    curveTo(9.0924f, 0.25f, 0.25f, 9.0924f, 0.25f, 20.0f)
                    curveTo(0.25f, 30.9076f, 9.0924f, 39.75f, 20.0f, 39.75f)
                    close()
                }
                // Each moveTo starts a separate open stroke, and the round caps and joins round
                // off every end and corner.
                path(
                    fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 1.75f, strokeLineCap =
                    Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Every point is the collectionsIcon point plus (11, 10). For example, (6.875,
                    // 1.625) becomes (17.875, 11.625), so the two paths must change together to
                    // keep matching.
                    moveTo(17.875f, 11.625f)
                    horizontalLineTo(23.125f)
                    moveTo(12.625f, 14.25f)
                    horizontalLineTo(28.375f)
                    moveTo(26.625f, 14.25f)
                    // The tapered outline runs from the right end of the longer line down, round
                    // the bottom, and up to x 14.375. It is left open because the longer line
                    // already draws its top edge.
                    lineTo(26.0114f, 23.4544f)
                    curveTo(25.9193f, 24.8353f, 25.8733f, 25.5258f, 25.575f, 26.0494f)
                    curveTo(25.3124f, 26.5103f, 24.9163f, 26.8809f, 24.439f, 27.1122f)
                    curveTo(23.8967f, 27.375f, 23.2047f, 27.375f, 21.8207f, 27.375f)
                    horizontalLineTo(19.1793f)
                    curveTo(17.7953f, 27.375f, 17.1033f, 27.375f, 16.561f, 27.1122f)
                    curveTo(16.0837f, 26.8809f, 15.6876f, 26.5103f, 15.425f, 26.0494f)
                    curveTo(15.1267f, 25.5258f, 15.0807f, 24.8353f, 14.9886f, 23.4544f)
                    lineTo(14.375f, 14.25f)
                    moveTo(18.75f, 18.1875f)
                    verticalLineTo(22.5625f)
                    moveTo(22.25f, 18.1875f)
                    verticalLineTo(22.5625f)
                }
            }
        }.build()
        return cachedCollectionsCircleIcon!!
    }
