/*
 * Builds a 24 by 25 dp vector image from three stroked paths on a matching 24 by 25 viewport. The
 * first read of the property builds the image and stores it in a private file-level variable, and
 * every later read returns that same instance. All paths use a 2-unit black stroke with round caps
 * and joins over a fully transparent fill, so only outlines show.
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

val Nyc311.DataPolicy: ImageVector
	get() {
		if (_dataPolicy != null) {
			return _dataPolicy!!
		}
		_dataPolicy = Builder(name = "DataPolicy", defaultWidth = 24.0.dp, defaultHeight
				= 25.0.dp, viewportWidth = 24.0f, viewportHeight = 25.0f).apply {
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
				moveTo(12.1764f, 11.5294f)
				// Steps back one radius from (12.1764, 11.5294) to x 9.3088. The two half-arcs
				// that follow each span 5.7353, twice 2.8676, so together they trace a full circle
				// around that point.
				moveToRelative(-2.8676f, 0.0f)
				arcToRelative(2.8676f, 2.8676f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
						5.7353f, 0.0f)
				arcToRelative(2.8676f, 2.8676f, 0.0f, isMoreThanHalf = true, isPositiveArc = true,
						-5.7353f, 0.0f)
			}
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
				// Closed outline from x 3 to 21.3529 that rises to a top between x 10.77 and 13.58
				// and comes to a rounded bottom near y 22.7. EvenOdd only governs filling, so it
				// has no visible effect under the transparent fill.
				moveTo(21.3529f, 13.8475f)
				curveTo(21.3529f, 18.1772f, 16.025f, 21.3937f, 13.4842f, 22.6851f)
				curveTo(12.6645f, 23.1042f, 11.6935f, 23.105f, 10.873f, 22.6873f)
				curveTo(8.334f, 21.3972f, 3.0f, 18.1729f, 3.0f, 13.8475f)
				verticalLineTo(7.5943f)
				curveTo(3.0084f, 7.0083f, 3.4522f, 6.5205f, 4.0348f, 6.4567f)
				curveTo(6.4687f, 6.2718f, 8.8022f, 5.4088f, 10.7708f, 3.9656f)
				curveTo(11.6051f, 3.3448f, 12.7478f, 3.3448f, 13.582f, 3.9656f)
				curveTo(15.5506f, 5.4088f, 17.8841f, 6.2718f, 20.3181f, 6.4567f)
				curveTo(20.9007f, 6.5204f, 21.3445f, 7.0083f, 21.3529f, 7.5943f)
				verticalLineTo(13.8475f)
				close()
			}
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
				// Open stroke with no close(). It runs from (17.7978, 19.9046) up to a flat run at
				// y 17.2647 and back down to (6.5577, 19.8992), so its round caps show at both
				// ends.
				moveTo(17.7978f, 19.9046f)
				lineTo(17.2705f, 18.8499f)
				curveTo(16.7847f, 17.8784f, 15.7918f, 17.2647f, 14.7056f, 17.2647f)
				horizontalLineTo(9.6472f)
				curveTo(8.561f, 17.2647f, 7.5681f, 17.8784f, 7.0823f, 18.8499f)
				lineTo(6.5577f, 19.8992f)
			}
		}
		.build()
		return _dataPolicy!!
	}

/**
 * Stays null until the getter first runs, then holds the built image.
 */
private var _dataPolicy: ImageVector? = null
