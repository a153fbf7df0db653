/*
 * Builds and caches a 40 by 40 icon made of the same thin outer ring as SrNoiseIcon plus six open
 * stroked paths, each 1.5 wide with round caps and joins, all black with transparent fills. None
 * of those six paths calls close(), so their ends are drawn as rounded stroke caps rather than
 * joined corners. The first call builds and stores the image, and later calls return the stored
 * instance.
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

object SrPanhandlingIcon {
    private var cached: ImageVector? = null
    fun getSrPanhandlingIcon(nyc: Nyc311): ImageVector {
        val existing = cached
        if (existing != null) return existing
        return ImageVector.Builder(name = "SrPanhandling", defaultWidth = 40.0.dp, defaultHeight = 40.0.dp, viewportWidth = 40.0f, viewportHeight = 40.0f).apply {
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 0.5f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // As in SrNoiseIcon, two half arcs of radius 19.75 starting from (0.25, 20) trace
                // the full ring, whose 0.5 stroke touches the viewport edges at 0 and 40.
                moveTo(20.0f, 20.0f)
                moveToRelative(-19.75f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
                arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This outline tapers from a top edge at y 22.36 (x 17.93 to 25.77) to a bottom
                // edge at y 32 (x 19.33 to 24.34). Its right side is left open between y 24.23 and
                // 29.77, the band that the next path's strokes cross.
                moveTo(24.6664f, 29.7736f)
                lineTo(24.335f, 32.0f)
                horizontalLineTo(19.3278f)
                lineTo(17.9276f, 22.362f)
                horizontalLineTo(25.7703f)
                lineTo(25.4917f, 24.2316f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This stroke starts at (28.17, 23.93) and runs left to about x 23.1. It then
                // curls down and back through (24.41, 27.01) and returns rightward to end at
                // (29.77, 26.47), forming a narrow loop that is open on its right.
                moveTo(28.1747f, 23.9333f)
                lineTo(23.9702f, 24.8368f)
                curveTo(23.8219f, 24.8687f, 23.6817f, 24.9306f, 23.5582f, 25.0187f)
                curveTo(23.4347f, 25.1068f, 23.3305f, 25.2193f, 23.2521f, 25.3492f)
                curveTo(23.1737f, 25.479f, 23.1227f, 25.6236f, 23.1023f, 25.7739f)
                curveTo(23.0818f, 25.9243f, 23.0924f, 26.0772f, 23.1332f, 26.2233f)
                curveTo(23.2084f, 26.4917f, 23.3818f, 26.722f, 23.6189f, 26.8685f)
                curveTo(23.856f, 27.015f, 24.1395f, 27.0671f, 24.4132f, 27.0143f)
                lineTo(25.9884f, 26.7112f)
                curveTo(26.5596f, 27.0839f, 27.2359f, 27.2621f, 27.9167f, 27.2195f)
                curveTo(28.5974f, 27.1769f, 29.2462f, 26.9156f, 29.7665f, 26.4746f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A short rising segment from (23.22, 21.92) bends through a curve into a line
                // that ends at (30.99, 21.38). Its left part sits just above the outline's top
                // edge at y 22.36.
                moveTo(23.2193f, 21.923f)
                lineTo(24.4239f, 20.7497f)
                curveTo(24.7161f, 20.4662f, 25.0775f, 20.264f, 25.472f, 20.1633f)
                curveTo(25.8665f, 20.0627f, 26.2805f, 20.0669f, 26.6728f, 20.1757f)
                lineTo(30.9897f, 21.3764f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // These curves trace a lower arc from (15.12, 15.65) down to about y 19.9 and back
                // up to (20.81, 16.91), so the shape stays open along its top.
                moveTo(15.1194f, 15.6457f)
                curveTo(14.9309f, 16.0509f, 14.8357f, 16.4933f, 14.8409f, 16.9402f)
                curveTo(14.8462f, 17.3871f, 14.9516f, 17.8271f, 15.1496f, 18.2278f)
                curveTo(15.3475f, 18.6285f, 15.6329f, 18.9797f, 15.9847f, 19.2554f)
                curveTo(16.3364f, 19.5312f, 16.7456f, 19.7244f, 17.182f, 19.8209f)
                curveTo(17.6183f, 19.9175f, 18.0708f, 19.9148f, 18.5061f, 19.8132f)
                curveTo(18.9413f, 19.7115f, 19.3481f, 19.5134f, 19.6966f, 19.2336f)
                curveTo(20.0451f, 18.9538f, 20.3263f, 18.5993f, 20.5195f, 18.1962f)
                curveTo(20.7128f, 17.7932f, 20.813f, 17.352f, 20.813f, 16.9051f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This path starts near the right end of the previous arc and curves round through
                // (22.12, 15.17). It then sweeps left over the top through (17.67, 10.80) and
                // (12.87, 10.87) before a final line to (11.40, 10).
                moveTo(18.8721f, 15.0356f)
                lineTo(20.682f, 16.6567f)
                curveTo(20.6145f, 16.6098f, 20.6233f, 16.6127f, 20.6321f, 16.6156f)
                curveTo(20.8362f, 16.7096f, 21.0639f, 16.7396f, 21.2853f, 16.7016f)
                curveTo(21.5068f, 16.6636f, 21.7115f, 16.5593f, 21.8725f, 16.4027f)
                curveTo(22.0335f, 16.246f, 22.1433f, 16.0442f, 22.1874f, 15.8239f)
                curveTo(22.2314f, 15.6036f, 22.2077f, 15.3751f, 22.1193f, 15.1685f)
                curveTo(21.8391f, 14.1074f, 21.2782f, 13.1414f, 20.4954f, 12.3721f)
                curveTo(19.7127f, 11.6029f, 18.7372f, 11.0587f, 17.6714f, 10.7969f)
                curveTo(16.0743f, 10.6139f, 14.4603f, 10.6386f, 12.8695f, 10.8702f)
                lineTo(11.4038f, 10.0f)
            }
            path(
                fill = SolidColor(Color(0x00000000)), fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The last stroke runs from (11, 13.93) right to about (15.02, 15.52) and steps to
                // (17.17, 16.83). It finishes with one curve, pulled toward x 19.76 by its control
                // points, that ends at (16.03, 12.83).
                moveTo(11.0f, 13.9297f)
                curveTo(11.7957f, 14.7852f, 12.8568f, 15.3471f, 14.0116f, 15.5245f)
                curveTo(14.3355f, 15.5747f, 14.6653f, 15.5747f, 14.9893f, 15.5245f)
                horizontalLineTo(15.0236f)
                lineTo(17.1747f, 16.8269f)
                curveTo(19.534f, 17.744f, 19.756f, 13.8935f, 16.0316f, 12.8258f)
            }
        }.build().also { cached = it }
    }
}
