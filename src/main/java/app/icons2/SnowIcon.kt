/*
 * Supplies a 28 by 28 dp vector icon on Nyc311, built once into a file-level variable. A single
 * black stroked path draws three long lines crossing at (14, 14), with two short branches at each
 * of their six ends. Every segment begins with its own moveTo, so no two segments are joined and
 * each end gets a round cap.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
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
private var cachedSnowIcon: ImageVector? = null

public val Nyc311.snowIcon: ImageVector
    get() {
        if (cachedSnowIcon != null) {
            return cachedSnowIcon!!
        }
        cachedSnowIcon = Builder(
            name = "Snow", defaultWidth = 28.0.dp, defaultHeight = 28.0.dp,
            viewportWidth = 28.0f, viewportHeight = 28.0f
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
                StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // The first diagonal has dx 14.145 and dy 8.167, giving a length of about 16.33 at
                // 30 degrees. That matches the vertical line below, so the three lines sit 60
                // degrees apart.
                moveTo(21.0725f, 9.9167f)
                lineTo(6.9275f, 18.0834f)
                moveTo(21.0725f, 9.9167f)
                lineTo(22.3536f, 5.1356f)
                moveTo(21.0725f, 9.9167f)
                lineTo(25.8536f, 11.1978f)
                moveTo(6.9275f, 18.0834f)
                lineTo(2.1464f, 16.8023f)
                moveTo(6.9275f, 18.0834f)
                lineTo(5.6464f, 22.8645f)
                moveTo(21.0724f, 18.0832f)
                lineTo(6.9274f, 9.9165f)
                moveTo(21.0724f, 18.0832f)
                lineTo(25.8536f, 16.8021f)
                moveTo(21.0724f, 18.0832f)
                lineTo(22.3536f, 22.8643f)
                moveTo(6.9274f, 9.9165f)
                lineTo(5.6465f, 5.1357f)
                moveTo(6.9274f, 9.9165f)
                lineTo(2.1465f, 11.1979f)
                // The vertical line is 22.1667 − 5.8334 ≈ 16.33 long. Its branches move 3.5 on
                // each axis, about 4.95 long, the same as diagonal branches such as (21.07, 9.92)
                // to (22.35, 5.14).
                moveTo(14f, 5.8334f)
                lineTo(14f, 22.1667f)
                moveTo(14f, 5.8334f)
                lineTo(10.5f, 2.3334f)
                moveTo(14f, 5.8334f)
                lineTo(17.5f, 2.3334f)
                moveTo(14f, 22.1667f)
                lineTo(10.5f, 25.6667f)
                moveTo(14f, 22.1667f)
                lineTo(17.5f, 25.6667f)
            }
        }.build()
        return cachedSnowIcon!!
    }
