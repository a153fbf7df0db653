/*
 * Builds a 24 by 25 dp vector image from four stroked paths and exposes it as the Form extension
 * property on Nyc311, reusing a file-private cached copy after the first read. Each path draws
 * only an outline: the fill's alpha byte is zero, and the gray stroke has width 1.5 with round
 * caps and joins.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * This cache is private to this file, separate from the caches with the same name in the other
 * icon files, and stays null until Form is first read.
 */
private var cachedIcon: ImageVector? = null

public val Nyc311.Form: ImageVector
    get() {
        // The local copy lets the smart cast to non-null apply, which a mutable top-level var does
        // not allow.
        val cached = cachedIcon
        if (cached != null) return cached

        // The height and the viewport are both 25 units, so y maps one to one to dp and the lowest
        // stroke at 21.2582 fits with room to spare.
        val icon = ImageVector.Builder(
            name = "Form",
            defaultWidth = 24.dp,
            defaultHeight = 25.dp,
            viewportWidth = 24f,
            viewportHeight = 25f
        ).apply {
            // This line and the next both run from x 8 to x 16, four units apart, at y 11.6546 and
            // y 15.6546.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(8f, 11.6546f)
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
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(8f, 15.6546f)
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
            // Draws a rectangle outline from x 4 to 20 and y 3.2582 to 21.2582 with corners of
            // radius 2. For example, the curve from (18, 21.2582) to (20, 19.2582) rounds one
            // corner. The top-right corner is cut instead by a diagonal from (16.586, 3.8442) to
            // (19.414, 6.6722).
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(6f, 3.2582f)
                    horizontalLineTo(15.172f)
                    curveTo(15.702f, 3.2582f, 16.211f, 3.4692f, 16.586f, 3.8442f)
                    lineTo(19.414f, 6.6722f)
                    curveTo(19.789f, 7.0472f, 20f, 7.5562f, 20f, 8.0862f)
                    verticalLineTo(19.2582f)
                    curveTo(20f, 20.3632f, 19.105f, 21.2582f, 18f, 21.2582f)
                    horizontalLineTo(6f)
                    curveTo(4.895f, 21.2582f, 4f, 20.3632f, 4f, 19.2582f)
                    verticalLineTo(5.2582f)
                    curveTo(4f, 4.1532f, 4.895f, 3.2582f, 6f, 3.2582f)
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
            // Draws an open L-shaped stroke inside the cut corner. It runs from the right edge at
            // y 8.2582 left to x 16, turns a radius-1 bend to (15, 7.2582), then rises to the top
            // edge at y 3.2582.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 8.2582f)
                    horizontalLineTo(16f)
                    curveTo(15.448f, 8.2582f, 15f, 7.8102f, 15f, 7.2582f)
                    verticalLineTo(3.2582f)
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

        // The cache is assigned only after build() has returned, so it only ever holds a finished
        // image.
        cachedIcon = icon
        return icon
    }
