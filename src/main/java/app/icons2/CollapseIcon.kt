/*
 * Supplies a 24 by 24 dp vector icon as an extension property on Nyc311. The getter builds it once
 * into a file-level variable and hands back that variable afterwards. The icon is one filled black
 * path with three contours: an outer circle, an inner circle wound the other way, and a rounded
 * horizontal bar.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// Built on first access, then reused.
private var cachedCollapseIcon: ImageVector? = null

/**
 * The getter never reads its Nyc311 receiver, so every receiver shares one cached vector.
 */
public val Nyc311.collapseIcon: ImageVector
    get() {
        // A non-null cache means an earlier read already built the vector, so the path work is
        // skipped.
        if (cachedCollapseIcon != null) {
            return cachedCollapseIcon!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        cachedCollapseIcon = Builder(
            name = "Collapse", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            group {
                // The stroke is null, so each contour below is a filled area, and NonZero decides
                // from the winding which regions get paint.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
                ) {
                    // The outer contour is a circle of radius about 12 around (12, 12). It is
                    // built from eight curves, traced from the bottom past the left, top and right
                    // edges, and its top reaches y = −0.0201.
                    moveTo(7.3707f, 23.0561f)
                    curveTo(5.9247f, 22.4335f, 4.6393f, 21.5699f, 3.5347f, 20.4653f)
                    curveTo(2.4301f, 19.3607f, 1.5665f, 18.0753f, 0.9439f, 16.6293f)
                    curveTo(0.3213f, 15.1833f, 0f, 13.6368f, 0f, 11.99f)
                    curveTo(0f, 10.3431f, 0.3213f, 8.8167f, 0.9439f, 7.3506f)
                    curveTo(1.5665f, 5.8845f, 2.4301f, 4.6192f, 3.5347f, 3.5147f)
                    curveTo(4.6393f, 2.41f, 5.9046f, 1.5465f, 7.3506f, 0.9239f)
                    curveTo(8.7966f, 0.3013f, 10.3431f, -0.0201f, 11.99f, -0.0201f)
                    curveTo(13.6368f, -0.0201f, 15.1833f, 0.3013f, 16.6293f, 0.9239f)
                    curveTo(18.0753f, 1.5465f, 19.3607f, 2.41f, 20.4653f, 3.5147f)
                    curveTo(21.5699f, 4.6192f, 22.4335f, 5.9046f, 23.0561f, 7.3506f)
                    curveTo(23.6787f, 8.7967f, 24f, 10.3431f, 24f, 11.99f)
                    curveTo(24f, 13.6368f, 23.6787f, 15.1632f, 23.0561f, 16.6293f)
                    curveTo(22.4335f, 18.0954f, 21.5699f, 19.3607f, 20.4653f, 20.4653f)
                    curveTo(19.3607f, 21.5699f, 18.0753f, 22.4335f, 16.6293f, 23.0561f)
                    curveTo(15.1833f, 23.6787f, 13.6368f, 24f, 11.99f, 24f)
                    curveTo(10.3431f, 24f, 8.8167f, 23.6787f, 7.3506f, 23.0561f)
                    // The last curve ends at x 7.3506, not at the start x 7.3707, so this short
                    // step meets the start before close().
                    horizontalLineTo(7.3707f)
                    close()
                    // The inner contour is a circle of radius about 10 with the same centre,
                    // traced bottom, right, top, left, which is opposite to the outer one. Under
                    // NonZero their windings cancel inside it, leaving a band about 2 units wide.
                    // Tracing it the same way as the outer circle would fill the whole disc.
                    moveTo(15.9063f, 21.2285f)
                    curveTo(17.1113f, 20.7063f, 18.1757f, 20.0034f, 19.0996f, 19.0795f)
                    curveTo(20.0234f, 18.1557f, 20.7264f, 17.1113f, 21.2485f, 15.9063f)
                    curveTo(21.7707f, 14.7013f, 22.0117f, 13.3958f, 22.0117f, 12.01f)
                    curveTo(22.0117f, 10.6243f, 21.7506f, 9.3188f, 21.2285f, 8.1138f)
                    curveTo(20.7063f, 6.9088f, 20.0033f, 5.8443f, 19.0795f, 4.9205f)
                    curveTo(18.1556f, 3.9967f, 17.1113f, 3.2937f, 15.8862f, 2.7715f)
                    curveTo(14.6611f, 2.2494f, 13.3757f, 2.0084f, 11.99f, 2.0084f)
                    curveTo(10.6042f, 2.0084f, 9.2987f, 2.2695f, 8.0937f, 2.7715f)
                    curveTo(6.8887f, 3.2736f, 5.8243f, 3.9967f, 4.9205f, 4.9205f)
                    curveTo(4.0167f, 5.8443f, 3.2937f, 6.9088f, 2.7916f, 8.1138f)
                    curveTo(2.2895f, 9.3188f, 2.0285f, 10.6243f, 2.0285f, 12.01f)
                    curveTo(2.0285f, 13.3958f, 2.2895f, 14.7013f, 2.7916f, 15.9063f)
                    curveTo(3.2937f, 17.1113f, 4.0167f, 18.1757f, 4.9406f, 19.0795f)
                    curveTo(5.8644f, 19.9833f, 6.9088f, 20.7063f, 8.1138f, 21.2285f)
                    curveTo(9.3188f, 21.7506f, 10.6243f, 22.0117f, 12.01f, 22.0117f)
                    curveTo(13.3958f, 22.0117f, 14.7013f, 21.7506f, 15.9063f, 21.2285f)
                    close()
                    // The bar is a rounded rectangle from x 6.27 to 17.73 and y 11.03 to 13.01. It
                    // turns the same way as the outer circle, so inside the hole its winding is
                    // non-zero and it stays painted.
                    moveTo(6.5875f, 12.7531f)
                    curveTo(6.3665f, 12.5925f, 6.2661f, 12.3515f, 6.2661f, 12.0301f)
                    curveTo(6.2661f, 11.7088f, 6.3665f, 11.4678f, 6.5674f, 11.287f)
                    curveTo(6.7682f, 11.1063f, 7.0494f, 11.0259f, 7.3908f, 11.0259f)
                    horizontalLineTo(16.6092f)
                    curveTo(16.9506f, 11.0259f, 17.2318f, 11.1063f, 17.4326f, 11.287f)
                    curveTo(17.6335f, 11.4678f, 17.7339f, 11.7088f, 17.7339f, 12.0301f)
                    curveTo(17.7339f, 12.3515f, 17.6335f, 12.5925f, 17.4126f, 12.7531f)
                    curveTo(17.1916f, 12.9138f, 16.9305f, 13.0142f, 16.6092f, 13.0142f)
                    horizontalLineTo(7.3908f)
                    curveTo(7.0695f, 13.0142f, 6.7883f, 12.9339f, 6.5875f, 12.7531f)
                    close()
                }
            }
        }.build()
        // Returns the vector just stored, so the first read and every later read give the same
        // instance.
        return cachedCollapseIcon!!
    }
