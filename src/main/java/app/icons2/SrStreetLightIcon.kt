/*
 * Builds a 40-unit line-art ImageVector once and returns the cached instance from the
 * SR_StreetLight extension property on Nyc311 on every later read. It uses the same file-private
 * cachedIcon check, build, store and return order as the other icon files. A thin outer ring is
 * drawn first. Inside it sits a drawing that is mirror-symmetric about x 20.375: a horizontal base
 * stroke, two small boxes joined by quarter arcs to one vertical stroke, four short strokes under
 * the boxes, and a closed trapezoid at the bottom. All paths stroke opaque black over a
 * transparent fill.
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

public val Nyc311.SR_StreetLight: ImageVector
  get() {
    val existing = cachedIcon
    if (existing != null) return existing

    // The 40dp default over a 40-unit viewport keeps one unit equal to one dp.
    val icon = ImageVector.Builder(
        name = "SrStreetLight",
        defaultWidth = 40.0.dp,
        defaultHeight = 40.0.dp,
        viewportWidth = 40f,
        viewportHeight = 40f,
      ).apply {
      // The ring starts at the centre (20, 20) and moves 19.75 left to (0.25, 20). Two relative
      // arcs of ±39.5 then cross to the opposite side and back, each tracing half of a
      // radius-19.75 circle. The 0.5 stroke puts the outer edge at 19.75 + 0.25 = 20 from the
      // centre, exactly on the viewport edge.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 0.5f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(20.0f, 20.0f)
        moveToRelative(-19.75f, 0.0f)
        arcToRelative(19.75f, 19.75f, 0.0f, true, true, 39.5f, 0.0f)
        arcToRelative(19.75f, 19.75f, 0.0f, true, true, -39.5f, 0.0f)
      }
      // A stroke at y 29.75 from x 11 to 29.75. Its midpoint is (11 + 29.75) / 2 = 20.375, the
      // mirror axis for every later path, 0.375 right of the ring's centre.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(11.0f, 29.75f)
        horizontalLineTo(29.75f)
      }
      // This closed box spans x 12.25 to 17.25 and y 11 to 13.5. Three corners are rounded with
      // radius 0.625 (12.875 − 12.25), each by a pair of cubics. The top-right corner at (17.25,
      // 11) is square, so the arc two paths later can join it cleanly.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(16.625f, 13.5f)
        horizontalLineTo(12.875f)
        curveTo(12.7092f, 13.5f, 12.5503f, 13.4342f, 12.4331f, 13.3169f)
        curveTo(12.3158f, 13.1997f, 12.25f, 13.0408f, 12.25f, 12.875f)
        verticalLineTo(11.625f)
        curveTo(12.25f, 11.4592f, 12.3158f, 11.3003f, 12.4331f, 11.1831f)
        curveTo(12.5503f, 11.0658f, 12.7092f, 11.0f, 12.875f, 11.0f)
        horizontalLineTo(17.25f)
        verticalLineTo(12.875f)
        curveTo(17.25f, 13.0408f, 17.1842f, 13.1997f, 17.0669f, 13.3169f)
        curveTo(16.9497f, 13.4342f, 16.7908f, 13.5f, 16.625f, 13.5f)
        close()
      }
      // A vertical stroke at x 20.375 from y 24.75 up to 14.125. Its bottom end meets the top edge
      // of the trapezoid drawn last.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(20.375f, 24.75f)
        verticalLineTo(14.125f)
      }
      // This quarter arc has radius 3.125, since 20.375 − 17.25 and 14.125 − 11 both equal 3.125.
      // Its two cubics each cover an eighth of a circle, linking the top of the vertical stroke to
      // the left box's square corner.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(20.375f, 14.125f)
        curveTo(20.375f, 13.2962f, 20.0458f, 12.5013f, 19.4597f, 11.9153f)
        curveTo(18.8737f, 11.3292f, 18.0788f, 11.0f, 17.25f, 11.0f)
      }
      // The right box mirrors the left one about x 20.375: x 12.25 maps to 28.5 and x 17.25 maps
      // to 23.5 (each pair sums to 40.75). Its square corner is at (23.5, 11).
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(24.125f, 13.5f)
        horizontalLineTo(27.875f)
        curveTo(28.0408f, 13.5f, 28.1997f, 13.4342f, 28.3169f, 13.3169f)
        curveTo(28.4342f, 13.1997f, 28.5f, 13.0408f, 28.5f, 12.875f)
        verticalLineTo(11.625f)
        curveTo(28.5f, 11.4592f, 28.4342f, 11.3003f, 28.3169f, 11.1831f)
        curveTo(28.1997f, 11.0658f, 28.0408f, 11.0f, 27.875f, 11.0f)
        horizontalLineTo(23.5f)
        verticalLineTo(12.875f)
        curveTo(23.5f, 13.0408f, 23.5658f, 13.1997f, 23.6831f, 13.3169f)
        curveTo(23.8003f, 13.4342f, 23.9592f, 13.5f, 24.125f, 13.5f)
        close()
      }
      // The mirrored quarter arc of radius 3.125, ending on the right box's square corner at
      // (23.5, 11).
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(20.375f, 14.125f)
        curveTo(20.375f, 13.2962f, 20.7042f, 12.5013f, 21.2903f, 11.9153f)
        curveTo(21.8763f, 11.3292f, 22.6712f, 11.0f, 23.5f, 11.0f)
      }
      // Four 1.25-unit strokes start at y 16, 2.5 below the boxes' bottom at 13.5. Two are
      // vertical, at x 16 and x 24.75, and two go outward at 45° from x 12.25 and x 28.5. Each
      // pair mirrors about x 20.375; for example, 16 + 24.75 = 40.75.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(16.0f, 16.0f)
        verticalLineTo(17.25f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(12.25f, 16.0f)
        lineTo(11.0f, 17.25f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(24.75f, 16.0f)
        verticalLineTo(17.25f)
      }
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(28.5f, 16.0f)
        lineTo(29.75f, 17.25f)
      }
      // This closed trapezoid is 6.25 wide at y 29.75 (x 17.25 to 23.5), lying on the base stroke.
      // It is 3.75 wide at y 24.75 (x 18.5 to 22.25), where the vertical stroke ends. The last
      // lineTo already returns to the start, so close() adds no length.
      path(
        fill = SolidColor(Color(0x00000000)),
        fillAlpha = 1f,
        stroke = SolidColor(Color(0xFF000000)),
        strokeAlpha = 1f,
        strokeLineWidth = 1.5f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero,
      ) {
        moveTo(23.5f, 29.75f)
        horizontalLineTo(17.25f)
        lineTo(18.5f, 24.75f)
        horizontalLineTo(22.25f)
        lineTo(23.5f, 29.75f)
        close()
      }
    }.build()

    // The cache is written only after build() succeeds, so later reads return this same instance.
    cachedIcon = icon
    return icon
  }
