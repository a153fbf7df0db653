/*
 * Builds a 24 by 24 dp vector image from four stroked paths with a transparent fill. It is cached
 * in a private file-level variable, so only the first read of the property constructs it. Two
 * short vertical ticks at x 12.001 sit just above and below an S-shaped middle stroke, and a
 * closed frame with curved top and bottom edges encloses all of them. Every path uses a 2-unit
 * black stroke with round caps and joins.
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

val Nyc311.Dollar: ImageVector
	get() {
		if (_dollar != null) {
			return _dollar!!
		}
		_dollar = Builder(name = "Dollar", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
				viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
				// Runs upward from y 9.375 to 8.5, so the tick's lower end meets the S stroke's
				// upper straight run at y 9.374.
				moveTo(12.001f, 9.375f)
				verticalLineTo(8.5f)
			}
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
				// Mirrors the upper tick. It starts at y 14.625, just below the S stroke's lower
				// run at 14.628, and extends 0.875 down to 15.5.
				moveTo(12.001f, 14.625f)
				verticalLineTo(15.5f)
			}
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
				// Open S curve traced from its lower-left tail at (10.483, 14.0) to its
				// upper-right tail at (13.518, 9.999). The paired horizontalLineTo calls split
				// each straight run at about x 12, where the ticks attach, without changing the
				// drawn shape.
				moveTo(10.483f, 14.0f)
				curveTo(10.71f, 14.371f, 11.097f, 14.628f, 11.564f, 14.628f)
				horizontalLineTo(12.002f)
				horizontalLineTo(12.523f)
				curveTo(13.202f, 14.628f, 13.751f, 14.078f, 13.751f, 13.4f)
				curveTo(13.751f, 12.836f, 13.367f, 12.345f, 12.821f, 12.207f)
				lineTo(11.181f, 11.795f)
				curveTo(10.636f, 11.658f, 10.251f, 11.166f, 10.251f, 10.602f)
				curveTo(10.251f, 9.923f, 10.801f, 9.374f, 11.479f, 9.374f)
				horizontalLineTo(12.0f)
				horizontalLineTo(12.438f)
				curveTo(12.905f, 9.374f, 13.291f, 9.629f, 13.518f, 9.999f)
			}
			path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF000000)),
					strokeLineWidth = 2.0f, strokeLineCap = Round, strokeLineJoin =
					StrokeJoin.Companion.Round, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
				// Closed frame spanning x 3 to 21 whose top and bottom edges are offset curves, so
				// the band reads as wavy. The verticalLineTo steps to the current y add no visible
				// segment, and EvenOdd affects only the transparent fill.
				moveTo(19.804f, 18.213f)
				verticalLineTo(18.213f)
				curveTo(17.299f, 17.712f, 14.715f, 17.774f, 12.237f, 18.393f)
				lineTo(12.0f, 18.453f)
				curveTo(9.366f, 19.111f, 6.619f, 19.177f, 3.957f, 18.644f)
				lineTo(3.804f, 18.613f)
				curveTo(3.336f, 18.52f, 3.0f, 18.109f, 3.0f, 17.633f)
				verticalLineTo(6.794f)
				curveTo(3.0f, 6.163f, 3.577f, 5.69f, 4.196f, 5.813f)
				verticalLineTo(5.813f)
				curveTo(6.701f, 6.314f, 9.285f, 6.252f, 11.763f, 5.633f)
				lineTo(12.236f, 5.515f)
				curveTo(14.714f, 4.896f, 17.299f, 4.834f, 19.803f, 5.335f)
				lineTo(20.195f, 5.413f)
				curveTo(20.664f, 5.507f, 21.0f, 5.917f, 21.0f, 6.394f)
				verticalLineTo(17.233f)
				curveTo(21.0f, 17.864f, 20.423f, 18.337f, 19.804f, 18.213f)
				verticalLineTo(18.213f)
				close()
			}
		}
		.build()
		return _dollar!!
	}

/**
 * Stays null until the getter first builds the image, then is reused by every later read.
 */
private var _dollar: ImageVector? = null
