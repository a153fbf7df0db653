/*
 * Builds a 24-unit line-art ImageVector on first read and caches it in the file-private cachedIcon
 * for every later read of the Parking_Holiday extension property on Nyc311. Both paths stroke
 * opaque black at width 2 with round caps and joins over a transparent fill. They sit inside one
 * unnamed group: a closed circle, plus an open stroke drawn over its middle.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

// -----------------------------------------------------------------------------
// Vector asset
// -----------------------------------------------------------------------------
private var cachedIcon: ImageVector? = null

public val Nyc311.Parking_Holiday: ImageVector
  get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "ParkingHoliday",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      ).apply {
      // A group with an empty name and an empty clip list applies no clipping or transform. Its
      // paths draw exactly as if they were added to the builder directly.
      group(
        name = "",
        clipPathData = emptyList(),
      ) {
        // This circle has radius 10 around (12, 12), drawn as four cubics with control offsets of
        // 5.5228 (0.55228 × 10). With stroke width 2, its outer edge lies 11 from the centre,
        // leaving 1 unit to each viewport edge.
        path(
          fill = SolidColor(Color(0x00000000)),
          fillAlpha = 1f,
          stroke = SolidColor(Color(0xFF000000)),
          strokeAlpha = 1f,
          strokeLineWidth = 2.0f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(12.0f, 22.0f)
          curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
          curveTo(22.0f, 6.4771f, 17.5228f, 2.0f, 12.0f, 2.0f)
          curveTo(6.4771f, 2.0f, 2.0f, 6.4771f, 2.0f, 12.0f)
          curveTo(2.0f, 17.5228f, 6.4771f, 22.0f, 12.0f, 22.0f)
          close()
        }
        // This open stroke runs up x 10.3706 from y 16.0385 to 7.9616. It then goes right to x
        // 12.7691 and makes a half-round of radius 2.3077 (15.0768 − 12.7691) down to y 12.5769,
        // then back to the same x. With no close(), the end stays a round cap.
        path(
          fill = SolidColor(Color(0x00000000)),
          fillAlpha = 1f,
          stroke = SolidColor(Color(0xFF000000)),
          strokeAlpha = 1f,
          strokeLineWidth = 2.0f,
          strokeLineCap = StrokeCap.Round,
          strokeLineJoin = StrokeJoin.Round,
          strokeLineMiter = 4f,
          pathFillType = PathFillType.NonZero,
        ) {
          moveTo(10.3706f, 16.0385f)
          verticalLineTo(7.9616f)
          horizontalLineTo(12.7691f)
          curveTo(14.0436f, 7.9616f, 15.0768f, 8.9947f, 15.0768f, 10.2692f)
          curveTo(15.0768f, 11.5437f, 14.0436f, 12.5769f, 12.7691f, 12.5769f)
          horizontalLineTo(10.3706f)
        }
      }
    }.build()

    // Later reads return this stored instance and skip the builder.
    cachedIcon = icon
    return icon
  }
