/*
 * Builds Nyc311.TermsOfUse as a 24 by 24 check mark made of one open two-segment stroke, built on
 * first read and cached in _termsOfUse.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

public val Nyc311.TermsOfUse: ImageVector
  get() {
    if (_termsOfUse != null) {
      return _termsOfUse!!
    }
    _termsOfUse = Builder(name = "TermsOfUse", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // The stroke runs down-left from (20, 6) to (9, 17), then up-left to (4, 12). With no
        // close(), round caps finish both free ends, and the transparent fill covers no area.
        moveTo(20.0f, 6.0f)
        lineTo(9.0f, 17.0f)
        lineTo(4.0f, 12.0f)
      }
    }.build()
    return _termsOfUse!!
  }

private var _termsOfUse: ImageVector? = null
