/*
 * Builds this 40 by 40 outline icon on the first read of the property, stores it in a private
 * file-level variable, and returns that same ImageVector on every later read. It strokes three
 * paths with a transparent fill: a thin circle at the viewport edge, a speech-bubble outline, and
 * a small circle in the corner the bubble leaves open.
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
 * Null until the first read. After that it holds the built vector and is never reset.
 */
private var cachedMyRequestCircleIcon: ImageVector? = null
val Nyc311.MyRequestCircle: ImageVector get() {
  // Kotlin will not smart-cast a mutable top-level property, so the `!!` is still needed after
  // this check and after the assignment.
  if (cachedMyRequestCircleIcon != null) {
    return cachedMyRequestCircleIcon!!
  }
  cachedMyRequestCircleIcon = ImageVector.Builder(
    name = "MyRequestCircle",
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
      // The path steps from the centre (20, 20) left by the radius to (0.25, 20). Two half-circle
      // arcs then go to (39.75, 20) and back, because one arc whose start equals its end would
      // draw nothing. With a 0.5 stroke, the outer edge lies 19.75 + 0.25 = 20 from the centre,
      // which is exactly the viewport edge.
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
    // message outline
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.57f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The corners have a radius of 2.75 (14.75 − 12.0). The tail drops to y 28.4997 and rises
      // back to (20.25, 25.7497). The path stops at y 18.4164 without `close()`, so the top-right
      // corner stays open.
      moveTo(22.0833f, 12.9164f)
      horizontalLineTo(14.75f)
      curveTo(13.2311f, 12.9164f, 12.0f, 14.1475f, 12.0f, 15.6664f)
      verticalLineTo(22.9997f)
      curveTo(12.0f, 24.5186f, 13.2311f, 25.7497f, 14.75f, 25.7497f)
      horizontalLineTo(16.125f)
      verticalLineTo(28.4997f)
      lineTo(20.25f, 25.7497f)
      horizontalLineTo(25.75f)
      curveTo(27.2689f, 25.7497f, 28.5f, 24.5186f, 28.5f, 22.9997f)
      verticalLineTo(18.4164f)
    }
    // notification circle
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 1.57f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // Four cubic segments trace a circle of radius about 1.83 around (26.67, 13.83), inside the
      // gap the bubble leaves.
      moveTo(27.9629f, 15.1293f)
      curveTo(27.247f, 15.8452f, 26.0865f, 15.8452f, 25.3706f, 15.1293f)
      curveTo(24.6546f, 14.4134f, 24.6546f, 13.2529f, 25.3706f, 12.5369f)
      curveTo(26.0865f, 11.821f, 27.247f, 11.821f, 27.9629f, 12.5369f)
      curveTo(28.6788f, 13.2529f, 28.6788f, 14.4143f, 27.9629f, 15.1293f)
    }
  }.build()
  return cachedMyRequestCircleIcon!!
}
