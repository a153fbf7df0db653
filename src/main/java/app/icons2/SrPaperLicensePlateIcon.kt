/*
 * Builds a 40 by 40 vector image from four paths and caches it in a private top-level field on the
 * first read that finds it null. The outer two paths use thin black strokes with butt caps and
 * miter joins and draw a full circle and a square. The two between them use the 1.5-unit dark gray
 * round style and draw a page with a cut corner and its fold line. All fills are transparent.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.SrPaperLicensePlateIcon: ImageVector
  get() {
    if (_SrPaperLicensePlateIcon != null) {
      return _SrPaperLicensePlateIcon!!
    }
    _SrPaperLicensePlateIcon = Builder(
      name = "SrPaperLicensePlate",
      defaultWidth = 40.0.dp,
      defaultHeight = 40.0.dp,
      viewportWidth = 40.0f,
      viewportHeight = 40.0f,
    ).apply {
      // Circle of radius 19.75 centered at (20, 20). With the 0.5 stroke, its outer edge reaches
      // 19.75 + 0.25 = 20 units from the center, exactly the viewport edge, so a wider stroke
      // would be clipped.
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 0.5f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        moveTo(x = 20.0f, y = 20.0f)
        moveToRelative(dx = -19.75f, dy = 0.0f)
        // Two half-circle arcs, each spanning the 39.5-unit diameter, because a single arc whose
        // start and end points coincide draws nothing. The first arc ends at (39.75, 20), and the
        // second returns to the start at (0.25, 20).
        arcToRelative(
          a = 19.75f,
          b = 19.75f,
          theta = 0.0f,
          isMoreThanHalf = true,
          isPositiveArc = true,
          dx1 = 39.5f,
          dy1 = 0.0f,
        )
        arcToRelative(
          a = 19.75f,
          b = 19.75f,
          theta = 0.0f,
          isMoreThanHalf = true,
          isPositiveArc = true,
          dx1 = -39.5f,
          dy1 = 0.0f,
        )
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
        // Page outline. A diagonal from (26.5279, 14.6112) to (24.4721, 12.5555) cuts off the
        // top-right corner. The sides span x 12.6667 to 27.3333 and y 11.75 to 28.25, with
        // 2.75-unit rounded corners (14.5 - 11.75 = 2.75).
        moveTo(x = 26.5279f, y = 14.6112f)
        lineTo(x = 24.4721f, y = 12.5555f)
        curveTo(x1 = 23.9564f, y1 = 12.0397f, x2 = 23.2569f, y2 = 11.75f, x3 = 22.5276f, y3 = 11.75f)
        horizontalLineTo(x = 15.4167f)
        curveTo(x1 = 13.8979f, y1 = 11.75f, x2 = 12.6667f, y2 = 12.9812f, x3 = 12.6667f, y3 = 14.5f)
        verticalLineTo(y = 25.5f)
        curveTo(x1 = 12.6667f, y1 = 27.0188f, x2 = 13.8979f, y2 = 28.25f, x3 = 15.4167f, y3 = 28.25f)
        horizontalLineTo(x = 24.5833f)
        curveTo(x1 = 26.1021f, y1 = 28.25f, x2 = 27.3333f, y2 = 27.0188f, x3 = 27.3333f, y3 = 25.5f)
        verticalLineTo(y = 16.5558f)
        curveTo(x1 = 27.3333f, y1 = 15.8264f, x2 = 27.0436f, y2 = 15.1269f, x3 = 26.5279f, y3 = 14.6112f)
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
        // Fold line inside the cut corner. It runs from the right edge at y 16.7917 left to x
        // 24.125, turns a rounded corner of about 1.83 units, then goes up to the top edge at y
        // 11.75.
        moveTo(x = 27.3333f, y = 16.7917f)
        horizontalLineTo(x = 24.125f)
        curveTo(x1 = 23.1125f, y1 = 16.7917f, x2 = 22.2917f, y2 = 15.9709f, x3 = 22.2917f, y3 = 14.9583f)
        verticalLineTo(y = 11.75f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        stroke = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = NonZero,
      ) {
        // A 22-unit square from (9, 9) to (31, 31), drawn with relative steps. It is centered in
        // the viewport, since 9 + 22 / 2 = 20.
        moveTo(x = 9.0f, y = 9.0f)
        horizontalLineToRelative(dx = 22.0f)
        verticalLineToRelative(dy = 22.0f)
        horizontalLineToRelative(dx = -22.0f)
        close()
      }
    }.build()
    return _SrPaperLicensePlateIcon!!
  }

/**
 * Holds the built image; it stays null until the first read of the property.
 */
private var _SrPaperLicensePlateIcon: ImageVector? = null
