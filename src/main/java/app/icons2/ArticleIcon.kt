/*
 * Builds a line-art ImageVector on first read and exposes it as the Article extension property on
 * Nyc311. The getter first checks the file-private cachedIcon. On a miss it assembles every path
 * with ImageVector.Builder, stores the result and returns it, so later reads get the same instance
 * without rebuilding. Every path strokes opaque 0xFF323232 at width 1.5 over a fully transparent
 * fill (alpha 0x00), so only outlines show. The drawing is six short horizontal strokes inside one
 * closed outline whose top and bottom edges zigzag.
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

// -----------------------------------------------------------------------------
// Vector asset
// -----------------------------------------------------------------------------
private var cachedIcon: ImageVector? = null

/**
 * cachedIcon is private to this file, so this getter only ever reads and writes its own cache;
 * other icon files hold separate caches under the same name.
 */
public val Nyc311.Article: ImageVector
  get() {
    // Copying the var into a local lets Kotlin smart-cast it to non-null for the early return.
    val existing = cachedIcon
    if (existing != null) return existing

    // The 24dp default size over a 24-unit viewport makes one unit one dp. Drawn at 48dp, each
    // unit becomes 2dp and the 1.5 stroke renders 3dp wide.
    val icon = ImageVector.Builder(
        name = "Article",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      ).apply {
      // The first three paths are 1-unit strokes from x 15 to 16 at y 15.5, 12 and 8.5. Round caps
      // add 0.75 at each end, so each one renders about 2.5 units long.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(15.0f, 15.5f)
        horizontalLineTo(16.0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(15.0f, 12.0f)
        horizontalLineTo(16.0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(15.0f, 8.5f)
        horizontalLineTo(16.0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        // The next three paths are 4-unit strokes from x 8 to 12 on the same three rows. Each row
        // therefore pairs a long stroke with a short one, with a 3-unit gap between x 12 and 15.
        moveTo(8.0f, 15.5f)
        horizontalLineTo(12.0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(8.0f, 12.0f)
        horizontalLineTo(12.0f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(8.0f, 8.5f)
        horizontalLineTo(12.0f)
      }
      // This closed outline has its right edge at x 20 and its left edge at x 4, both running
      // between y 4.575 and 19.425. Each curveTo rounds a corner or the turn between two zigzag
      // segments.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF323232)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd,
      ) {
        moveTo(20.0f, 19.425f)
        lineTo(20.0f, 4.575f)
        curveTo(20.0f, 4.2186f, 19.8103f, 3.8891f, 19.5021f, 3.7102f)
        lineTo(18.5116f, 3.1352f)
        curveTo(18.2033f, 2.9562f, 17.823f, 2.9549f, 17.5135f, 3.1317f)
        // The top edge alternates between low points near y 4.0 (x 15.9942, 12 and 8.0058) and
        // rounded high points near y 2.96.
        lineTo(15.9942f, 3.9996f)
        lineTo(14.5061f, 3.136f)
        curveTo(14.1969f, 2.9566f, 13.8155f, 2.9558f, 13.5056f, 3.134f)
        lineTo(12.0f, 4.0f)
        lineTo(10.4944f, 3.1341f)
        curveTo(10.1845f, 2.9559f, 9.8031f, 2.9566f, 9.4939f, 3.136f)
        lineTo(8.0058f, 3.9996f)
        lineTo(6.4865f, 3.1317f)
        curveTo(6.1769f, 2.9549f, 5.7967f, 2.9562f, 5.4884f, 3.1352f)
        lineTo(4.4979f, 3.7102f)
        curveTo(4.1897f, 3.8891f, 4.0f, 4.2186f, 4.0f, 4.575f)
        verticalLineTo(19.425f)
        curveTo(4.0f, 19.7814f, 4.1897f, 20.1109f, 4.4979f, 20.2898f)
        lineTo(5.4884f, 20.8648f)
        curveTo(5.7967f, 21.0438f, 6.1769f, 21.0451f, 6.4865f, 20.8683f)
        // The bottom edge mirrors the top about y 12. Low points at y 4.0 become y 20.0, and high
        // points near y 2.96 become about y 21.04.
        lineTo(8.0058f, 20.0004f)
        lineTo(9.4939f, 20.864f)
        curveTo(9.8031f, 21.0434f, 10.1845f, 21.0442f, 10.4944f, 20.8659f)
        lineTo(12.0f, 20.0f)
        lineTo(13.5056f, 20.8659f)
        curveTo(13.8155f, 21.0441f, 14.197f, 21.0433f, 14.5061f, 20.8639f)
        lineTo(15.9942f, 20.0003f)
        lineTo(17.5135f, 20.8682f)
        curveTo(17.823f, 21.045f, 18.2033f, 21.0437f, 18.5116f, 20.8647f)
        lineTo(19.5021f, 20.2897f)
        curveTo(19.8103f, 20.1108f, 20.0f, 19.7814f, 20.0f, 19.425f)
        // The point is already at y 19.425, so this step adds no length. close() then joins back
        // to the start at (20, 19.425).
        verticalLineTo(19.425f)
        close()
      }
    }.build()

    // The cache is set only after build() returns. If the builder throws, the cache stays null and
    // the next read tries again.
    cachedIcon = icon
    return icon
  }
