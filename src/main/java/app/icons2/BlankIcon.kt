/*
 * Provides a 24 by 24 icon on Nyc311 that is built on first read and cached in _blank for every
 * later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Bevel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

public val Nyc311.Blank: ImageVector
  get() {
    if (_blank != null) {
      return _blank!!
    }
    _blank = Builder(name = "Blank", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f, autoMirror = false).apply {
      // The path holds only close() and no segments, so it draws nothing despite the black fill.
      // autoMirror = false keeps the icon unflipped in right-to-left layouts.
      path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 1.0f, strokeLineCap = Butt,
          strokeLineJoin = Bevel, strokeLineMiter = 1.0f, pathFillType = NonZero) {
        close()
      }
    }.build()
    return _blank!!
  }

private var _blank: ImageVector? = null
