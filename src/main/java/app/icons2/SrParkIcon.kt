/*
 * Lazily builds and caches a 40 by 40 icon from two stroked paths with transparent fill. The first
 * is an irregular closed outline made of straight segments. The second is the same thin edge
 * circle drawn by the other circular icons here. The paths are drawn in the order they are added,
 * so the circle is painted after the outline.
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

/**
 * Null until the first read of `SrPark`. The getter assigns it once, and every later read returns
 * the stored vector instead of building a new one.
 */
private var cachedSrParkIcon: ImageVector? = null
val Nyc311.SrPark: ImageVector get() {
  // This cached instance is shared by every caller. The non-null assertion is needed because
  // Kotlin does not smart-cast a mutable top-level property, even right after a null check.
  if (cachedSrParkIcon != null) {
    return cachedSrParkIcon!!
  }
  // `defaultWidth` and `defaultHeight` match the viewport, so one path unit is one dp at the
  // default size. The outline coordinates below are in this 0 to 40 space.
  cachedSrParkIcon = ImageVector.Builder(
    name = "SrPark",
    defaultWidth = 40.dp,
    defaultHeight = 40.dp,
    viewportWidth = 40f,
    viewportHeight = 40f,
  ).apply {
    // icon
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.EvenOdd
    ) {
      // The path starts at the outline's topmost point, y 11.0. From there it runs clockwise down
      // the right side, across the bottom, and up the left side, back to this same point.
      moveTo(19.886f, 11.0f)
      lineTo(19.9454f, 11.2886f)
      lineTo(20.1156f, 11.8526f)
      lineTo(20.6283f, 13.1107f)
      lineTo(21.081f, 13.4526f)
      lineTo(21.3723f, 13.6273f)
      // `horizontalLineTo` and `verticalLineTo` take absolute coordinates and keep the other
      // coordinate. From (21.3723, 13.6273), this line goes to (22.0583, 13.6273), and the next
      // one goes to (22.0583, 14.0808).
      horizontalLineTo(22.0583f)
      verticalLineTo(14.0808f)
      lineTo(22.17f, 14.4253f)
      lineTo(22.2873f, 14.7655f)
      lineTo(22.3448f, 14.883f)
      lineTo(22.4581f, 14.9347f)
      lineTo(22.6304f, 14.9942f)
      horizontalLineTo(22.7981f)
      lineTo(23.0274f, 14.883f)
      lineTo(23.0826f, 15.1091f)
      lineTo(23.1425f, 15.4514f)
      verticalLineTo(15.8486f)
      lineTo(23.0826f, 16.1922f)
      lineTo(22.7982f, 17.0466f)
      lineTo(22.7451f, 17.2181f)
      lineTo(22.7982f, 17.2754f)
      lineTo(22.8577f, 17.3324f)
      lineTo(22.9703f, 17.4458f)
      lineTo(23.0277f, 17.5645f)
      lineTo(23.203f, 17.8471f)
      lineTo(23.3702f, 17.9616f)
      lineTo(23.4301f, 17.9066f)
      lineTo(23.5431f, 17.8471f)
      lineTo(23.6604f, 17.7921f)
      lineTo(23.7731f, 17.6216f)
      lineTo(23.9978f, 17.3323f)
      lineTo(24.2276f, 17.218f)
      lineTo(24.345f, 17.2753f)
      lineTo(24.6884f, 17.388f)
      horizontalLineTo(25.4278f)
      lineTo(26.1697f, 17.1037f)
      lineTo(26.4047f, 16.9888f)
      horizontalLineTo(26.4549f)
      verticalLineTo(16.9311f)
      lineTo(26.5702f, 16.878f)
      horizontalLineTo(26.8026f)
      lineTo(26.9147f, 16.9888f)
      lineTo(27.0875f, 17.1037f)
      horizontalLineTo(27.3699f)
      lineTo(27.4872f, 17.0465f)
      lineTo(27.7149f, 16.9888f)
      lineTo(28.0049f, 16.7617f)
      lineTo(28.3492f, 16.5944f)
      lineTo(28.6896f, 16.4214f)
      lineTo(28.6317f, 16.5944f)
      lineTo(28.5169f, 16.9889f)
      lineTo(28.3492f, 17.3325f)
      lineTo(28.0049f, 18.0147f)
      lineTo(27.8322f, 18.6483f)
      verticalLineTo(18.7033f)
      lineTo(27.7751f, 18.7602f)
      verticalLineTo(18.8183f)
      lineTo(27.715f, 18.9257f)
      verticalLineTo(18.9875f)
      lineTo(27.8895f, 19.2176f)
      lineTo(28.0049f, 19.5014f)
      verticalLineTo(19.6691f)
      lineTo(27.9446f, 19.9012f)
      lineTo(27.8322f, 20.1256f)
      lineTo(27.4872f, 20.5269f)
      lineTo(27.2051f, 20.9847f)
      lineTo(27.0876f, 21.5009f)
      verticalLineTo(21.7799f)
      lineTo(27.2051f, 21.9552f)
      lineTo(27.3701f, 22.127f)
      lineTo(27.6589f, 22.2423f)
      lineTo(27.8895f, 22.2995f)
      horizontalLineTo(28.6897f)
      verticalLineTo(22.4116f)
      lineTo(28.8028f, 22.5216f)
      lineTo(28.8565f, 22.5811f)
      lineTo(29.0298f, 22.6966f)
      lineTo(29.2573f, 22.8136f)
      lineTo(29.5476f, 22.8657f)
      lineTo(29.8319f, 23.043f)
      // This is the rightmost point, x 30.0. The outline therefore spans 20 units across, from x
      // 10.0 to 30.0, centred on the viewport's middle at x 20.
      lineTo(30.0f, 23.208f)
      horizontalLineTo(29.7154f)
      lineTo(29.4295f, 23.2678f)
      lineTo(29.2044f, 23.3827f)
      lineTo(28.9167f, 23.4977f)
      lineTo(28.5169f, 23.8418f)
      lineTo(28.1177f, 24.2388f)
      lineTo(27.7149f, 24.5257f)
      lineTo(27.2051f, 24.7546f)
      horizontalLineTo(27.0875f)
      lineTo(27.0305f, 24.8101f)
      horizontalLineTo(26.9745f)
      lineTo(26.8569f, 24.9195f)
      lineTo(26.7471f, 25.0416f)
      lineTo(26.6293f, 25.2066f)
      lineTo(26.5156f, 25.3223f)
      verticalLineTo(25.437f)
      lineTo(26.5701f, 25.6664f)
      lineTo(26.7471f, 26.0603f)
      lineTo(26.9746f, 26.5194f)
      lineTo(27.0307f, 26.6347f)
      horizontalLineTo(26.8026f)
      lineTo(26.3449f, 26.6919f)
      lineTo(25.4872f, 26.6347f)
      lineTo(24.7431f, 26.3517f)
      lineTo(24.5728f, 26.2927f)
      lineTo(24.2276f, 26.235f)
      lineTo(23.6011f, 26.0081f)
      lineTo(22.9706f, 25.7806f)
      lineTo(21.7712f, 25.1479f)
      lineTo(20.8554f, 24.8679f)
      lineTo(20.5185f, 25.1479f)
      lineTo(20.2835f, 25.4942f)
      lineTo(20.2264f, 25.8362f)
      lineTo(20.169f, 26.2927f)
      // These few segments form a narrow downward spike. It reaches the outline's lowest point,
      // (19.6585, 29.4321), then climbs back up through `verticalLineTo(29.0328)` and the lines
      // after it.
      lineTo(20.2835f, 27.2061f)
      lineTo(20.4035f, 28.0636f)
      lineTo(20.2264f, 28.8604f)
      lineTo(19.6585f, 29.4321f)
      verticalLineTo(29.0328f)
      lineTo(19.7188f, 28.2342f)
      lineTo(19.8282f, 26.6919f)
      lineTo(19.489f, 25.2068f)
      lineTo(19.2613f, 24.8681f)
      verticalLineTo(24.8103f)
      lineTo(19.2013f, 24.7548f)
      horizontalLineTo(18.9163f)
      lineTo(18.7415f, 24.6936f)
      lineTo(18.5739f, 24.6331f)
      lineTo(18.4011f, 24.6936f)
      lineTo(18.2267f, 24.7548f)
      lineTo(18.1144f, 24.8681f)
      lineTo(17.7719f, 25.0949f)
      lineTo(17.4838f, 25.3795f)
      lineTo(17.1988f, 25.6667f)
      lineTo(17.0845f, 25.7808f)
      horizontalLineTo(16.7944f)
      lineTo(16.4541f, 25.8981f)
      lineTo(15.7696f, 26.1203f)
      lineTo(15.0842f, 26.4028f)
      lineTo(14.4549f, 26.6922f)
      lineTo(13.7695f, 26.7491f)
      lineTo(13.1425f, 26.5197f)
      lineTo(13.1989f, 26.3519f)
      lineTo(13.2572f, 26.176f)
      lineTo(13.3143f, 25.8365f)
      lineTo(13.2572f, 25.4372f)
      lineTo(13.0826f, 25.148f)
      lineTo(12.8568f, 24.9197f)
      lineTo(12.5146f, 24.8681f)
      lineTo(12.2222f, 24.8103f)
      lineTo(11.9968f, 24.6936f)
      lineTo(11.8259f, 24.5808f)
      lineTo(11.4255f, 24.2962f)
      lineTo(10.6829f, 23.6677f)
      // This is the leftmost point, x 10.0, 10 units left of centre, mirroring x 30.0 on the
      // right. The shape's overall box is about 20 by 18.43 units.
      lineTo(10.0f, 23.4399f)
      lineTo(10.1681f, 23.2681f)
      lineTo(10.5699f, 22.9835f)
      lineTo(11.482f, 22.5815f)
      lineTo(12.4023f, 22.2426f)
      lineTo(12.6296f, 22.1273f)
      lineTo(12.7952f, 22.0103f)
      lineTo(12.8568f, 21.8406f)
      verticalLineTo(21.7257f)
      lineTo(12.7952f, 21.611f)
      lineTo(12.7394f, 21.4419f)
      lineTo(12.682f, 21.3236f)
      lineTo(12.4022f, 21.0426f)
      lineTo(12.1703f, 20.7593f)
      lineTo(11.9393f, 20.5272f)
      verticalLineTo(20.2454f)
      lineTo(11.9967f, 19.9014f)
      lineTo(12.11f, 19.5595f)
      lineTo(12.1703f, 19.2722f)
      verticalLineTo(18.9259f)
      lineTo(12.0545f, 18.6485f)
      lineTo(11.9393f, 18.4716f)
      lineTo(11.7695f, 18.1319f)
      lineTo(11.4818f, 17.5075f)
      lineTo(11.3122f, 16.9313f)
      verticalLineTo(16.7619f)
      lineTo(11.5389f, 16.8782f)
      lineTo(11.8822f, 17.104f)
      lineTo(12.7952f, 17.446f)
      horizontalLineTo(13.1989f)
      lineTo(13.6546f, 17.3883f)
      lineTo(13.8821f, 17.2182f)
      lineTo(14.057f, 17.3883f)
      lineTo(14.2275f, 17.446f)
      lineTo(14.455f, 17.5075f)
      lineTo(14.7973f, 17.5648f)
      horizontalLineTo(15.2593f)
      lineTo(16.057f, 17.7346f)
      lineTo(16.2868f, 17.8473f)
      lineTo(16.3416f, 17.7923f)
      lineTo(16.4543f, 17.7346f)
      lineTo(16.5144f, 17.6219f)
      lineTo(16.7421f, 17.3882f)
      lineTo(16.8588f, 17.2181f)
      verticalLineTo(17.0466f)
      lineTo(16.7944f, 16.7068f)
      lineTo(16.7421f, 16.0733f)
      lineTo(16.6822f, 15.3915f)
      verticalLineTo(15.1092f)
      lineTo(16.8588f, 15.1645f)
      horizontalLineTo(17.029f)
      lineTo(17.1414f, 15.1092f)
      lineTo(17.256f, 15.0495f)
      lineTo(17.367f, 14.8831f)
      lineTo(17.4294f, 14.7656f)
      lineTo(17.5418f, 14.366f)
      lineTo(17.6564f, 14.0241f)
      lineTo(17.8267f, 13.7343f)
      lineTo(17.8858f, 13.6774f)
      verticalLineTo(13.6274f)
      horizontalLineTo(18.059f)
      lineTo(18.172f, 13.6774f)
      lineTo(18.2264f, 13.7343f)
      lineTo(18.4562f, 13.5081f)
      lineTo(18.7412f, 13.0555f)
      lineTo(18.9709f, 12.5965f)
      lineTo(19.3705f, 11.6254f)
      // This explicit line already returns to the start at (19.886, 11.0). `close()` then adds a
      // zero-length segment, so the start gets a round join like the other corners instead of two
      // unjoined ends.
      lineTo(19.886f, 11.0f)
      close()
    }
    // button
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 0.5f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // This is the same construction as the circle in the other files. The path steps from (20,
      // 20) to (0.25, 20), and two half-arcs of radius 19.75 draw a full circle. With its 0.5
      // stroke, the circle reaches exactly the viewport edge, and it stays clear of the outline,
      // which lies between x 10 and 30.
      moveTo(x = 20f, y = 20f)
      moveToRelative(dx = -19.75f, dy = 0f)
      arcToRelative(
        a = 19.75f,
        b = 19.75f,
        theta = 0.0f,
        isMoreThanHalf = true,
        isPositiveArc = true,
        dx1 = 39.5f,
        dy1 = 0.0f
      )
      arcToRelative(
        a = 19.75f,
        b = 19.75f,
        theta = 0.0f,
        isMoreThanHalf = true,
        isPositiveArc = true,
        dx1 = -39.5f,
        dy1 = 0.0f
      )
    }
  }.build()
  // After the first build, every read of `SrPark` returns this same instance.
  return cachedSrParkIcon!!
}
