/*
 * Supplies a 19 by 19 dp vector icon on Nyc311, built on first read into a file-level variable.
 * One black stroked path of open lines draws several parts: a short top line, a longer line under
 * it, a tapered outline with rounded bottom corners hanging from that line, and two short vertical
 * lines inside.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access, then reused.
private var cachedCollectionsIcon: ImageVector? = null

public val Nyc311.collectionsIcon: ImageVector
    get() {
        if (cachedCollectionsIcon != null) {
            return cachedCollectionsIcon!!
        }
        cachedCollectionsIcon = Builder(
            name = "Collections", defaultWidth = 19.0.dp, defaultHeight =
            19.0.dp, viewportWidth = 19.0f, viewportHeight = 19.0f
        ).apply {
            group {
                // The stroke is 1.75 wide with round caps. Half the width, 0.875, pushes the
                // extreme ends from 1.625 and 17.375 out to 0.75 and 18.25, still within the
                // 19-unit viewport.
                path(
                    fill = SolidColor(Color(0x00000000)), stroke =
                    SolidColor(Color(0xFF000000)), strokeLineWidth = 1.75f, strokeLineCap =
                    Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    moveTo(6.875f, 1.625f)
                    horizontalLineTo(12.125f)
                    moveTo(1.625f, 4.25f)
                    horizontalLineTo(17.375f)
                    // The outline starts at 15.625, short of the longer line's right end at
                    // 17.375, so that line overhangs it by 1.75 on each side. The outline ends at
                    // 3.375 without close().
                    moveTo(15.625f, 4.25f)
                    lineTo(15.0114f, 13.4544f)
                    curveTo(14.9193f, 14.8353f, 14.8733f, 15.5258f, 14.575f, 16.0494f)
                    curveTo(14.3124f, 16.5103f, 13.9163f, 16.8809f, 13.439f, 17.1122f)
                    curveTo(12.8967f, 17.375f, 12.2047f, 17.375f, 10.8207f, 17.375f)
                    horizontalLineTo(8.1793f)
                    curveTo(6.7953f, 17.375f, 6.1033f, 17.375f, 5.561f, 17.1122f)
                    curveTo(5.0837f, 16.8809f, 4.6876f, 16.5103f, 4.425f, 16.0494f)
                    curveTo(4.1267f, 15.5258f, 4.0807f, 14.8353f, 3.9886f, 13.4544f)
                    lineTo(3.375f, 4.25f)
                    moveTo(7.75f, 8.1875f)
                    verticalLineTo(12.5625f)
                    moveTo(11.25f, 8.1875f)
                    verticalLineTo(12.5625f)
                }
            }
        }.build()
        return cachedCollectionsIcon!!
    }
