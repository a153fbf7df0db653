/*
 * Builds a line-art ImageVector lazily and exposes it as the Backpack extension property on
 * Nyc311. It uses the same scheme as the other icon files: check the file-private cachedIcon,
 * build once on a miss, store, then return. All six paths stroke opaque 0xFF323232 at width 1.5
 * with round caps and joins over a transparent fill. One closed rounded outline is drawn first,
 * and the other five paths are open strokes whose ends land on its edges.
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

// -----------------------------------------------------------------------------
// Vector asset
// -----------------------------------------------------------------------------
private var cachedIcon: ImageVector? = null

public val Nyc311.Backpack: ImageVector
  get() {
    val existing = cachedIcon
    if (existing != null) return existing

    // The viewport is 25 by 24 units with a matching 25dp by 24dp default, so one unit is one dp
    // on both axes. Scaling it to a square size would stretch it.
    val icon = ImageVector.Builder(
        name = "Backpack",
        defaultWidth = 25.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 25f,
        viewportHeight = 24f,
      ).apply {
      // This closed body outline spans x 5.2642 to 19.2642 and y 5 to 21. The top corners have
      // radius 5: the control point 17.0256 sits 2.7614 (0.5523 × 5) from the start, a cubic
      // approximation of a quarter circle. The bottom corners have radius 2.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(10.2642f, 5.0f)
        horizontalLineTo(14.2642f)
        curveTo(17.0256f, 5.0f, 19.2642f, 7.2386f, 19.2642f, 10.0f)
        verticalLineTo(19.0f)
        curveTo(19.2642f, 20.1046f, 18.3687f, 21.0f, 17.2642f, 21.0f)
        horizontalLineTo(7.2642f)
        curveTo(6.1596f, 21.0f, 5.2642f, 20.1046f, 5.2642f, 19.0f)
        verticalLineTo(10.0f)
        curveTo(5.2642f, 7.2386f, 7.5027f, 5.0f, 10.2642f, 5.0f)
        close()
      }
      // This open loop leaves the left body edge at y 12 and reaches out 3 units to x 2.2642 with
      // radius-2 corners. It returns at y 20 to x 5.5327, which is 0.2685 inside the body edge.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(5.2642f, 12.0f)
        horizontalLineTo(4.2642f)
        curveTo(3.1596f, 12.0f, 2.2642f, 12.8954f, 2.2642f, 14.0f)
        verticalLineTo(18.0f)
        curveTo(2.2642f, 19.1046f, 3.1596f, 20.0f, 4.2642f, 20.0f)
        horizontalLineTo(5.5327f)
      }
      // The right loop spans the same y 12 to 20 with radius-2 corners out to x 22.2642. It starts
      // at x 18.996, inside the body, and ends on the body edge at 19.2642.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(18.996f, 20.0f)
        horizontalLineTo(20.2642f)
        curveTo(21.3688f, 20.0f, 22.2642f, 19.1046f, 22.2642f, 18.0f)
        verticalLineTo(14.0f)
        curveTo(22.2642f, 12.8954f, 21.3688f, 12.0f, 20.2642f, 12.0f)
        horizontalLineTo(19.2642f)
      }
      // This open loop rises from the body top at y 5 to y 2, between x 9.2642 and 15.2642, with
      // radius-2 corners. Its ends sit on the body outline, so it reads as attached.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(15.2642f, 5.0f)
        verticalLineTo(4.0f)
        curveTo(15.2642f, 2.8954f, 14.3687f, 2.0f, 13.2642f, 2.0f)
        horizontalLineTo(11.2642f)
        curveTo(10.1596f, 2.0f, 9.2642f, 2.8954f, 9.2642f, 4.0f)
        verticalLineTo(5.0f)
      }
      // This open shape rises from the body bottom at y 21 up to y 13, between x 8.2642 and
      // 16.2642, with radius-2 top corners. Its open bottom merges with the body's bottom edge.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(16.2642f, 21.0f)
        verticalLineTo(15.0f)
        curveTo(16.2642f, 13.8954f, 15.3687f, 13.0f, 14.2642f, 13.0f)
        horizontalLineTo(10.2642f)
        curveTo(9.1596f, 13.0f, 8.2642f, 13.8954f, 8.2642f, 15.0f)
        verticalLineTo(21.0f)
      }
      // A 4-unit stroke at y 9 from x 14.2642 to 10.2642. It is centred on x 12.2642, the body's
      // horizontal midpoint (5.2642 + 19.2642) / 2.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(14.2642f, 9.0f)
        horizontalLineTo(10.2642f)
      }
    }.build()

    // Stored after a successful build, so each later read returns this instance directly.
    cachedIcon = icon
    return icon
  }
