/*
 * Builds Nyc311.Today as a solid black shape on a 23 by 24 viewport; width 23.dp makes one
 * viewport unit equal one dp. One path inside a group holds two subpaths: an outline with a
 * pointed top and rounded lower corners, and a check mark inside it. The vector is built on first
 * read and cached in _today.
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

public val Nyc311.Today: ImageVector
  get() {
    if (_today != null) {
      return _today!!
    }
    _today = Builder(name = "Today", defaultWidth = 23.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 23.0f, viewportHeight = 24.0f).apply {
      // A group with default arguments applies no rotation, scale or translation, so its path
      // draws as if it sat at the top level.
      group {
        // There is no stroke, so the visible shape comes only from the black fill.
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
            strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
            pathFillType = NonZero) {
          // The outer subpath runs from the right side up to the peak near (11.5, 0), down the
          // left edge to y 23.84, along the bottom, and back up the right side. Its signed
          // shoelace area in screen coordinates is negative.
          moveTo(22.88f, 9.1f)
          curveTo(22.77f, 8.71f, 22.59f, 8.34f, 22.35f, 8.02f)
          curveTo(22.08f, 7.65f, 21.76f, 7.4f, 21.18f, 6.95f)
          lineTo(13.26f, 0.79f)
          curveTo(12.78f, 0.42f, 12.49f, 0.19f, 12.07f, 0.08f)
          curveTo(11.7f, -0.02f, 11.31f, -0.02f, 10.94f, 0.08f)
          curveTo(10.52f, 0.19f, 10.21f, 0.43f, 9.75f, 0.79f)
          lineTo(1.83f, 6.94f)
          curveTo(1.25f, 7.39f, 0.93f, 7.64f, 0.66f, 8.01f)
          curveTo(0.42f, 8.34f, 0.24f, 8.7f, 0.13f, 9.09f)
          curveTo(0.01f, 9.53f, 0.01f, 9.94f, 0.01f, 10.67f)
          verticalLineTo(19.11f)
          curveTo(0.01f, 20.53f, 0.01f, 21.31f, 0.37f, 22.02f)
          curveTo(0.69f, 22.65f, 1.2f, 23.15f, 1.83f, 23.48f)
          curveTo(2.54f, 23.84f, 3.32f, 23.84f, 4.74f, 23.84f)
          horizontalLineTo(18.27f)
          curveTo(19.69f, 23.84f, 20.47f, 23.84f, 21.18f, 23.48f)
          curveTo(21.81f, 23.16f, 22.31f, 22.65f, 22.64f, 22.02f)
          curveTo(23.0f, 21.31f, 23.0f, 20.53f, 23.0f, 19.11f)
          verticalLineTo(10.67f)
          curveTo(23.0f, 9.93f, 23.0f, 9.53f, 22.88f, 9.09f)
          verticalLineTo(9.1f)
          close()
          // The check subpath has a positive signed area, so it winds opposite to the outer one.
          // Under NonZero, the two winding counts cancel inside it, and the check is cut out of
          // the black fill.
          moveTo(16.29f, 11.04f)
          lineTo(11.04f, 16.29f)
          curveTo(10.84f, 16.49f, 10.59f, 16.58f, 10.33f, 16.58f)
          curveTo(10.07f, 16.58f, 9.82f, 16.48f, 9.62f, 16.29f)
          // The short arm runs from (9.62, 16.29) to (7.29, 13.96), turns round a rounded end, and
          // comes back to (10.33, 14.18). From there the long arm rises to (14.87, 9.64).
          lineTo(7.29f, 13.96f)
          curveTo(6.9f, 13.57f, 6.9f, 12.94f, 7.29f, 12.55f)
          curveTo(7.68f, 12.16f, 8.31f, 12.16f, 8.7f, 12.55f)
          lineTo(10.33f, 14.18f)
          lineTo(14.87f, 9.64f)
          curveTo(15.26f, 9.25f, 15.89f, 9.25f, 16.28f, 9.64f)
          curveTo(16.67f, 10.03f, 16.67f, 10.66f, 16.28f, 11.05f)
          lineTo(16.29f, 11.04f)
          close()
        }
      }
    }.build()
    return _today!!
  }

private var _today: ImageVector? = null
