/*
 * Builds and caches a stroked speech-bubble outline with two text lines inside it, drawn in black
 * with a transparent fill on a 24 by 24 viewport. The first call runs the builder and stores the
 * result through also, and later calls return that stored instance without rebuilding.
 */
package app.icons2

import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object MessageIcon {
    private var cached: ImageVector? = null
    fun getMessageIcon(nyc: Nyc311): ImageVector {
        val existing = cached
        if (existing != null) return existing
        // The viewport sizes come from 24.0.dp.value, which is the float 24, so one path unit maps
        // to one dp at the default size.
        return ImageVector.Builder(name = "Message", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0.dp.value, viewportHeight = 24.0.dp.value).apply {
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The two inner strokes share a left edge at x 7 and differ in length: 5 units at
                // y 8.5 and 8 units at y 12.
                moveTo(7.0f, 8.5f)
                horizontalLineTo(12.0f)
                moveTo(7.0f, 12.0f)
                horizontalLineTo(15.0f)
                // The outline starts at the bubble's lower-left edge (7, 18) and drops into a tail
                // ending near (7.5, 21.5). It climbs back to the bottom edge at (13.68, 18), then
                // runs right along the bottom, up the right side, left across the top and down the
                // left side.
                moveTo(7.0f, 18.0f)
                verticalLineTo(20.3355f)
                curveTo(7.0f, 20.8684f, 7.0f, 21.1348f, 7.1092f, 21.2716f)
                curveTo(7.2042f, 21.3906f, 7.3483f, 21.4599f, 7.5005f, 21.4597f)
                curveTo(7.6756f, 21.4595f, 7.8837f, 21.2931f, 8.2998f, 20.9602f)
                lineTo(10.6852f, 19.0518f)
                curveTo(11.1725f, 18.662f, 11.4162f, 18.4671f, 11.6875f, 18.3285f)
                curveTo(11.9282f, 18.2055f, 12.1844f, 18.1156f, 12.4492f, 18.0613f)
                curveTo(12.7477f, 18.0f, 13.0597f, 18.0f, 13.6837f, 18.0f)
                horizontalLineTo(16.2f)
                curveTo(17.8802f, 18.0f, 18.7202f, 18.0f, 19.362f, 17.673f)
                curveTo(19.9265f, 17.3854f, 20.3854f, 16.9265f, 20.673f, 16.362f)
                // The right-hand corners use radius 4.8: the curve starting at (16.2, 18) ends at
                // (21, 13.2), and the top corners repeat this at y 3 and 7.8.
                curveTo(21.0f, 15.7202f, 21.0f, 14.8802f, 21.0f, 13.2f)
                verticalLineTo(7.8f)
                curveTo(21.0f, 6.1198f, 21.0f, 5.2798f, 20.673f, 4.638f)
                curveTo(20.3854f, 4.0735f, 19.9265f, 3.6146f, 19.362f, 3.327f)
                curveTo(18.7202f, 3.0f, 17.8802f, 3.0f, 16.2f, 3.0f)
                horizontalLineTo(7.8f)
                curveTo(6.1198f, 3.0f, 5.2798f, 3.0f, 4.638f, 3.327f)
                curveTo(4.0735f, 3.6146f, 3.6146f, 4.0735f, 3.327f, 4.638f)
                curveTo(3.0f, 5.2798f, 3.0f, 6.1198f, 3.0f, 7.8f)
                verticalLineTo(14.0f)
                // The bottom-left corner is smaller, with radius 4, running from (3, 14) to (7,
                // 18), where close() meets the path's start point.
                curveTo(3.0f, 14.93f, 3.0f, 15.395f, 3.1022f, 15.7765f)
                curveTo(3.3796f, 16.8117f, 4.1883f, 17.6204f, 5.2235f, 17.8978f)
                curveTo(5.605f, 18.0f, 6.07f, 18.0f, 7.0f, 18.0f)
                close()
            }
        }.build().also { cached = it }
    }
}
