/*
 * Builds a 22 by 22 black vector image the first time the Nyc311 extension property is read, and
 * keeps it in a file-private variable so later reads return that same ImageVector. The getter
 * checks cachedNyc311Icon and returns it if set. Otherwise it runs ImageVector.Builder, adds six
 * paths (later ones draw over earlier ones), builds the image and stores it before returning. Only
 * this file can touch the cache and nothing here clears it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Null until the getter first finishes, then holds the image that every later read returns.
 */
private var cachedNyc311Icon: ImageVector? = null

/**
 * The receiver is never used inside the getter; it only lets callers write Nyc311.Nyc311.
 */
public val Nyc311.Nyc311: ImageVector
    get() {
        // Copying into a local lets the null check smart-cast to a non-null ImageVector, which the
        // mutable top-level var itself cannot be.
        val existing = cachedNyc311Icon
        if (existing != null) return existing
        // The default size equals the viewport, so at default size one path unit is one dp; drawn
        // at 44dp, each unit becomes 2dp and the 0.5 stroke becomes 1dp.
        return ImageVector.Builder(
            name = "Nyc311",
            defaultWidth = 22.0.dp,
            defaultHeight = 22.0.dp,
            viewportWidth = 22.0f,
            viewportHeight = 22.0f,
        ).apply {
            // Fill and stroke share one opaque black, so the 0.5 stroke, centred on the outline,
            // widens each shape by 0.25 units on every side.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A closed outline of straight edges joined by tiny curves whose points lie about
                // 0.01 units apart, which round each corner only slightly; this curve turns from
                // (2.4503, 4.1199) to (2.4333, 4.127).
                moveTo(2.4503f, 4.1199f)
                curveTo(2.444f, 4.1136f, 2.4333f, 4.1181f, 2.4333f, 4.127f)
                verticalLineTo(8.7598f)
                curveTo(2.4333f, 8.7653f, 2.4288f, 8.7698f, 2.4233f, 8.7698f)
                horizontalLineTo(1.0448f)
                curveTo(1.0393f, 8.7698f, 1.0349f, 8.7653f, 1.0349f, 8.7598f)
                verticalLineTo(1.0239f)
                curveTo(1.0349f, 1.0151f, 1.0456f, 1.0106f, 1.0519f, 1.0168f)
                // This diagonal rises from near (1.05, 1.02) to (5.9, 5.81), and the closing
                // diagonal back to the start runs parallel to it, both with a slope of about
                // 0.988.
                lineTo(5.9f, 5.8074f)
                curveTo(5.9063f, 5.8136f, 5.917f, 5.8092f, 5.917f, 5.8003f)
                verticalLineTo(1.1675f)
                curveTo(5.917f, 1.1619f, 5.9215f, 1.1575f, 5.927f, 1.1575f)
                horizontalLineTo(7.3055f)
                curveTo(7.311f, 1.1575f, 7.3155f, 1.1619f, 7.3155f, 1.1675f)
                verticalLineTo(8.9038f)
                curveTo(7.3155f, 8.9127f, 7.3048f, 8.9172f, 7.2985f, 8.911f)
                lineTo(2.4503f, 4.1199f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two arms leave the top edge at y 1.1575 and meet near (11.38, 4.10). A stem
                // 1.3984 units wide (10.6855 to 12.0839) then runs down to y 8.7698.
                moveTo(10.6855f, 5.4151f)
                curveTo(10.6855f, 5.4132f, 10.6849f, 5.4113f, 10.6839f, 5.4097f)
                lineTo(7.9831f, 1.1729f)
                curveTo(7.9789f, 1.1662f, 7.9837f, 1.1575f, 7.9916f, 1.1575f)
                horizontalLineTo(9.5827f)
                curveTo(9.5862f, 1.1575f, 9.5894f, 1.1593f, 9.5912f, 1.1623f)
                lineTo(11.3756f, 4.1015f)
                curveTo(11.3795f, 4.1079f, 11.3888f, 4.1079f, 11.3927f, 4.1015f)
                lineTo(13.1776f, 1.1623f)
                curveTo(13.1795f, 1.1593f, 13.1827f, 1.1575f, 13.1862f, 1.1575f)
                horizontalLineTo(14.7778f)
                curveTo(14.7857f, 1.1575f, 14.7905f, 1.1662f, 14.7863f, 1.1729f)
                lineTo(12.0855f, 5.4097f)
                curveTo(12.0845f, 5.4113f, 12.0839f, 5.4132f, 12.0839f, 5.4151f)
                verticalLineTo(8.7598f)
                curveTo(12.0839f, 8.7654f, 12.0795f, 8.7698f, 12.0739f, 8.7698f)
                horizontalLineTo(10.6955f)
                curveTo(10.69f, 8.7698f, 10.6855f, 8.7654f, 10.6855f, 8.7598f)
                verticalLineTo(5.4151f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // One closed contour made of an outer arc spanning y 1.0 to 8.9278 and an inner
                // arc spanning y 2.333 to 7.5943, both centred near (18.35, 4.96). Short lines
                // near x 20.43 to 21.58 join the arcs, leaving the ring open on the right between
                // about y 3.44 and 6.54.
                moveTo(21.5841f, 7.3634f)
                curveTo(21.5845f, 7.3638f, 21.5846f, 7.3644f, 21.5843f, 7.3649f)
                curveTo(20.7404f, 8.4312f, 19.5593f, 8.9278f, 18.3544f, 8.9278f)
                curveTo(16.0883f, 8.9278f, 14.2919f, 7.1941f, 14.2919f, 4.9636f)
                curveTo(14.2919f, 2.7331f, 16.0877f, 1.0f, 18.3544f, 1.0f)
                curveTo(19.5593f, 1.0f, 20.7404f, 1.4966f, 21.5843f, 2.5629f)
                curveTo(21.5846f, 2.5634f, 21.5845f, 2.564f, 21.5841f, 2.5643f)
                lineTo(20.4286f, 3.4356f)
                curveTo(20.4282f, 3.436f, 20.4275f, 3.4359f, 20.4272f, 3.4354f)
                curveTo(19.945f, 2.7328f, 19.2099f, 2.333f, 18.3544f, 2.333f)
                curveTo(16.9921f, 2.333f, 15.7627f, 3.4846f, 15.7627f, 4.9636f)
                curveTo(15.7627f, 6.4426f, 16.9921f, 7.5943f, 18.3544f, 7.5943f)
                curveTo(19.2099f, 7.5943f, 19.9693f, 7.1944f, 20.4515f, 6.5406f)
                curveTo(20.4518f, 6.5402f, 20.4525f, 6.5401f, 20.4529f, 6.5404f)
                lineTo(21.5841f, 7.3634f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This outline starts at (1.4303, 11.4475), and the final lineTo returns there
                // from (1.4298, 12.9951) before close() seals it.
                moveTo(1.4303f, 11.4475f)
                curveTo(1.4303f, 11.4469f, 1.4308f, 11.4465f, 1.4313f, 11.4465f)
                horizontalLineTo(8.1716f)
                curveTo(8.1725f, 11.4465f, 8.1729f, 11.4475f, 8.1724f, 11.4481f)
                lineTo(5.5962f, 14.6794f)
                curveTo(5.5957f, 14.68f, 5.5961f, 14.681f, 5.5969f, 14.681f)
                curveTo(6.9007f, 14.7412f, 8.1737f, 15.8442f, 8.1737f, 17.5125f)
                curveTo(8.1737f, 19.1815f, 6.8103f, 20.9999f, 4.3201f, 20.9999f)
                curveTo(3.0608f, 20.9999f, 1.905f, 20.6124f, 1.0007f, 19.6297f)
                curveTo(1.0003f, 19.6293f, 1.0004f, 19.6286f, 1.0008f, 19.6283f)
                lineTo(2.3335f, 18.556f)
                curveTo(2.3339f, 18.5557f, 2.3345f, 18.5557f, 2.3348f, 18.5561f)
                curveTo(2.8828f, 19.077f, 3.6093f, 19.4497f, 4.3795f, 19.4497f)
                curveTo(5.5804f, 19.4497f, 6.4545f, 18.5555f, 6.4545f, 17.5716f)
                curveTo(6.4545f, 16.5134f, 5.5652f, 15.6935f, 4.0237f, 15.6935f)
                curveTo(3.5804f, 15.6935f, 3.2693f, 15.7676f, 2.9001f, 15.8568f)
                curveTo(2.8992f, 15.8571f, 2.8985f, 15.856f, 2.8991f, 15.8553f)
                lineTo(5.0748f, 12.9977f)
                curveTo(5.0753f, 12.9971f, 5.0749f, 12.9961f, 5.074f, 12.9961f)
                horizontalLineTo(1.4308f)
                curveTo(1.4302f, 12.9961f, 1.4298f, 12.9957f, 1.4298f, 12.9951f)
                lineTo(1.4303f, 11.4475f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Uses straight segments only, with no corner rounding: a slant from (10.3518,
                // 14.8455) up to (13.3161, 11.2533), then an upright from x 11.5969 to 13.3161
                // down to y 20.8067.
                moveTo(11.5969f, 13.9958f)
                lineTo(10.3518f, 14.8455f)
                verticalLineTo(13.0418f)
                lineTo(13.3161f, 11.2533f)
                verticalLineTo(20.8067f)
                horizontalLineTo(11.5969f)
                verticalLineTo(13.9958f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The same shape as the previous path, shifted right by 6.1652 units (11.5969 +
                // 6.1652 = 17.7621). An edit to one needs the same edit in the other to keep them
                // matching.
                moveTo(17.7621f, 13.9958f)
                lineTo(16.517f, 14.8455f)
                verticalLineTo(13.0418f)
                lineTo(19.4813f, 11.2533f)
                verticalLineTo(20.8067f)
                horizontalLineTo(17.7621f)
                verticalLineTo(13.9958f)
                close()
            }
        }.build().also { cachedNyc311Icon = it }
    }
