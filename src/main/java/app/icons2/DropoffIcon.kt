/*
 * Builds a 22 by 24 dp solid black pin-shaped icon as a lazily cached extension property on
 * Nyc311. A single filled path holds three closed contours, and the NonZero rule combines them by
 * winding direction into an outlined pin with a solid dot inside. As in the other icons, the first
 * read builds the vector and stores it in a private field, and later reads return that instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.DropoffIcon: ImageVector
    get() {
        if (_Dropoff != null) {
            return _Dropoff!!
        }
        // The viewport matches the 22 by 24 dp default size, so the path coordinates are in dp at
        // default size.
        _Dropoff = Builder(name = "Dropoff", defaultWidth = 22.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 22.0f, viewportHeight = 24.0f).apply {
            // Under NonZero, the winding decides what fills. The outer contour winds clockwise on
            // screen (+1), and both inner contours wind counterclockwise (-1). The band between
            // the outer and middle contours sums to 1 and fills, and the area between the middle
            // contour and the dot sums to 0 and stays empty. Inside the dot the sum is +1 -1 -1 =
            // -1, which is nonzero, so the dot fills. Reversing any contour would change this.
            path(fill = SolidColor(Color(0xff000000)), pathFillType = NonZero) {
                // This is the dot contour. It spans about 7.96 to 13.18 across and 7.2 to 12.0
                // down, centered near (10.57,9.6).
                moveTo(x = 10.5714f, y = 12.0f)
                curveTo(11.2901f, 12.0f, 11.9056f, 11.7648f, 12.4178f, 11.2944f)
                curveTo(12.9292f, 10.8248f, 13.1849f, 10.26f, 13.1849f, 9.6f)
                curveTo(13.1849f, 8.94f, 12.9292f, 8.3748f, 12.4178f, 7.9044f)
                curveTo(11.9056f, 7.4348f, 11.2901f, 7.2f, 10.5714f, 7.2f)
                curveTo(9.8527f, 7.2f, 9.2377f, 7.4348f, 8.7263f, 7.9044f)
                curveTo(8.2141f, 8.3748f, 7.958f, 8.94f, 7.958f, 9.6f)
                curveTo(7.958f, 10.26f, 8.2141f, 10.8248f, 8.7263f, 11.2944f)
                curveTo(9.2377f, 11.7648f, 9.8527f, 12.0f, 10.5714f, 12.0f)
                close()
                // This middle contour runs from its bottom tip at (10.57,20.82) up through the
                // right side to the top at 2.4. Its counterclockwise direction is what makes it
                // cut a hole in the outer shape.
                moveTo(10.5714f, 20.82f)
                curveTo(13.2284f, 18.58f, 15.1994f, 16.5448f, 16.4844f, 14.7144f)
                curveTo(17.7693f, 12.8848f, 18.4118f, 11.26f, 18.4118f, 9.84f)
                curveTo(18.4118f, 7.66f, 17.6547f, 5.8748f, 16.1407f, 4.4844f)
                curveTo(14.6275f, 3.0948f, 12.7711f, 2.4f, 10.5714f, 2.4f)
                curveTo(8.3718f, 2.4f, 6.5149f, 3.0948f, 5.0009f, 4.4844f)
                curveTo(3.4877f, 5.8748f, 2.7311f, 7.66f, 2.7311f, 9.84f)
                curveTo(2.7311f, 11.26f, 3.3736f, 12.8848f, 4.6585f, 14.7144f)
                curveTo(5.9435f, 16.5448f, 7.9144f, 18.58f, 10.5714f, 20.82f)
                close()
                // This outer contour covers nearly the whole viewport, about 0.12 to 21.03 wide
                // and 0 to 24 tall, with its tip at the bottom center.
                moveTo(10.5714f, 24.0f)
                curveTo(7.0651f, 21.26f, 4.4464f, 18.7148f, 2.7154f, 16.3644f)
                curveTo(0.9836f, 14.0148f, 0.1177f, 11.84f, 0.1177f, 9.84f)
                curveTo(0.1177f, 6.84f, 1.1687f, 4.45f, 3.2708f, 2.67f)
                curveTo(5.372f, 0.89f, 7.8056f, 0.0f, 10.5714f, 0.0f)
                curveTo(13.3373f, 0.0f, 15.7709f, 0.89f, 17.8721f, 2.67f)
                curveTo(19.9742f, 4.45f, 21.0252f, 6.84f, 21.0252f, 9.84f)
                curveTo(21.0252f, 11.84f, 20.1597f, 14.0148f, 18.4288f, 16.3644f)
                curveTo(16.6969f, 18.7148f, 14.0778f, 21.26f, 10.5714f, 24.0f)
                close()
            }
        }
        .build();
        // The field is set just above, so the non-null assertion holds.
        return _Dropoff!!
    }

/**
 * This field is private to the file and starts as null. It holds the built pin vector after the
 * first read.
 */
private var _Dropoff: ImageVector? = null
