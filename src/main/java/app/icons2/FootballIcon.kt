/*
 * Builds a 24 by 24 dp vector image from six stroked paths and exposes it as an extension property
 * on Nyc311. The getter returns the file-private cached image when there is one; otherwise it runs
 * ImageVector.Builder, adds the paths in order, stores the result and returns it. Every path uses
 * the same gray stroke at width 1.5 with round caps and joins, and a fill whose alpha byte is
 * zero, so only outlines show.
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
 * This cache is private to the file, so the caches with the same name in the other icon files are
 * separate variables; null means the image has not been built yet.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.Football: ImageVector
    get() {
        // Copying the mutable top-level var into a local val lets Kotlin smart-cast it to non-null
        // for the return.
        val cached = cachedIcon
        if (cached != null) return cached

        // The viewport matches the dp size one to one, so a coordinate of 8.5 lands 8.5 dp from
        // the left at the default size.
        val icon = ImageVector.Builder(
            name = "Football",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Draws a circle from an SVG path string: it moves to the center (8.5, 14.5) and then
            // 1.5 left to (7, 14.5). Two half arcs of radius 1.5 go to (10, 14.5) and back,
            // because one arc cannot start and end at the same point.
            addPath(
                pathData = addPathNodes("M8.5 14.5m-1.5 0a1.5 1.5 0 1 1 3 0a1.5 1.5 0 1 1 -3 0"),
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a rounded outline spanning x 16 to 22 and y 15 to 21. The curve from (21, 15)
            // to (22, 16) rounds one corner. The larger curve from (19, 21) to (16, 18) rounds the
            // lower-left corner. EvenOdd only matters if the transparent fill is given a color.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(17f, 15f)
                    horizontalLineTo(21f)
                    curveTo(21.5523f, 15f, 22f, 15.4477f, 22f, 16f)
                    verticalLineTo(20f)
                    curveTo(22f, 20.5523f, 21.5523f, 21f, 21f, 21f)
                    horizontalLineTo(19f)
                    curveTo(17.3431f, 21f, 16f, 19.6569f, 16f, 18f)
                    verticalLineTo(16f)
                    curveTo(16f, 15.4477f, 16.4477f, 15f, 17f, 15f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
            // Draws a line across that outline at y 18, from its right edge at x 22 to its left
            // edge at x 16.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(22f, 18f)
                    horizontalLineTo(16f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Continues the outline's left edge upward to (16.06, 11.13). That point lies on the
            // straight segment of the larger outline, which passes through about (16.06, 11.14).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(16f, 15.9999f)
                    lineTo(16.0574f, 11.1331f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
            // Draws a closed outline that starts and ends at (10.16, 3.19). It sweeps left to x 3,
            // down to (10, 20) and up the x 13 edge. It then runs straight from (14.45, 11.59) to
            // (19.82, 10.07) and curves back to the start.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(10.1581f, 3.1947f)
                    curveTo(5.9225f, 4.1585f, 2.9381f, 7.9533f, 3.0f, 12.2967f)
                    verticalLineTo(12.9033f)
                    curveTo(2.98f, 14.7747f, 3.708f, 16.5767f, 5.0222f, 17.9092f)
                    curveTo(6.3365f, 19.2417f, 8.1284f, 19.9943f, 10.0f, 20.0f)
                    verticalLineTo(20.0f)
                    curveTo(11.6568f, 20.0f, 13.0f, 18.6569f, 13.0f, 17.0f)
                    verticalLineTo(13.5066f)
                    curveTo(13.0f, 12.6154f, 13.5922f, 11.8327f, 14.4498f, 11.5906f)
                    lineTo(19.8242f, 10.0729f)
                    curveTo(20.0968f, 9.9961f, 20.3244f, 9.808f, 20.4511f, 9.5547f)
                    curveTo(20.5778f, 9.3015f, 20.5918f, 9.0065f, 20.4898f, 8.7423f)
                    curveTo(18.8663f, 4.6151f, 14.4953f, 2.2681f, 10.1581f, 3.1947f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
            // Draws a line at y 15 from x 21 to x 13, along the top of the rounded outline and on
            // to the x 13 edge of the larger outline.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(21f, 15f)
                    horizontalLineTo(13f)
                }.nodes,
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF323232)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build()

        // The image is stored before it is returned, so the builder above runs only while the
        // cache is null.
        cachedIcon = icon
        return icon
    }
