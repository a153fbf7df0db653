/*
 * Supplies a 26 by 26 icon as an extension property on Nyc311, built once and then returned from
 * the file-private cache. Unlike the list-of-PathNode style, this path is written with PathBuilder
 * calls, and its nodes list is passed to addPath. Every piece starts with its own moveTo, so the
 * path is many open subpaths, each ending in round caps under a black width-2 stroke. The pieces
 * form a circle of radius 6 about (13, 13), eight spokes out to radius 12, and short arcs on the
 * radius-12 circle.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val Nyc311.virus: ImageVector
    get() {
        // The local copy makes the smart cast to non-null possible.
        val prevIcon = cachedIcon
        if (prevIcon != null) return prevIcon

        // The viewport matches the 26 dp default size, so one unit equals one dp at the default
        // size.
        val newIcon = ImageVector.Builder(
            name = "Virus",
            defaultWidth = 26.0.dp,
            defaultHeight = 26.0.dp,
            viewportWidth = 26.0f,
            viewportHeight = 26.0f
        ).apply {
            // PathBuilder records the calls inside apply in order, and nodes hands that list to
            // addPath. Each moveTo lifts the pen, so no line joins one piece to the next.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(13.0f, 1.0f)
                    verticalLineTo(7.0f)
                    // After the spoke the pen is at (13, 7), so this moveTo back to (13, 1) is
                    // needed for the arc to start at the top. Every later repeated moveTo to the
                    // same point serves the same purpose.
                    moveTo(13.0f, 1.0f)
                    curveTo(12.1441f, 1.0f, 11.3091f, 1.0896f, 10.5039f, 1.26f)
                    moveTo(13.0f, 1.0f)
                    curveTo(13.8559f, 1.0f, 14.6909f, 1.0896f, 15.4961f, 1.26f)
                    moveTo(13.0f, 7.0f)
                    // Four quarter curves of radius 6 about (13, 13), each starting from the top
                    // or bottom point of the circle; 3.3137 is 6 × about 0.5523.
                    curveTo(9.6863f, 7.0f, 7.0f, 9.6863f, 7.0f, 13.0f)
                    moveTo(13.0f, 7.0f)
                    curveTo(16.3137f, 7.0f, 19.0f, 9.6863f, 19.0f, 13.0f)
                    moveTo(13.0f, 19.0f)
                    verticalLineTo(25.0f)
                    moveTo(13.0f, 19.0f)
                    curveTo(16.3137f, 19.0f, 19.0f, 16.3137f, 19.0f, 13.0f)
                    moveTo(13.0f, 19.0f)
                    curveTo(9.6863f, 19.0f, 7.0f, 16.3137f, 7.0f, 13.0f)
                    moveTo(13.0f, 25.0f)
                    curveTo(13.8546f, 25.0f, 14.6884f, 24.9107f, 15.4924f, 24.7408f)
                    moveTo(13.0f, 25.0f)
                    curveTo(12.1422f, 25.0f, 11.3054f, 24.91f, 10.4985f, 24.7389f)
                    // The diagonal spokes run from radius 12 to radius 6: 13 − 4.5147 = 8.4853 ≈
                    // 12/√2 and 13 − 8.7574 = 4.2426 ≈ 6/√2. They therefore sit at 45 degrees and
                    // span the same radii as the vertical and horizontal spokes from 1 to 7 and 19
                    // to 25.
                    moveTo(4.5147f, 4.5147f)
                    lineTo(8.7573f, 8.7574f)
                    moveTo(17.2426f, 17.2426f)
                    lineTo(21.4853f, 21.4853f)
                    moveTo(1.0f, 13.0f)
                    horizontalLineTo(7.0f)
                    moveTo(1.0f, 13.0f)
                    curveTo(1.0f, 13.856f, 1.0896f, 14.691f, 1.26f, 15.4963f)
                    moveTo(1.0f, 13.0f)
                    curveTo(1.0f, 12.1428f, 1.0899f, 11.3065f, 1.2607f, 10.5002f)
                    moveTo(19.0f, 13.0f)
                    horizontalLineTo(25.0f)
                    moveTo(25.0f, 13.0f)
                    curveTo(25.0f, 12.144f, 24.9104f, 11.309f, 24.74f, 10.5037f)
                    moveTo(25.0f, 13.0f)
                    curveTo(25.0f, 13.8557f, 24.9104f, 14.6904f, 24.7402f, 15.4953f)
                    moveTo(4.5147f, 21.4853f)
                    lineTo(8.7573f, 17.2426f)
                    moveTo(17.2426f, 8.7574f)
                    lineTo(21.4853f, 4.5147f)
                    // These four arcs, like the short ones beside each straight spoke, lie on the
                    // radius-12 circle. For example, (19.536, 2.9345) is 6.536 and 10.0655 from
                    // the centre, and 6.536² + 10.0655² ≈ 144. The width-2 stroke's outer edge
                    // therefore reaches 13, the viewport's half width.
                    moveTo(19.536f, 2.9345f)
                    curveTo(20.9452f, 3.8514f, 22.1498f, 5.0563f, 23.0665f, 6.4656f)
                    moveTo(23.0632f, 19.5395f)
                    curveTo(22.1464f, 20.9475f, 20.942f, 22.1512f, 19.5333f, 23.0672f)
                    moveTo(6.4644f, 23.0658f)
                    curveTo(5.0572f, 22.1503f, 3.854f, 20.9476f, 2.9377f, 19.541f)
                    moveTo(2.9341f, 6.4646f)
                    curveTo(3.8505f, 5.0559f, 5.0547f, 3.8516f, 6.4633f, 2.9349f)
                }.nodes,
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
        }.build()

        // Cached so that later reads skip the builder.
        cachedIcon = newIcon
        return newIcon
    }
