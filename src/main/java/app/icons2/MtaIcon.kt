/*
 * Builds a 25 by 24 line drawing as an ImageVector and keeps it in a private top-level field. The
 * builder runs only on a read that finds that field null, and later reads return the stored image.
 * All eight paths share one style: a 1.5-unit opaque dark gray stroke with round caps and joins
 * over a fully transparent fill, so only outlines show and the chosen fill type changes nothing
 * visible.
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

val Nyc311.MtaIcon: ImageVector
  get() {
    if (_MtaIcon != null) {
      return _MtaIcon!!
    }
    // Viewport and default size are equal, so at the default size one path unit is one dp and the
    // coordinates below read directly as dp.
    _MtaIcon = Builder(
      name = "Mta",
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
        pathFillType = EvenOdd,
      ) {
        // Closed outline. It starts with a shallow arc along the top from x 17.4998 to 7.104 and
        // runs down the left side at x 5.3019 to y 15. It then turns a 3-unit rounded corner to
        // (8.3019, 18), crosses the bottom to 16.3019, turns a matching corner and climbs the
        // right side at x 19.3019.
        moveTo(x = 17.4998f, y = 3.0152f)
        curveTo(x1 = 14.1667f, y1 = 1.6616f, x2 = 10.4371f, y2 = 1.6616f, x3 = 7.104f, y3 = 3.0152f)
        curveTo(x1 = 6.0058f, y1 = 3.4914f, x2 = 5.2969f, y2 = 4.5763f, x3 = 5.3019f, y3 = 5.7733f)
        verticalLineTo(15.0f)
        curveTo(x1 = 5.3019f, y1 = 16.6569f, x2 = 6.6451f, y2 = 18.0f, x3 = 8.3019f, y3 = 18.0f)
        horizontalLineTo(x = 16.3019f)
        curveTo(x1 = 17.9588f, y1 = 18.0f, x2 = 19.3019f, y2 = 16.6569f, x3 = 19.3019f, y3 = 15.0f)
        verticalLineTo(5.7733f)
        curveTo(x1 = 19.3069f, y1 = 4.5763f, x2 = 18.598f, y2 = 3.4914f, x3 = 17.4998f, y3 = 3.0152f)
        verticalLineTo(3.0152f)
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
        // A 1-unit stroke. Round caps of radius 0.75 make it show as a dash about 2.5 units long,
        // from x 7.5519 to 10.0519; the path at y 14 on the right side mirrors it.
        moveTo(x = 9.3019f, y = 14.0f)
        horizontalLineTo(x = 8.3019f)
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
        moveTo(x = 16.3019f, y = 14.0f)
        horizontalLineTo(x = 15.3019f)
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
        // Full-width rule between the outline's side edges at x 5.3019 and 19.3019. The round caps
        // push the ink 0.75 past each edge, to about 4.55 and 20.05, so its ends overlap the side
        // strokes instead of leaving a gap.
        moveTo(x = 19.3019f, y = 11.0f)
        horizontalLineTo(x = 5.3019f)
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
        moveTo(x = 19.3019f, y = 6.0f)
        horizontalLineTo(x = 5.3019f)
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
        // The two slanted strokes start at the outline's bottom corners at y 18 and run 2 units
        // outward and 3 units down to y 21, the same level as the short bottom bar drawn last.
        moveTo(x = 18.3019f, y = 21.0f)
        lineTo(x = 16.3019f, y = 18.0f)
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
        moveTo(x = 8.3019f, y = 18.0f)
        lineTo(x = 6.3019f, y = 21.0f)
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
        moveTo(x = 14.3019f, y = 21.0f)
        horizontalLineTo(x = 10.3019f)
      }
    }.build()
    return _MtaIcon!!
  }

/**
 * Holds the built image; it stays null until the first read of the property.
 */
private var _MtaIcon: ImageVector? = null
