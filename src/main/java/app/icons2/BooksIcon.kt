/*
 * Builds a 25 by 24 stroked drawing of two stacked rounded bands topped by a small closed shape
 * and a rounded outline. It is exposed as Nyc311.Books and cached in _books after the first read.
 * Width 25.dp matches the viewport width of 25, so one viewport unit maps to one dp on both axes.
 * Every path uses a 1.5-unit round stroke in opaque dark gray with a transparent fill, so each
 * path shows as a line rather than a filled area.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

public val Nyc311.Books: ImageVector
  get() {
    if (_books != null) {
      return _books!!
    }
    _books = Builder(name = "Books", defaultWidth = 25.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 25.0f, viewportHeight = 24.0f).apply {
      // This is the only closed path. It is a square from (13.6038, 3) to (16.7708, 6.167) with
      // radius-2 rounded corners at the upper left and lower right, and square corners elsewhere.
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        moveTo(14.7708f, 6.167f)
        horizontalLineTo(13.6038f)
        verticalLineTo(5.0f)
        curveTo(13.6038f, 3.895f, 14.4988f, 3.0f, 15.6038f, 3.0f)
        horizontalLineTo(16.7708f)
        verticalLineTo(4.167f)
        curveTo(16.7708f, 5.271f, 15.8748f, 6.167f, 14.7708f, 6.167f)
        verticalLineTo(6.167f)
        close()
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(13.6037f, 13.0f)
        curveTo(11.4467f, 13.0f, 9.6987f, 11.252f, 9.6987f, 9.095f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(9.6987f, 9.095f)
        curveTo(9.6987f, 7.391f, 10.4797f, 6.166f, 12.0417f, 6.166f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(13.6038f, 13.0f)
        curveTo(15.7608f, 13.0f, 17.5088f, 11.252f, 17.5088f, 9.095f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(17.5088f, 9.095f)
        curveTo(17.5088f, 7.391f, 16.7278f, 6.166f, 15.1658f, 6.166f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Joins the two upper arc ends at y 6.167 with a shallow dip down to y 6.417 at x 13.6037,
        // closing the top of the rounded outline.
        moveTo(15.1657f, 6.167f)
        curveTo(14.3847f, 6.167f, 13.9417f, 6.417f, 13.6037f, 6.417f)
        curveTo(13.2657f, 6.417f, 12.8227f, 6.167f, 12.0417f, 6.167f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(21.2288f, 13.0f)
        horizontalLineTo(7.9788f)
        curveTo(6.8738f, 13.0f, 5.9788f, 13.895f, 5.9788f, 15.0f)
        verticalLineTo(15.0f)
        curveTo(5.9788f, 16.105f, 6.8738f, 17.0f, 7.9788f, 17.0f)
        horizontalLineTo(21.2288f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(20.7238f, 13.0f)
        verticalLineTo(17.0f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(19.2288f, 17.0f)
        horizontalLineTo(5.9788f)
        curveTo(4.8738f, 17.0f, 3.9788f, 17.895f, 3.9788f, 19.0f)
        verticalLineTo(19.0f)
        curveTo(3.9788f, 20.105f, 4.8738f, 21.0f, 5.9788f, 21.0f)
        horizontalLineTo(19.2288f)
      }
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF323232)),
          strokeLineWidth = 1.5f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(18.7238f, 17.0f)
        verticalLineTo(21.0f)
      }
    }.build()
    return _books!!
  }

private var _books: ImageVector? = null
