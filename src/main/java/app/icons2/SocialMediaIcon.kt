/*
 * Supplies a 24 by 24 dp vector icon on Nyc311, built on first read and then kept in a file-level
 * variable. It strokes two closed paths in black, 2 wide, with round caps and joins and a
 * transparent fill. One is a smaller figure near the centre, and the other is a round outline
 * around it with a short pointed tail at the lower left.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access, then reused.
private var cachedSocialMediaIcon: ImageVector? = null

public val Nyc311.socialMediaIcon: ImageVector
    get() {
        if (cachedSocialMediaIcon != null) {
            return cachedSocialMediaIcon!!
        }
        cachedSocialMediaIcon = Builder(
            name = "Socialmedia", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Fill alpha is zero, so EvenOdd has no visible effect, and the figure shows only
            // through its stroke.
            path(
                fill = SolidColor(Color(0x00000000)), stroke =
                SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The figure is symmetric about the line x + y = 24, because each point (a, b) has
                // a partner (24 − b, 24 − a). For example, (10.9271, 10.9315) pairs with (13.0685,
                // 13.0729), and (13.8904, 12.5798) pairs with (11.4202, 10.1096).
                moveTo(10.9271f, 10.9315f)
                curveTo(11.464f, 11.8026f, 12.1974f, 12.536f, 13.0685f, 13.0729f)
                lineTo(13.8904f, 12.5798f)
                curveTo(14.2488f, 12.3647f, 14.7032f, 12.3953f, 15.0296f, 12.6564f)
                lineTo(16.6247f, 13.9325f)
                curveTo(16.848f, 14.1111f, 16.9841f, 14.3767f, 16.9987f, 14.6623f)
                curveTo(17.0133f, 14.9478f, 16.905f, 15.226f, 16.7011f, 15.4265f)
                lineTo(15.98f, 16.1355f)
                curveTo(14.9867f, 17.1149f, 13.4494f, 17.2808f, 12.2701f, 16.5358f)
                curveTo(10.3464f, 15.2915f, 8.7085f, 13.6536f, 7.4643f, 11.7299f)
                curveTo(6.7192f, 10.5506f, 6.8851f, 9.0133f, 7.8646f, 8.02f)
                lineTo(8.5736f, 7.2989f)
                curveTo(8.774f, 7.095f, 9.0522f, 6.9867f, 9.3377f, 7.0013f)
                curveTo(9.6233f, 7.0159f, 9.8889f, 7.152f, 10.0675f, 7.3753f)
                lineTo(11.3436f, 8.9704f)
                curveTo(11.6047f, 9.2968f, 11.6353f, 9.7512f, 11.4202f, 10.1096f)
                lineTo(10.9271f, 10.9315f)
                close()
            }
            // The tail runs from (6.87, 19.99) to (4.17, 20.44), rounds its tip near (3.56, 19.83)
            // and rises to (4.01, 17.13). The large curves then pass (6.04, 4.57), (18.75, 5.25)
            // and (19.43, 17.96) back to the start.
            path(
                fill = SolidColor(Color(0x00000000)), stroke =
                SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
                Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(6.8675f, 19.9863f)
                lineTo(4.1705f, 20.437f)
                curveTo(4.0023f, 20.4651f, 3.8309f, 20.4102f, 3.7104f, 20.2896f)
                curveTo(3.5898f, 20.169f, 3.5349f, 19.9976f, 3.563f, 19.8295f)
                lineTo(4.0136f, 17.1323f)
                curveTo(1.3819f, 13.0422f, 2.2573f, 7.6259f, 6.0436f, 4.5731f)
                curveTo(9.8298f, 1.5203f, 15.3085f, 1.8133f, 18.7476f, 5.2524f)
                curveTo(22.1867f, 8.6916f, 22.4796f, 14.1703f, 19.4267f, 17.9565f)
                curveTo(16.3739f, 21.7427f, 10.9576f, 22.618f, 6.8675f, 19.9863f)
                close()
            }
        }.build()
        return cachedSocialMediaIcon!!
    }
