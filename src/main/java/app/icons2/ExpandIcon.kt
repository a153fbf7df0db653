/*
 * Builds a 24×24 icon of a plus sign inside a ring, once, and returns that same ImageVector on
 * every later call. The getter is an extension on Nyc311. It checks the file-private cache first
 * and runs the ImageVector Builder only when the cache is empty. The Builder's single group holds
 * one black path made of three contours. Callers need no setup and no call order; only the first
 * call pays the build cost.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin as LineJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Cache shared by every call of getExpand. It is null until the first call builds the vector, and
 * nothing in this file clears it afterwards.
 */
private var expand: ImageVector? = null
fun Nyc311.getExpand(): ImageVector {
    // On a cache hit the function returns the instance built earlier, so repeated calls yield the
    // identical object and never rebuild the path data.
    expand?.let {
        return it
    }
    // The viewport and the default size are both 24, so at default size one path unit maps to one
    // dp.
    expand = Builder(
        name = "Expand",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // An empty clip path makes the group apply no clipping, so the group only wraps the path.
        group(
            clipPathData = EmptyPath,
        ) {
            // Winding decides the shape under NonZero fill. The outer circle runs clockwise on
            // screen and the inner one counterclockwise, so their windings cancel and the middle
            // becomes a hole, leaving a ring about 2 units wide. The plus runs clockwise again,
            // which gives winding +1 inside the hole, so the plus is filled. Reversing any one
            // contour would either fill the disc solid or punch the plus out.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = LineJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer contour starts at the bottom-left and passes the left, top and right
                // sides in turn. Its top reaches y = -0.0201, just past the viewport edge.
                moveTo(7.3707f, 23.0561f)
                curveTo(5.9247f, 22.4335f, 4.6393f, 21.5699f, 3.5347f, 20.4653f)
                curveTo(2.4301f, 19.3607f, 1.5665f, 18.0753f, 0.9439f, 16.6293f)
                curveTo(0.3213f, 15.1833f, 0.0f, 13.6368f, 0.0f, 11.99f)
                curveTo(0.0f, 10.3431f, 0.3213f, 8.8167f, 0.9439f, 7.3506f)
                curveTo(1.5665f, 5.8845f, 2.4301f, 4.6192f, 3.5347f, 3.5147f)
                curveTo(4.6393f, 2.41f, 5.9046f, 1.5465f, 7.3506f, 0.9239f)
                curveTo(8.7966f, 0.3013f, 10.3431f, -0.0201f, 11.99f, -0.0201f)
                curveTo(13.6368f, -0.0201f, 15.1833f, 0.3013f, 16.6293f, 0.9239f)
                curveTo(18.0753f, 1.5465f, 19.3607f, 2.41f, 20.4653f, 3.5147f)
                curveTo(21.5699f, 4.6192f, 22.4335f, 5.9046f, 23.0561f, 7.3506f)
                curveTo(23.6787f, 8.7967f, 24.0f, 10.3431f, 24.0f, 11.99f)
                curveTo(24.0f, 13.6368f, 23.6787f, 15.1632f, 23.0561f, 16.6293f)
                curveTo(22.4335f, 18.0954f, 21.5699f, 19.3607f, 20.4653f, 20.4653f)
                curveTo(19.3607f, 21.5699f, 18.0753f, 22.4335f, 16.6293f, 23.0561f)
                curveTo(15.1833f, 23.6787f, 13.6368f, 24.0f, 11.99f, 24.0f)
                curveTo(10.3431f, 24.0f, 8.8167f, 23.6787f, 7.3506f, 23.0561f)
                // The last curve ends at x = 7.3506, about 0.02 short of the start at 7.3707, and
                // this line closes that gap before close().
                horizontalLineTo(7.3707f)
                close()
                // The inner contour has a radius of about 10 around (12.01, 12.01). It starts at
                // the bottom-right and goes up the right side first, the opposite way to the outer
                // contour.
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
                // In the plus sign, both arms span about 6.57 to 17.47 and are about 1.97 wide
                // (11.0259 to 12.9941). Each arm end is rounded by two curves, traced in the order
                // left arm, top, right, bottom.
                moveTo(6.8285f, 11.287f)
                curveTo(7.0092f, 11.1063f, 7.2502f, 11.0059f, 7.5715f, 11.0059f)
                horizontalLineTo(11.0259f)
                verticalLineTo(7.5515f)
                curveTo(11.0259f, 7.2502f, 11.1063f, 7.0092f, 11.287f, 6.8285f)
                curveTo(11.4678f, 6.6477f, 11.7088f, 6.5473f, 11.99f, 6.5473f)
                curveTo(12.2912f, 6.5473f, 12.5322f, 6.6477f, 12.713f, 6.8285f)
                curveTo(12.8937f, 7.0092f, 12.9941f, 7.2502f, 12.9941f, 7.5715f)
                verticalLineTo(11.0259f)
                horizontalLineTo(16.4686f)
                curveTo(16.7699f, 11.0259f, 17.0109f, 11.1264f, 17.1916f, 11.3071f)
                curveTo(17.3724f, 11.4879f, 17.4728f, 11.7289f, 17.4728f, 12.0301f)
                curveTo(17.4728f, 12.3113f, 17.3724f, 12.5523f, 17.1916f, 12.7331f)
                curveTo(17.0109f, 12.9138f, 16.7699f, 12.9941f, 16.4686f, 12.9941f)
                horizontalLineTo(12.9941f)
                verticalLineTo(16.4686f)
                curveTo(12.9941f, 16.7699f, 12.8937f, 17.0109f, 12.713f, 17.1916f)
                curveTo(12.5322f, 17.3724f, 12.2912f, 17.4728f, 11.99f, 17.4728f)
                curveTo(11.7088f, 17.4728f, 11.4678f, 17.3724f, 11.287f, 17.1916f)
                curveTo(11.1063f, 17.0109f, 11.0259f, 16.7699f, 11.0259f, 16.4686f)
                verticalLineTo(12.9941f)
                horizontalLineTo(7.5715f)
                curveTo(7.2703f, 12.9941f, 7.0293f, 12.9138f, 6.8485f, 12.7331f)
                curveTo(6.6678f, 12.5523f, 6.5674f, 12.3113f, 6.5674f, 12.0301f)
                curveTo(6.5674f, 11.7289f, 6.6678f, 11.4879f, 6.8485f, 11.3071f)
                // The preceding curve ends at (6.8485, 11.3071) rather than at the start point, so
                // this line returns to (6.8285, 11.287) before the contour closes.
                lineTo(6.8285f, 11.287f)
                close()
            }
        }
    }.build()
    // The value cannot be null here, because the assignment just above stored the built vector.
    return expand!!
}
