package B1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** New paths for the Java icon builders. */
object PathStarts {
    /** A path that starts at (x, y). */
    @JvmStatic fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
    /** A path that starts at (x, y). */
    @JvmStatic fun start(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
    /** A path that moves to (x, y) and draws a horizontal line to [x2]. */
    @JvmStatic fun moveThenHorizontal(x: Float, y: Float, x2: Float): PathBuilder = PathBuilder().moveTo(x, y).horizontalLineTo(x2)
}
