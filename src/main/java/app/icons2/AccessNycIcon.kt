/*
 * Lazily builds a 24×24 dp stroke-only vector icon, exposed as an extension property on Nyc311,
 * and caches it in a file-private nullable field. On first read, the getter assembles ten paths:
 * two outlined rounded boxes joined side by side, plus eight tiny circles. Because those circles
 * are stroked two units wide, each one renders as a round dot. Every later read returns the same
 * cached ImageVector without rebuilding the path data.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

public val Nyc311.accessNyc: ImageVector
    get() {
      // A cached instance short-circuits the build, so the path data is assembled only while the
      // field is still null.
      if (_AccessNyc != null) {
        return _AccessNyc!!
      }
      // The viewport matches the default size, so one path unit maps to one dp at default size. A
      // coordinate like 15.0012 lands about 15 dp from the left edge.
      _AccessNyc = Builder(name = "AccessNyc", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
          viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // Every path uses a fill whose alpha is zero and a black stroke 2 units wide, so only
        // outlines are drawn. This first path traces a box from about (3,4) to (15,20). Its
        // top-left, top-right and bottom-left corners are rounded with radius about 1, built by
        // the curveTo calls. The bottom-right corner is square, where the box meets the second
        // shape.
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
          moveTo(3.9966f, 3.9967f)
          horizontalLineTo(14.0008f)
          curveTo(14.5533f, 3.9967f, 15.0012f, 4.4446f, 15.0012f, 4.9971f)
          verticalLineTo(20.0033f)
          horizontalLineTo(3.9966f)
          curveTo(3.4441f, 20.0033f, 2.9962f, 19.5554f, 2.9962f, 19.0029f)
          verticalLineTo(4.9971f)
          curveTo(2.9962f, 4.4446f, 3.4441f, 3.9967f, 3.9966f, 3.9967f)
          close()
        }
        // The second box spans x 15 to 21 and y 8 to 20, with rounded corners only on its right
        // side. Its left edge runs along x ≈ 15, the same line as the first box's right edge, so
        // the two outlines share that stroke from y 8 to 20.
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
          moveTo(15.0012f, 7.9983f)
          horizontalLineTo(20.0033f)
          curveTo(20.5558f, 7.9983f, 21.0037f, 8.4462f, 21.0037f, 8.9987f)
          verticalLineTo(19.0029f)
          curveTo(21.0037f, 19.5554f, 20.5558f, 20.0033f, 20.0033f, 20.0033f)
          horizontalLineTo(15.0012f)
          verticalLineTo(7.9983f)
          close()
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          // Four quarter-curves trace a circle of radius about 0.125 centred near (7,8). With a
          // 2-unit stroke and round caps, it draws as a solid dot about 2.25 units across.
          moveTo(6.9979f, 7.8733f)
          curveTo(6.9288f, 7.8733f, 6.8728f, 7.9292f, 6.8728f, 7.9983f)
          curveTo(6.8728f, 8.0674f, 6.9288f, 8.1234f, 6.9979f, 8.1234f)
          curveTo(7.0669f, 8.1234f, 7.1229f, 8.0674f, 7.1229f, 7.9983f)
          curveTo(7.1229f, 7.9292f, 7.0669f, 7.8733f, 6.9979f, 7.8733f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          // The dots inside the first box form a two-column grid: x ≈ 7 and 11 at rows y ≈ 8, 12
          // and 16. Each path differs from the one before it only by a shift of 4 units along one
          // axis.
          moveTo(10.9996f, 7.8733f)
          curveTo(10.9305f, 7.8733f, 10.8745f, 7.9292f, 10.8745f, 7.9983f)
          curveTo(10.8745f, 8.0674f, 10.9305f, 8.1234f, 10.9996f, 8.1234f)
          curveTo(11.0687f, 8.1234f, 11.1247f, 8.0674f, 11.1247f, 7.9983f)
          curveTo(11.1247f, 7.9292f, 11.0687f, 7.8733f, 10.9996f, 7.8733f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          moveTo(6.9979f, 11.8749f)
          curveTo(6.9288f, 11.8749f, 6.8728f, 11.9309f, 6.8728f, 12.0f)
          curveTo(6.8728f, 12.0691f, 6.9288f, 12.125f, 6.9979f, 12.125f)
          curveTo(7.0669f, 12.125f, 7.1229f, 12.0691f, 7.1229f, 12.0f)
          curveTo(7.1229f, 11.9309f, 7.0669f, 11.8749f, 6.9979f, 11.8749f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          moveTo(10.9996f, 11.8749f)
          curveTo(10.9305f, 11.8749f, 10.8745f, 11.9309f, 10.8745f, 12.0f)
          curveTo(10.8745f, 12.0691f, 10.9305f, 12.125f, 10.9996f, 12.125f)
          curveTo(11.0687f, 12.125f, 11.1247f, 12.0691f, 11.1247f, 12.0f)
          curveTo(11.1247f, 11.9309f, 11.0687f, 11.8749f, 10.9996f, 11.8749f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          moveTo(6.9979f, 15.8766f)
          curveTo(6.9288f, 15.8766f, 6.8728f, 15.9326f, 6.8728f, 16.0017f)
          curveTo(6.8728f, 16.0707f, 6.9288f, 16.1267f, 6.9979f, 16.1267f)
          curveTo(7.0669f, 16.1267f, 7.1229f, 16.0707f, 7.1229f, 16.0017f)
          curveTo(7.1229f, 15.9326f, 7.0669f, 15.8766f, 6.9979f, 15.8766f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          moveTo(10.9996f, 15.8766f)
          curveTo(10.9305f, 15.8766f, 10.8745f, 15.9326f, 10.8745f, 16.0017f)
          curveTo(10.8745f, 16.0707f, 10.9305f, 16.1267f, 10.9996f, 16.1267f)
          curveTo(11.0687f, 16.1267f, 11.1247f, 16.0707f, 11.1247f, 16.0017f)
          curveTo(11.1247f, 15.9326f, 11.0687f, 15.8766f, 10.9996f, 15.8766f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          // The last two dots sit inside the second box at x ≈ 18, on the rows y ≈ 12 and 16. They
          // line up with the lower two rows of the first box.
          moveTo(18.0025f, 11.8749f)
          curveTo(17.9334f, 11.8749f, 17.8774f, 11.9309f, 17.8774f, 12.0f)
          curveTo(17.8774f, 12.0691f, 17.9334f, 12.125f, 18.0025f, 12.125f)
          curveTo(18.0715f, 12.125f, 18.1275f, 12.0691f, 18.1275f, 12.0f)
          curveTo(18.1275f, 11.9309f, 18.0715f, 11.8749f, 18.0025f, 11.8749f)
        }
        path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f, strokeLineCap =
            Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
          moveTo(18.0025f, 15.8766f)
          curveTo(17.9334f, 15.8766f, 17.8774f, 15.9326f, 17.8774f, 16.0017f)
          curveTo(17.8774f, 16.0707f, 17.9334f, 16.1267f, 18.0025f, 16.1267f)
          curveTo(18.0715f, 16.1267f, 18.1275f, 16.0707f, 18.1275f, 16.0017f)
          curveTo(18.1275f, 15.9326f, 18.0715f, 15.8766f, 18.0025f, 15.8766f)
        }
      }
      .build()
      // The field was assigned just above, so the non-null assertion holds on this first-build
      // path.
      return _AccessNyc!!
    }

/**
 * The field is null until the first read of accessNyc. Because it is private to this file, only
 * the getter above writes it.
 */
private var _AccessNyc: ImageVector? = null
