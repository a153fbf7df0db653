/*
 * Builds a 25 by 24 line drawing from nine stroked paths and caches it in a private top-level
 * field, which the extension getter fills on the first read that finds it null. The drawing is
 * symmetric about a vertical axis at x 12.283: each path either straddles that axis evenly or has
 * a mirror partner, since their x values sum to about 24.566. Every path uses the same 1.5-unit
 * dark gray round-capped stroke over a transparent fill.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.MyCityIcon: ImageVector
  get() {
    if (_MyCityIcon != null) {
      return _MyCityIcon!!
    }
    _MyCityIcon = Builder(
      name = "MyCity",
      defaultWidth = 25.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 25.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // Left foot. It rises 3 units from y 21.0037 and turns a 1-unit rounded corner, since
        // 4.2797 + 1.0004 = 5.2801. It then runs right to 8.2813. The next path mirrors it, as
        // 4.2797 + 20.2863 = 24.566, twice the axis.
        moveTo(x = 4.2797f, y = 21.0037f)
        verticalLineTo(y = 18.0025f)
        curveTo(x1 = 4.2797f, y1 = 17.45f, x2 = 4.7276f, y2 = 17.0021f, x3 = 5.2801f, y3 = 17.0021f)
        horizontalLineTo(x = 8.2813f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        moveTo(x = 20.2863f, y = 21.0037f)
        verticalLineTo(y = 18.0025f)
        curveTo(x1 = 20.2863f, y1 = 17.45f, x2 = 19.8384f, y2 = 17.0021f, x3 = 19.2859f, y3 = 17.0021f)
        horizontalLineTo(x = 16.2847f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // Open band. It climbs from y 17.0021 to 14.5011, rounds a 0.5-unit corner and crosses
        // left to x 6.2805, then comes back down on the left. The bottom side is never drawn, so
        // it sits on the line where the two feet end at y 17.0021.
        moveTo(x = 18.7858f, y = 17.0021f)
        verticalLineTo(y = 14.5011f)
        curveTo(x1 = 18.7858f, y1 = 14.2248f, x2 = 18.5618f, y2 = 14.0009f, x3 = 18.2855f, y3 = 14.0009f)
        horizontalLineTo(x = 6.2805f)
        curveTo(x1 = 6.0043f, y1 = 14.0009f, x2 = 5.7803f, y2 = 14.2248f, x3 = 5.7803f, y3 = 14.5011f)
        verticalLineTo(y = 17.0021f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd,
      ) {
        // Closed box spanning x 7.2809 to 17.2851 and y 10.9996 to 14.0009. Only its top corners
        // are rounded, by 0.5. Its bottom edge coincides with the top of the band, so the two
        // strokes overlap there.
        moveTo(x = 7.7811f, y = 10.9996f)
        horizontalLineTo(x = 16.7849f)
        curveTo(x1 = 17.0612f, y1 = 10.9996f, x2 = 17.2851f, y2 = 11.2236f, x3 = 17.2851f, y3 = 11.4998f)
        verticalLineTo(y = 14.0009f)
        horizontalLineTo(x = 7.2809f)
        verticalLineTo(y = 11.4998f)
        curveTo(x1 = 7.2809f, y1 = 11.2236f, x2 = 7.5049f, y2 = 10.9996f, x3 = 7.7811f, y3 = 10.9996f)
        close()
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        moveTo(x = 14.5201f, y = 7.9984f)
        horizontalLineTo(x = 10.046f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // Open tapered outline. It starts at the box's top edge on the right, steps in slightly to
        // (15.8169, 10.3856) and curves up to a flat top at y 4.9971. The flat top spans x 13.998
        // to 10.568, and the path comes down the mirrored curve to (8.2814, 10.9996). The path is
        // not closed; the box's top edge supplies its base.
        moveTo(x = 16.2847f, y = 10.9996f)
        lineTo(x = 15.8169f, y = 10.3856f)
        curveTo(x1 = 14.637f, y1 = 8.837f, x2 = 13.998f, y2 = 6.9439f, x3 = 13.998f, y3 = 4.9971f)
        horizontalLineTo(x = 10.568f)
        curveTo(x1 = 10.568f, y1 = 6.9439f, x2 = 9.929f, y2 = 8.837f, x3 = 8.7492f, y3 = 10.3856f)
        lineTo(x = 8.2814f, y = 10.9996f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // A line on the axis rising 3 units from the tapered outline's flat top at y 4.9971.
        moveTo(x = 12.283f, y = 4.9971f)
        verticalLineTo(y = 1.9958f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // Vertical lines at x 10.2822 and 14.2838, each about 2 units from the axis. Each runs
        // from the box's bottom at y 14.0009 down to y 21.0038, level with the feet.
        moveTo(x = 10.2822f, y = 14.0009f)
        verticalLineTo(y = 21.0038f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF323232)),
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        moveTo(x = 14.2838f, y = 14.0009f)
        verticalLineTo(y = 21.0038f)
      }
    }.build()
    return _MyCityIcon!!
  }

/**
 * Holds the built image; it stays null until the first read of the property.
 */
private var _MyCityIcon: ImageVector? = null
