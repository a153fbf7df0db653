/*
 * Supplies a 24 by 24 dp vector icon on Nyc311, cached in a file-level variable after the first
 * build. Two stroked paths with transparent fills draw the shapes. One is a rounded box with a
 * tail at its lower right. The other is a larger rounded outline with a tail at its lower left,
 * cut off where it would cross the first box.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access, then reused.
private var cachedConnectWithUsIcon: ImageVector? = null

public val Nyc311.connectWithUsIcon: ImageVector
    get() {
        if (cachedConnectWithUsIcon != null) {
            return cachedConnectWithUsIcon!!
        }
        cachedConnectWithUsIcon = Builder(
            name = "ConnectWithUs", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill has zero alpha, so EvenOdd here and NonZero below change nothing visible;
            // only the 2-wide stroke is drawn.
            path(
                fill = SolidColor(Color(0x00000000)), stroke =
                SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The box runs from (10, 9) to (22, 18) with corner radius 2, since the control
                // offset 1.1046 is 2 × 0.5523. The tail leaves the bottom edge at x 15 and comes
                // back up at x 19.
                moveTo(15.0f, 18.0f)
                lineTo(18.1642f, 20.8694f)
                curveTo(18.3107f, 21.0023f, 18.5218f, 21.0362f, 18.7027f, 20.9561f)
                curveTo(18.8835f, 20.8759f, 19.0f, 20.6967f, 19.0f, 20.4988f)
                verticalLineTo(18.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1046f, 18.0f, 22.0f, 17.1046f, 22.0f, 16.0f)
                verticalLineTo(11.0f)
                curveTo(22.0f, 9.8954f, 21.1046f, 9.0f, 20.0f, 9.0f)
                horizontalLineTo(12.0f)
                curveTo(10.8954f, 9.0f, 10.0f, 9.8954f, 10.0f, 11.0f)
                verticalLineTo(16.0f)
                curveTo(10.0f, 17.1046f, 10.8954f, 18.0f, 12.0f, 18.0f)
                horizontalLineTo(15.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0x00000000)), stroke =
                SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The second outline has corner radius 3, since 1.6569 = 3 × 0.5523. It starts at
                // (10, 16.0001) on the first box's left edge and stops at (18, 9) on its top edge,
                // with no close(), so none of it is drawn inside that box.
                moveTo(10.0f, 16.0001f)
                lineTo(6.8359f, 18.8694f)
                curveTo(6.6894f, 19.0023f, 6.4783f, 19.0363f, 6.2974f, 18.9561f)
                curveTo(6.1166f, 18.876f, 6.0f, 18.6968f, 6.0f, 18.499f)
                verticalLineTo(16.0f)
                horizontalLineTo(5.0f)
                curveTo(3.3431f, 16.0f, 2.0f, 14.6569f, 2.0f, 13.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.3432f, 3.3431f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(15.0f)
                curveTo(16.6569f, 3.0f, 18.0f, 4.3432f, 18.0f, 6.0f)
                verticalLineTo(9.0f)
            }
        }.build()
        return cachedConnectWithUsIcon!!
    }
