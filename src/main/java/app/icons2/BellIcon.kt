/*
 * Builds a stroked bell outline on a 24 by 24 viewport and exposes it as an extension property on
 * Nyc311. The getter builds the vector on first read and stores it in the private file-level
 * _bell; each later read returns that same instance.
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

public val Nyc311.Bell: ImageVector
  get() {
    if (_bell != null) {
      return _bell!!
    }
    _bell = Builder(name = "Bell", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Fill alpha is 0, so only the 2-unit, round-capped, opaque black stroke is visible, and
      // close() at the end only shapes how that stroke joins.
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(9.4839f, 20.1f)
        curveTo(10.1185f, 20.6601f, 10.9521f, 21.0f, 11.8651f, 21.0f)
        curveTo(12.7781f, 21.0f, 13.6118f, 20.6601f, 14.2464f, 20.1f)
        moveTo(17.2651f, 8.4f)
        curveTo(17.2651f, 6.9678f, 16.6962f, 5.5943f, 15.6835f, 4.5816f)
        curveTo(14.6708f, 3.5689f, 13.2973f, 3.0f, 11.8651f, 3.0f)
        curveTo(10.433f, 3.0f, 9.0595f, 3.5689f, 8.0468f, 4.5816f)
        curveTo(7.0341f, 5.5943f, 6.4651f, 6.9678f, 6.4651f, 8.4f)
        curveTo(6.4651f, 11.1812f, 5.7635f, 13.0854f, 4.9798f, 14.3449f)
        curveTo(4.3187f, 15.4073f, 3.9882f, 15.9385f, 4.0003f, 16.0867f)
        curveTo(4.0137f, 16.2508f, 4.0485f, 16.3133f, 4.1807f, 16.4114f)
        curveTo(4.3001f, 16.5f, 4.8385f, 16.5f, 5.9151f, 16.5f)
        horizontalLineTo(17.8152f)
        curveTo(18.8918f, 16.5f, 19.4301f, 16.5f, 19.5495f, 16.4114f)
        curveTo(19.6818f, 16.3133f, 19.7165f, 16.2508f, 19.7299f, 16.0867f)
        curveTo(19.7421f, 15.9385f, 19.4115f, 15.4073f, 18.7504f, 14.3449f)
        curveTo(17.9667f, 13.0854f, 17.2651f, 11.1812f, 17.2651f, 8.4f)
        close()
      }
    }.build()
    return _bell!!
  }

private var _bell: ImageVector? = null
