package B1

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** New paths for the Java icon builders. */
object RoundedPaths {
    /** A path that moves to (x, y) and draws a horizontal line to [x2]. */
    @JvmStatic fun start(x: Float, y: Float, x2: Float): PathBuilder = PathBuilder().moveTo(x, y).horizontalLineTo(x2)
}
