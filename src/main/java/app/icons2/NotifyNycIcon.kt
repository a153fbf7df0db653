/*
 * Lazily builds and caches a 24 by 24 icon, the same way as the other getters here. It is one
 * stroked path, 2 units wide with round caps and joins, that draws a short vertical bar and a dot
 * inside a rounded square running from 3 to 21 on both axes.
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

private var cachedNotifyNycIcon: ImageVector? = null
val Nyc311.NotifyNyc: ImageVector get() {
  if (cachedNotifyNycIcon != null) {
    return cachedNotifyNycIcon!!
  }
  cachedNotifyNycIcon = ImageVector.Builder(
    name = "NotifyNyc",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    path(
      fill = SolidColor(Color.Transparent),
      stroke = SolidColor(Color.Black),
      strokeAlpha = 1f,
      strokeLineWidth = 2f,
      strokeLineCap = StrokeCap.Round,
      strokeLineJoin = StrokeJoin.Round,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.NonZero
    ) {
      // The `moveTo` calls split the path into separate pieces, so the bar, the dot and the square
      // are never joined.
      moveTo(12.0f, 8.0f)
      verticalLineTo(12.0f)
      // This segment is only 0.01 long. With round caps and a stroke width of 2, it renders as a
      // dot about 2 units across, centred at (12, 16).
      moveTo(12.0f, 16.0f)
      horizontalLineTo(12.01f)
      // Each straight side stops 4.8 short of a corner, for example at 16.2 against 21. Each
      // corner is two cubic segments meeting near (20.673, 19.362). `close()` joins the end back
      // to (7.8, 21) with a round join.
      moveTo(7.8f, 21.0f)
      horizontalLineTo(16.2f)
      curveTo(17.8802f, 21.0f, 18.7202f, 21.0f, 19.362f, 20.673f)
      curveTo(19.9265f, 20.3854f, 20.3854f, 19.9265f, 20.673f, 19.362f)
      curveTo(21.0f, 18.7202f, 21.0f, 17.8802f, 21.0f, 16.2f)
      verticalLineTo(7.8f)
      curveTo(21.0f, 6.1198f, 21.0f, 5.2798f, 20.673f, 4.638f)
      curveTo(20.3854f, 4.0735f, 19.9265f, 3.6146f, 19.362f, 3.327f)
      curveTo(18.7202f, 3.0f, 17.8802f, 3.0f, 16.2f, 3.0f)
      horizontalLineTo(7.8f)
      curveTo(6.1198f, 3.0f, 5.2798f, 3.0f, 4.638f, 3.327f)
      curveTo(4.0735f, 3.6146f, 3.6146f, 4.0735f, 3.327f, 4.638f)
      curveTo(3.0f, 5.2798f, 3.0f, 6.1198f, 3.0f, 7.8f)
      verticalLineTo(16.2f)
      curveTo(3.0f, 17.8802f, 3.0f, 18.7202f, 3.327f, 19.362f)
      curveTo(3.6146f, 19.9265f, 4.0735f, 20.3854f, 4.638f, 20.673f)
      curveTo(5.2798f, 21.0f, 6.1198f, 21.0f, 7.8f, 21.0f)
      close()
    }
  }.build()
  return cachedNotifyNycIcon!!
}
