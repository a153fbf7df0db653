/*
 * Builds a 40 by 40 dp vector image and exposes it as the SrIcySidewalk extension property on
 * Nyc311. It is built on the first read and then kept in a file-private variable for later reads.
 * A thin black ring borders the viewport. Three black strokes of width 1.5 with round caps and
 * joins sit inside it: a small circle, one long closed outline and a straight base line. All fills
 * have a zero alpha byte, so only the strokes are drawn.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * This private cache belongs to this file only, so it does not collide with the caches of the same
 * name beside it; null means the image has not been built yet.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.SrIcySidewalk: ImageVector
    get() {
        // Reading the var once into a local val allows the non-null smart cast used by the early
        // return.
        val cached = cachedIcon
        if (cached != null) return cached

        // With a 40-unit viewport on a 40 dp default size, each coordinate below equals its dp
        // offset.
        val icon = ImageVector.Builder(
            name = "SrIcySidewalk",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Draws a ring centered at (20, 20) with radius 19.75, using two half arcs because one
            // arc cannot close on its own start point. Its 0.5 stroke reaches exactly to 0 and 40.
            addPath(
                pathData = addPathNodes("M20 20m-19.75 0a19.75 19.75 0 1 1 39.5 0a19.75 19.75 0 1 1 -39.5 0"),
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a circle from eight cubic segments, starting and ending at its left point
            // (23.0, 13.33). It spans x 23.0 to 27.67 and y 10.99 to 15.66, which gives a center
            // of (25.33, 13.33) and a radius of about 2.33.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(22.9999f, 13.3251f)
                    curveTo(22.9999f, 13.9439f, 23.2458f, 14.5374f, 23.6834f, 14.975f)
                    curveTo(24.1209f, 15.4125f, 24.7144f, 15.6584f, 25.3333f, 15.6584f)
                    curveTo(25.9521f, 15.6584f, 26.5456f, 15.4125f, 26.9832f, 14.975f)
                    curveTo(27.4208f, 14.5374f, 27.6666f, 13.9439f, 27.6666f, 13.3251f)
                    curveTo(27.6666f, 12.7062f, 27.4208f, 12.1127f, 26.9832f, 11.6752f)
                    curveTo(26.5456f, 11.2376f, 25.9521f, 10.9917f, 25.3333f, 10.9917f)
                    curveTo(24.7144f, 10.9917f, 24.1209f, 11.2376f, 23.6834f, 11.6752f)
                    curveTo(23.2458f, 12.1127f, 22.9999f, 12.7062f, 22.9999f, 13.3251f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            addPath(
                pathData = PathBuilder().apply {
                    // Draws one closed outline that starts and ends at (29.97, 19.06). It rounds
                    // the right end near x 30 and runs left through (23.31, 16.95) and (20.65,
                    // 11.55). It loops around a tip near (19.55, 10.02) and drops to (20.36,
                    // 19.28). It then reaches a rounded end near (11.34, 21.42) on the left and
                    // one near (16.73, 26.66) below, and returns through (23.31, 20.0).
                    moveTo(29.9741f, 19.0637f)
                    curveTo(29.9406f, 18.8915f, 29.8732f, 18.7277f, 29.776f, 18.5817f)
                    curveTo(29.6787f, 18.4357f, 29.5535f, 18.3104f, 29.4075f, 18.2131f)
                    curveTo(29.2615f, 18.1158f, 29.0977f, 18.0484f, 28.9255f, 18.0148f)
                    curveTo(28.7533f, 17.9813f, 28.5762f, 17.9822f, 28.4044f, 18.0175f)
                    curveTo(27.5274f, 18.1913f, 26.6244f, 18.1865f, 25.7494f, 18.0032f)
                    curveTo(24.8744f, 17.8199f, 24.0454f, 17.462f, 23.3119f, 16.9508f)
                    lineTo(22.7555f, 16.5579f)
                    curveTo(21.9692f, 16.0045f, 21.3545f, 15.2408f, 20.9818f, 14.3544f)
                    curveTo(20.6091f, 13.468f, 20.4934f, 12.4946f, 20.648f, 11.5455f)
                    curveTo(20.704f, 11.1977f, 20.6201f, 10.8418f, 20.4146f, 10.5556f)
                    curveTo(20.2091f, 10.2694f, 19.8987f, 10.0762f, 19.5512f, 10.0182f)
                    curveTo(19.2037f, 9.9602f, 18.8473f, 10.0421f, 18.56f, 10.246f)
                    curveTo(18.2727f, 10.4499f, 18.0777f, 10.7592f, 18.0177f, 11.1064f)
                    curveTo(17.7892f, 12.5051f, 17.9459f, 13.9396f, 18.4709f, 15.256f)
                    curveTo(18.996f, 16.5724f, 19.8697f, 17.721f, 20.9982f, 18.5784f)
                    lineTo(20.3626f, 19.2779f)
                    lineTo(15.4986f, 18.6699f)
                    curveTo(15.2375f, 18.6387f, 14.9729f, 18.6838f, 14.7369f, 18.7997f)
                    lineTo(12.0702f, 20.133f)
                    curveTo(11.9136f, 20.2114f, 11.7739f, 20.3198f, 11.6591f, 20.4521f)
                    curveTo(11.5444f, 20.5844f, 11.4568f, 20.738f, 11.4014f, 20.9042f)
                    curveTo(11.346f, 21.0703f, 11.3239f, 21.2457f, 11.3363f, 21.4205f)
                    curveTo(11.3487f, 21.5952f, 11.3955f, 21.7657f, 11.4738f, 21.9223f)
                    curveTo(11.5521f, 22.079f, 11.6605f, 22.2187f, 11.7928f, 22.3334f)
                    curveTo(11.9251f, 22.4482f, 12.0788f, 22.5358f, 12.2449f, 22.5912f)
                    curveTo(12.4111f, 22.6465f, 12.5865f, 22.6687f, 12.7612f, 22.6562f)
                    curveTo(12.9359f, 22.6438f, 13.1065f, 22.5971f, 13.2631f, 22.5188f)
                    lineTo(15.5689f, 21.3632f)
                    lineTo(18.1689f, 21.6886f)
                    lineTo(15.68f, 24.4263f)
                    curveTo(15.4421f, 24.6881f, 15.318f, 25.0337f, 15.3349f, 25.387f)
                    curveTo(15.3518f, 25.7403f, 15.5084f, 26.0725f, 15.7702f, 26.3103f)
                    curveTo(16.032f, 26.5482f, 16.3776f, 26.6723f, 16.7309f, 26.6554f)
                    curveTo(17.0842f, 26.6385f, 17.4163f, 26.4819f, 17.6542f, 26.2201f)
                    lineTo(23.3119f, 19.9979f)
                    curveTo(24.5104f, 20.5331f, 25.8082f, 20.81f, 27.1208f, 20.8104f)
                    curveTo(27.7276f, 20.811f, 28.3329f, 20.7515f, 28.9279f, 20.6326f)
                    curveTo(29.0996f, 20.5983f, 29.2629f, 20.5305f, 29.4084f, 20.4331f)
                    curveTo(29.5539f, 20.3356f, 29.6788f, 20.2105f, 29.776f, 20.0648f)
                    curveTo(29.8731f, 19.9191f, 29.9406f, 19.7558f, 29.9746f, 19.584f)
                    curveTo(30.0086f, 19.4122f, 30.0085f, 19.2354f, 29.9741f, 19.0637f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws the base line from x 10 to 29.9999 at y 29.9916, about three units below the
            // outline's lowest point near y 26.66, so the two strokes do not touch.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(10.0f, 29.9916f)
                    horizontalLineTo(29.9999f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()

        // Once stored, this instance is what every later read returns, and the path construction
        // above does not run again.
        cachedIcon = icon
        return icon
    }
