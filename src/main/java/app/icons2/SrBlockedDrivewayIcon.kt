/*
 * Builds a 42 by 42 dp vector image and caches it in a private file-level variable, so only the
 * first read of the property constructs it. The image is one thin stroked circle outline plus six
 * fill-only black shapes inside it: a base bar, two ring-shaped wheels, a frame open at its
 * bottom, an arch over the right wheel and a windowed block around the left wheel. The circle uses
 * a 0.5-unit butt-capped stroke. Each filled path passes stroke = null with zero width, so only
 * its fill is drawn.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

val Nyc311.SrBlockedDriveway: ImageVector
	get() {
		if (_srBlockedDriveway != null) {
			return _srBlockedDriveway!!
		}
		_srBlockedDriveway = Builder(name = "SrBlockedDriveway", defaultWidth = 42.0.dp,
				defaultHeight = 42.0.dp, viewportWidth = 42.0f, viewportHeight = 42.0f).apply {
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 0.5f, strokeLineCap = Butt, strokeLineJoin = Miter,
					strokeLineMiter = 4.0f, pathFillType = NonZero) {
				// Circle of radius 20 centred at (21, 21), built from four cubic quarter arcs.
				// Each control point sits 11.0457 from its endpoint, which is about 0.5523 times
				// the radius, the usual factor for approximating a quarter circle with a Bézier
				// curve.
				moveTo(21.0f, 41.0f)
				curveTo(32.0457f, 41.0f, 41.0f, 32.0457f, 41.0f, 21.0f)
				curveTo(41.0f, 9.9543f, 32.0457f, 1.0f, 21.0f, 1.0f)
				curveTo(9.9543f, 1.0f, 1.0f, 9.9543f, 1.0f, 21.0f)
				curveTo(1.0f, 32.0457f, 9.9543f, 41.0f, 21.0f, 41.0f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// One closed contour forming a bar from about x 9.7 to 31.9 between y 28.9 and
				// 30.4, about 1.5 thick. Its ends turn upward into short angled arms that stop
				// near y 25.
				moveTo(29.6999f, 30.4f)
				horizontalLineTo(11.5999f)
				curveTo(10.8999f, 30.4f, 10.2999f, 30.0f, 9.9999f, 29.4f)
				curveTo(9.6999f, 28.8f, 9.6999f, 28.1f, 10.0999f, 27.5f)
				lineTo(11.6999f, 25.3f)
				curveTo(11.8999f, 25.0f, 12.3999f, 24.9f, 12.7999f, 25.1f)
				curveTo(13.0999f, 25.3f, 13.1999f, 25.8f, 12.9999f, 26.2f)
				lineTo(11.3999f, 28.4f)
				curveTo(11.2999f, 28.5f, 11.2999f, 28.7f, 11.3999f, 28.7f)
				curveTo(11.3999f, 28.8f, 11.4999f, 28.9f, 11.6999f, 28.9f)
				horizontalLineTo(29.7999f)
				curveTo(29.9999f, 28.9f, 30.0999f, 28.8f, 30.0999f, 28.7f)
				curveTo(30.0999f, 28.6f, 30.1999f, 28.5f, 30.0999f, 28.4f)
				lineTo(28.4999f, 26.2f)
				curveTo(28.2999f, 25.9f, 28.2999f, 25.4f, 28.6999f, 25.1f)
				curveTo(28.9999f, 24.9f, 29.4999f, 24.9f, 29.7999f, 25.3f)
				lineTo(31.3999f, 27.5f)
				curveTo(31.7999f, 28.1f, 31.8999f, 28.8f, 31.4999f, 29.4f)
				curveTo(30.9999f, 30.0f, 30.3999f, 30.4f, 29.6999f, 30.4f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// Ring for the left wheel: an outer contour of radius 3 around (16.2, 22.4) and an
				// inner contour of radius 1.5. Under NonZero the inner contour is a hole only
				// because it runs the opposite way, top, left, bottom, right, against bottom,
				// left, top, right for the outer one. Reversing either contour would fill the
				// whole disk.
				moveTo(16.1999f, 25.4f)
				curveTo(14.5999f, 25.4f, 13.1999f, 24.1f, 13.1999f, 22.4f)
				curveTo(13.1999f, 20.8f, 14.4999f, 19.4f, 16.1999f, 19.4f)
				curveTo(17.7999f, 19.4f, 19.1999f, 20.7f, 19.1999f, 22.4f)
				curveTo(19.1999f, 24.0f, 17.8999f, 25.4f, 16.1999f, 25.4f)
				close()
				moveTo(16.1999f, 20.9f)
				curveTo(15.3999f, 20.9f, 14.6999f, 21.6f, 14.6999f, 22.4f)
				curveTo(14.6999f, 23.2f, 15.3999f, 23.9f, 16.1999f, 23.9f)
				curveTo(16.9999f, 23.9f, 17.6999f, 23.2f, 17.6999f, 22.4f)
				curveTo(17.6999f, 21.6f, 16.9999f, 20.9f, 16.1999f, 20.9f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = NonZero) {
				// Same ring shifted 10 units right, centred at (26.2, 22.4). Its inner contour
				// keeps the opposite direction so it stays a hole.
				moveTo(26.1999f, 25.4f)
				curveTo(24.5999f, 25.4f, 23.1999f, 24.1f, 23.1999f, 22.4f)
				curveTo(23.1999f, 20.8f, 24.4999f, 19.4f, 26.1999f, 19.4f)
				curveTo(27.7999f, 19.4f, 29.1999f, 20.7f, 29.1999f, 22.4f)
				curveTo(29.1999f, 24.0f, 27.8999f, 25.4f, 26.1999f, 25.4f)
				close()
				moveTo(26.1999f, 20.9f)
				curveTo(25.3999f, 20.9f, 24.6999f, 21.6f, 24.6999f, 22.4f)
				curveTo(24.6999f, 23.2f, 25.3999f, 23.9f, 26.1999f, 23.9f)
				curveTo(26.9999f, 23.9f, 27.6999f, 23.2f, 27.6999f, 22.4f)
				curveTo(27.6999f, 21.6f, 27.0999f, 20.9f, 26.1999f, 20.9f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// A single closed contour traces both the outer and inner edges of a frame about
				// 1.5 thick around the box from (18.8, 11.6) to (32.5, 23.2). It switches between
				// the two edges at x 23 and 29.4, so the bottom stays open between them, where the
				// right wheel at x 26.2 sits.
				moveTo(20.8999f, 11.6f)
				curveTo(19.6999f, 11.6f, 18.7999f, 12.5f, 18.7999f, 13.7f)
				verticalLineTo(21.0f)
				curveTo(18.7999f, 22.2f, 19.6999f, 23.1f, 20.8999f, 23.1f)
				horizontalLineTo(22.9999f)
				curveTo(22.8999f, 22.9f, 22.8999f, 22.6f, 22.8999f, 22.3f)
				curveTo(22.8999f, 22.0f, 22.8999f, 21.8f, 22.9999f, 21.5f)
				horizontalLineTo(20.8999f)
				curveTo(20.5999f, 21.5f, 20.2999f, 21.2f, 20.2999f, 20.9f)
				verticalLineTo(13.6f)
				curveTo(20.2999f, 13.3f, 20.5999f, 13.0f, 20.8999f, 13.0f)
				horizontalLineTo(30.3999f)
				curveTo(30.6999f, 13.0f, 30.9999f, 13.3f, 30.9999f, 13.6f)
				verticalLineTo(21.0f)
				curveTo(30.9999f, 21.3f, 30.6999f, 21.6f, 30.3999f, 21.6f)
				horizontalLineTo(29.3999f)
				curveTo(29.4999f, 21.8f, 29.4999f, 22.1f, 29.4999f, 22.4f)
				curveTo(29.4999f, 22.7f, 29.4999f, 22.9f, 29.3999f, 23.2f)
				horizontalLineTo(30.3999f)
				curveTo(31.5999f, 23.2f, 32.4999f, 22.3f, 32.4999f, 21.1f)
				verticalLineTo(13.8f)
				curveTo(32.4999f, 12.6f, 31.5999f, 11.7f, 30.3999f, 11.7f)
				horizontalLineTo(20.8999f)
				verticalLineTo(11.6f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Arch band over the right wheel, between an outer curve through y 17.8 and an
				// inner curve through y 19.1. Its feet lie on y 21.1, spanning x 21.9 to 23.3 and
				// 29.1 to 30.5.
				moveTo(29.0999f, 21.1f)
				curveTo(28.6999f, 19.9f, 27.4999f, 19.1f, 26.1999f, 19.1f)
				curveTo(24.8999f, 19.1f, 23.6999f, 19.9f, 23.2999f, 21.1f)
				horizontalLineTo(21.8999f)
				curveTo(22.3999f, 19.2f, 24.0999f, 17.8f, 26.1999f, 17.8f)
				curveTo(28.2999f, 17.8f, 29.9999f, 19.2f, 30.4999f, 21.1f)
				horizontalLineTo(30.3999f)
				horizontalLineTo(29.0999f)
				close()
			}
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
					strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
					pathFillType = EvenOdd) {
				// Two contours under EvenOdd. The outer block spans x 9.4 to 18.6 and ends in a
				// curve through y 19.0, just above the left wheel's top at 19.4. The second
				// contour, starting at (11.9, 20.8), cuts a window, and EvenOdd makes it a hole
				// whatever its direction.
				moveTo(18.4999f, 18.3f)
				verticalLineTo(13.5f)
				curveTo(18.4999f, 12.8f, 17.8999f, 12.1f, 17.0999f, 12.1f)
				horizontalLineTo(13.6999f)
				curveTo(13.2999f, 12.1f, 12.8999f, 12.3f, 12.5999f, 12.6f)
				lineTo(9.6999f, 16.2f)
				curveTo(9.4999f, 16.4f, 9.3999f, 16.7f, 9.3999f, 17.0f)
				verticalLineTo(20.7f)
				curveTo(9.3999f, 21.4f, 9.9999f, 22.1f, 10.7999f, 22.1f)
				horizontalLineTo(11.6999f)
				horizontalLineTo(12.7999f)
				horizontalLineTo(13.0999f)
				horizontalLineTo(12.9999f)
				curveTo(12.9999f, 20.4f, 14.4999f, 19.0f, 16.2999f, 19.0f)
				curveTo(17.1999f, 19.0f, 17.9999f, 19.4f, 18.5999f, 19.9f)
				lineTo(18.4999f, 18.3f)
				close()
				moveTo(11.8999f, 20.8f)
				horizontalLineTo(10.7999f)
				verticalLineTo(17.1f)
				lineTo(13.6999f, 13.5f)
				horizontalLineTo(17.0999f)
				verticalLineTo(17.8f)
				curveTo(16.7999f, 17.7f, 16.4999f, 17.7f, 16.1999f, 17.7f)
				curveTo(14.1999f, 17.7f, 12.4999f, 19.0f, 11.8999f, 20.8f)
				close()
			}
		}
		.build()
		return _srBlockedDriveway!!
	}

private var _srBlockedDriveway: ImageVector? = null
