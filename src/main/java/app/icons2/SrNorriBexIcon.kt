/*
 * Builds a 40 by 40 outline icon of an oval, two diagonal handle strokes and a curved blade inside
 * a thin circle, and reuses it once built. getSrNorriBexIcon returns cachedIcon when it is set.
 * Otherwise it adds five stroked paths with transparent fills, the circle at 0.5 and the rest at
 * 1.5 with round caps and joins, then stores and returns the result. The cache sits on the object,
 * so every Nyc311 receiver shares it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Food establishment icon inside a stroked circle
 */
object SrNorriBexIcon {
    private var cachedIcon: ImageVector? = null

    /**
     * Lets Java call getSrNorriBexIcon statically on SrNorriBexIcon, passing the
     * Nyc311 receiver explicitly.
     */
    @JvmStatic
    fun Nyc311.getSrNorriBexIcon(): ImageVector {
        if (cachedIcon != null) return cachedIcon!!
        val icon = ImageVector.Builder(
            name = "SrNorriBex",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Circle background with stroke
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f
            ) {
                // The pen steps from the centre (20, 20) to (0.25, 20), and two half-circle arcs
                // of radius 19.75 go to (39.75, 20) and back. The outer half of the 0.5 stroke
                // therefore meets 0 and 40 exactly.
                moveTo(20f, 20f)
                moveToRelative(-19.75f, 0f)
                arcToRelative(19.75f, 19.75f, 0f, true, true, 39.5f, 0f)
                arcToRelative(19.75f, 19.75f, 0f, true, true, -39.5f, 0f)
            }
            // Tilted ellipse
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // Both arcs use radii 5.0362 and 3.6016 rotated 135 degrees. The endpoints
                // (20.0605, 19.669) and (27.1828, 12.5467) lie 7.1223 times √2 ≈ 10.07 apart,
                // twice the long radius, so each arc is one half of the ellipse and the long axis
                // runs on the diagonal.
                moveTo(20.0605f, 19.669f)
                arcToRelative(5.0362f, 3.6016f, 135f, true, false, 7.1223f, -7.1223f)
                arcToRelative(5.0362f, 3.6016f, 135f, true, false, -7.1223f, 7.1223f)
                close()
            }
            // Handle toward lower left
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // The stroke runs down-left to (10.4393, 27.1688), turns around a rounded tip via
                // two curves and returns up-right to (17.5182, 24.3326), so the handle is drawn as
                // its two long edges, open at the top.
                moveTo(15.3969f, 22.2113f)
                lineTo(10.4393f, 27.1688f)
                curveTo(9.8535f, 27.7546f, 9.8535f, 28.7044f, 10.4393f, 29.2901f)
                verticalLineTo(29.2901f)
                curveTo(11.0251f, 29.8759f, 11.9749f, 29.8759f, 12.5607f, 29.2901f)
                lineTo(17.5182f, 24.3326f)
            }
            // Handle toward lower right
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // After its rounded tip this stroke runs a long diagonal up-left to (13.0538,
                // 12.6619), where the blade path begins, so the two strokes meet there with round
                // caps.
                moveTo(20.8111f, 24.6619f)
                lineTo(25.4393f, 29.2901f)
                curveTo(26.0251f, 29.8759f, 26.9749f, 29.8759f, 27.5607f, 29.2901f)
                verticalLineTo(29.2901f)
                curveTo(28.1464f, 28.7044f, 28.1464f, 27.7546f, 27.5607f, 27.1688f)
                lineTo(13.0538f, 12.6619f)
            }
            // Curved blade
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                moveTo(13.0538f, 12.6619f)
                // The blade bulges left of x 12.98, comes back along a rounded end near (19.33,
                // 25.73) and ends open at (22.9325, 22.5406).
                lineTo(12.9908f, 12.7249f)
                lineTo(12.9781f, 12.7376f)
                curveTo(11.03f, 14.6857f, 12.0828f, 18.8971f, 15.3297f, 22.144f)
                lineTo(18.6223f, 25.4366f)
                curveTo(18.8098f, 25.6241f, 19.0642f, 25.7295f, 19.3294f, 25.7295f)
                curveTo(19.5946f, 25.7295f, 19.849f, 25.6241f, 20.0365f, 25.4366f)
                lineTo(22.9325f, 22.5406f)
            }
        }.build()
        cachedIcon = icon
        return icon
    }
}
