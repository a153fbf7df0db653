/*
 * Builds one closed, stroked outline on a 24 by 24 viewport as Nyc311.Phone, built on first read
 * and cached in _phone. The single subpath runs from an inner corner near (8.38, 8.85) down to a
 * rounded lower-right end. It then follows a long curved edge to a rounded upper-left end and
 * returns to its start. Fill alpha is 0, so only the 2-unit, round-jointed black stroke shows.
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

public val Nyc311.Phone: ImageVector
  get() {
    if (_phone != null) {
      return _phone!!
    }
    _phone = Builder(name = "Phone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
          strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4.0f, pathFillType = NonZero) {
        moveTo(8.3803f, 8.8532f)
        curveTo(9.0763f, 10.3028f, 10.0251f, 11.6615f, 11.2266f, 12.8631f)
        curveTo(12.4282f, 14.0646f, 13.7869f, 15.0134f, 15.2365f, 15.7094f)
        curveTo(15.3612f, 15.7693f, 15.4235f, 15.7992f, 15.5024f, 15.8222f)
        curveTo(15.7828f, 15.904f, 16.127f, 15.8453f, 16.3644f, 15.6752f)
        curveTo(16.4313f, 15.6274f, 16.4884f, 15.5702f, 16.6027f, 15.4559f)
        // This bump's end points share y 14.8172 and both inner controls sit at y 14.3862. Both
        // pairs average to x 18.3931, so the bump is symmetric about that x.
        curveTo(16.9523f, 15.1063f, 17.1271f, 14.9315f, 17.3029f, 14.8172f)
        curveTo(17.9658f, 14.3862f, 18.8204f, 14.3862f, 19.4833f, 14.8172f)
        curveTo(19.6591f, 14.9315f, 19.8339f, 15.1063f, 20.1835f, 15.4559f)
        lineTo(20.3783f, 15.6508f)
        curveTo(20.9098f, 16.1822f, 21.1755f, 16.448f, 21.3198f, 16.7333f)
        curveTo(21.6069f, 17.3009f, 21.6069f, 17.9712f, 21.3198f, 18.5387f)
        curveTo(21.1755f, 18.8241f, 20.9098f, 19.0898f, 20.3783f, 19.6213f)
        lineTo(20.2207f, 19.7789f)
        curveTo(19.6911f, 20.3085f, 19.4263f, 20.5733f, 19.0662f, 20.7756f)
        curveTo(18.6667f, 21.0f, 18.0462f, 21.1614f, 17.588f, 21.16f)
        curveTo(17.1751f, 21.1588f, 16.8928f, 21.0787f, 16.3284f, 20.9185f)
        // These two curves form the long outer edge, from (16.3284, 20.9185) through (8.0447,
        // 16.045) to (3.1712, 7.7613).
        curveTo(13.295f, 20.0575f, 10.4326f, 18.433f, 8.0447f, 16.045f)
        curveTo(5.6567f, 13.6571f, 4.0322f, 10.7947f, 3.1712f, 7.7613f)
        curveTo(3.011f, 7.1969f, 2.9309f, 6.9146f, 2.9297f, 6.5017f)
        curveTo(2.9283f, 6.0435f, 3.0897f, 5.423f, 3.3141f, 5.0235f)
        curveTo(3.5164f, 4.6634f, 3.7812f, 4.3986f, 4.3108f, 3.869f)
        lineTo(4.4684f, 3.7114f)
        curveTo(4.9999f, 3.1799f, 5.2656f, 2.9142f, 5.551f, 2.7699f)
        curveTo(6.1185f, 2.4828f, 6.7888f, 2.4828f, 7.3564f, 2.7699f)
        curveTo(7.6417f, 2.9142f, 7.9075f, 3.1799f, 8.4389f, 3.7114f)
        lineTo(8.6338f, 3.9063f)
        curveTo(8.9834f, 4.2558f, 9.1582f, 4.4307f, 9.2725f, 4.6064f)
        curveTo(9.7035f, 5.2693f, 9.7035f, 6.1239f, 9.2725f, 6.7868f)
        curveTo(9.1582f, 6.9626f, 8.9834f, 7.1374f, 8.6338f, 7.487f)
        curveTo(8.5195f, 7.6013f, 8.4623f, 7.6585f, 8.4145f, 7.7253f)
        curveTo(8.2445f, 7.9627f, 8.1858f, 8.3069f, 8.2675f, 8.5873f)
        curveTo(8.2905f, 8.6662f, 8.3204f, 8.7285f, 8.3803f, 8.8532f)
        close()
      }
    }.build()
    return _phone!!
  }

private var _phone: ImageVector? = null
