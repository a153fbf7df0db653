/*
 * Builds a 24 by 24 outline icon from one stroked path and reuses it after the first call.
 * getFeedbackIcon returns cachedIcon when it is set; otherwise it builds, stores and returns the
 * vector. The cache is shared by all Nyc311 receivers, and the receiver is not read.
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
 * Feedback icon
 */
object FeedbackIcon {
    private var cachedIcon: ImageVector? = null

    @JvmStatic
    fun Nyc311.getFeedbackIcon(): ImageVector {
        if (cachedIcon != null) return cachedIcon!!
        val icon = ImageVector.Builder(
            name = "Feedback",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A transparent fill with a 2-unit round stroke draws only lines. The round caps shape
            // the ends of the open divider at x 6.5.
            path(
                fill = SolidColor(Color.Transparent),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            ) {
                // This first subpath is a lone vertical line from y 20 up to 10.1. The next moveTo
                // starts a separate, closed outline whose left edge is x 2.
                moveTo(6.5f, 20.0f)
                verticalLineTo(10.1f)
                moveTo(2.0f, 11.9f)
                verticalLineTo(18.2f)
                curveTo(2.0f, 19.1941f, 2.8059f, 20.0f, 3.8f, 20.0f)
                horizontalLineTo(15.8836f)
                curveTo(17.2163f, 20.0f, 18.3496f, 19.0277f, 18.5522f, 17.7106f)
                lineTo(19.5215f, 11.4106f)
                curveTo(19.7731f, 9.775f, 18.5076f, 8.3f, 16.8529f, 8.3f)
                horizontalLineTo(13.7f)
                curveTo(13.2029f, 8.3f, 12.8f, 7.8971f, 12.8f, 7.4f)
                verticalLineTo(4.2193f)
                curveTo(12.8f, 2.9936f, 11.8064f, 2.0f, 10.5807f, 2.0f)
                curveTo(10.2884f, 2.0f, 10.0235f, 2.1722f, 9.9047f, 2.4393f)
                lineTo(6.7375f, 9.5655f)
                curveTo(6.5931f, 9.8905f, 6.2708f, 10.1f, 5.9151f, 10.1f)
                horizontalLineTo(3.8f)
                curveTo(2.8059f, 10.1f, 2.0f, 10.9059f, 2.0f, 11.9f)
                // The previous curve already ends at (2, 11.9), the subpath's start, so close()
                // only joins the ends.
                close()
            }
        }.build()
        cachedIcon = icon
        return icon
    }
}
