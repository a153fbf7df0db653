/*
 * Builds a 24 by 24 vector icon of a question mark in a round speech bubble, once. getFaqIcon
 * returns the private cachedIcon when it is set. Otherwise it runs an ImageVector.Builder with two
 * filled black paths and one stroked outline, then stores the result and returns it. The cache
 * lives on the object, so every Nyc311 receiver gets the same instance, and the receiver itself is
 * not read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * FAQ icon
 */
object FaqIcon {
    /**
     * Null until the first call builds the icon; nothing in this file resets it.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * JvmStatic also exposes the extension as a static method on FaqIcon for Java, taking the
     * Nyc311 receiver as its first argument.
     */
    @JvmStatic
    fun Nyc311.getFaqIcon(): ImageVector {
        if (cachedIcon != null) return cachedIcon!!
        val icon = ImageVector.Builder(
            name = "Faq",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            group {
                // Question mark symbol (filled, inside bubble)
                // Top part of question mark (curve and stem)
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // The stem's lower end is rounded: this first curve runs from (11.47, 13.25)
                    // to (10.72, 12.5), a quarter turn of radius 0.75.
                    moveTo(11.47f, 13.25f)
                    curveTo(11.06f, 13.25f, 10.72f, 12.91f, 10.72f, 12.5f)
                    verticalLineTo(12.29f)
                    curveTo(10.72f, 11.13f, 11.57f, 10.56f, 11.89f, 10.34f)
                    curveTo(12.26f, 10.09f, 12.38f, 9.93f, 12.38f, 9.66f)
                    curveTo(12.38f, 9.16f, 11.97f, 8.75f, 11.47f, 8.75f)
                    curveTo(10.97f, 8.75f, 10.56f, 9.16f, 10.56f, 9.66f)
                    curveTo(10.56f, 10.07f, 10.22f, 10.41f, 9.81f, 10.41f)
                    curveTo(9.40f, 10.41f, 9.06f, 10.07f, 9.06f, 9.66f)
                    curveTo(9.06f, 8.33f, 10.14f, 7.25f, 11.47f, 7.25f)
                    curveTo(12.80f, 7.25f, 13.88f, 8.33f, 13.88f, 9.66f)
                    curveTo(13.88f, 10.81f, 13.04f, 11.37f, 12.73f, 11.58f)
                    curveTo(12.35f, 11.84f, 12.22f, 12.01f, 12.22f, 12.28f)
                    verticalLineTo(12.49f)
                    curveTo(12.22f, 12.90f, 11.88f, 13.24f, 11.47f, 13.24f)
                    // The curve before ends at y 13.24, so this step returns the pen to the start
                    // point before close().
                    verticalLineTo(13.25f)
                    close()
                }

                // Bottom dot of question mark
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // Four curves trace a circle of radius 0.9 centred on (11.47, 14.99), just
                    // below the stem's end at y 13.25.
                    moveTo(11.47f, 15.89f)
                    curveTo(10.97f, 15.89f, 10.57f, 15.49f, 10.57f, 14.99f)
                    curveTo(10.57f, 14.76f, 10.66f, 14.53f, 10.83f, 14.36f)
                    curveTo(11.00f, 14.19f, 11.23f, 14.09f, 11.47f, 14.09f)
                    curveTo(11.97f, 14.09f, 12.37f, 14.49f, 12.37f, 14.99f)
                    curveTo(12.37f, 15.49f, 11.97f, 15.89f, 11.47f, 15.89f)
                    close()
                }

                // Speech bubble outline (stroke, not filled)
                val strokeColor = SolidColor(Color(0xFF000000))
                // The fill has zero alpha, so only the round-capped stroke is seen.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = strokeColor,
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    // The bubble is a circle of radius 9 around (11.46, 11.47), left open at the
                    // lower right for the tail. Half of the 2-unit stroke lies outside the path,
                    // so the ink spans 1.46 to 21.46, inside the 24-unit viewport.
                    moveTo(15.86f, 19.32f)
                    curveTo(14.56f, 20.05f, 13.06f, 20.47f, 11.46f, 20.47f)
                    curveTo(6.49f, 20.47f, 2.46f, 16.44f, 2.46f, 11.47f)
                    curveTo(2.46f, 6.5f, 6.49f, 2.47f, 11.46f, 2.47f)
                    curveTo(16.43f, 2.47f, 20.46f, 6.5f, 20.46f, 11.47f)
                    curveTo(20.46f, 13.07f, 20.04f, 14.57f, 19.31f, 15.87f)
                    lineTo(20.46f, 20.47f)
                    lineTo(15.86f, 19.32f)
                    close()
                }
            }
        }.build()
        cachedIcon = icon
        return icon
    }
}
