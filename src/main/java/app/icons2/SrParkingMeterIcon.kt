/*
 * Lazily builds and caches a 40 by 40 icon from six stroked paths with transparent fill. They are
 * the thin edge circle, a head with a rounded top and tapering sides, a pole below the head, a
 * small circle, a half-disc dial, and a short needle. Several paths share anchor points: the
 * head's arc centre, the bottom of the head, and the vertical axis x 20.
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

private var cachedSrParkingMeterIcon: ImageVector? = null
val Nyc311.SrParkingMeter: ImageVector get() {
  if (cachedSrParkingMeterIcon != null) {
    return cachedSrParkingMeterIcon!!
  }
  cachedSrParkingMeterIcon = ImageVector.Builder(
    name = "SrParkingMeter",
    defaultWidth = 40.dp,
    defaultHeight = 40.dp,
    viewportWidth = 40f,
    viewportHeight = 40f,
  ).apply {
    // button
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeLineWidth = 0.5f,
      strokeLineCap = StrokeCap.Butt,
      strokeLineJoin = StrokeJoin.Miter,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The path steps from (20, 20) to (0.25, 20), and two half-arcs of radius 19.75 form the
      // full circle. The 0.5 stroke puts its outer edge exactly at the viewport border.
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
    // outer
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The sides run straight from the top arc's ends, (12.5, 16.25) and (27.5, 16.25), down to x
      // 14.5 and 25.5. The four curves across the top form a semicircle of radius 7.5 around (20,
      // 16.25) that peaks at y 8.75. The bottom edge sits at y 26.75.
      moveTo(25.5f, 25.564f)
      curveTo(25.4281f, 25.8997f, 25.2433f, 26.2006f, 24.9763f, 26.4165f)
      curveTo(24.7093f, 26.6323f, 24.3763f, 26.7501f, 24.033f, 26.75f)
      horizontalLineTo(15.963f)
      curveTo(15.6204f, 26.7491f, 15.2883f, 26.631f, 15.0222f, 26.4152f)
      curveTo(14.756f, 26.1994f, 14.5717f, 25.8991f, 14.5f, 25.564f)
      lineTo(12.5f, 16.25f)
      curveTo(12.5f, 14.2609f, 13.2902f, 12.3532f, 14.6967f, 10.9467f)
      curveTo(16.1032f, 9.5402f, 18.0109f, 8.75f, 20.0f, 8.75f)
      curveTo(21.9891f, 8.75f, 23.8968f, 9.5402f, 25.3033f, 10.9467f)
      curveTo(26.7098f, 12.3532f, 27.5f, 14.2609f, 27.5f, 16.25f)
      lineTo(25.5f, 25.564f)
      close()
    }
    // pole
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The pole starts at (20, 26.75), the midpoint of the head's bottom edge, so it meets the
      // head without a gap. It runs 4.5 units down.
      moveTo(20.0f, 26.75f)
      verticalLineTo(31.25f)
    }
    // small circle
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // Eight cubic segments form a circle of radius 1.5 around (20, 22.25).
      moveTo(18.5f, 22.25f)
      curveTo(18.5f, 22.6478f, 18.658f, 23.0294f, 18.9393f, 23.3107f)
      curveTo(19.2206f, 23.592f, 19.6022f, 23.75f, 20.0f, 23.75f)
      curveTo(20.3978f, 23.75f, 20.7794f, 23.592f, 21.0607f, 23.3107f)
      curveTo(21.342f, 23.0294f, 21.5f, 22.6478f, 21.5f, 22.25f)
      curveTo(21.5f, 21.8522f, 21.342f, 21.4706f, 21.0607f, 21.1893f)
      curveTo(20.7794f, 20.908f, 20.3978f, 20.75f, 20.0f, 20.75f)
      curveTo(19.6022f, 20.75f, 19.2206f, 20.908f, 18.9393f, 21.1893f)
      curveTo(18.658f, 21.4706f, 18.5f, 21.8522f, 18.5f, 22.25f)
      close()
    }
    // dial
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // This is a half-disc of radius 4.5 around (20, 16.25), the same centre as the head's top
      // arc. `horizontalLineTo` draws its flat base along y 16.25.
      moveTo(15.5f, 16.25f)
      curveTo(15.5f, 15.0565f, 15.9741f, 13.9119f, 16.818f, 13.068f)
      curveTo(17.6619f, 12.2241f, 18.8065f, 11.75f, 20.0f, 11.75f)
      curveTo(21.1935f, 11.75f, 22.3381f, 12.2241f, 23.182f, 13.068f)
      curveTo(24.0259f, 13.9119f, 24.5f, 15.0565f, 24.5f, 16.25f)
      horizontalLineTo(15.5f)
      close()
    }
    // needle
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.5f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The needle starts at the dial's centre and runs to (20.75, 14.75). Its length is √(0.75² +
      // 1.5²), about 1.68, which keeps it inside the dial's 4.5 radius.
      moveTo(20.0f, 16.25f)
      lineTo(20.75f, 14.75f)
    }
  }.build()
  return cachedSrParkingMeterIcon!!
}
