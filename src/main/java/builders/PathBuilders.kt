package builders

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** New paths for the Java icon builders. */
object PathBuilders {
    /** A path that moves to (x, y) and draws a horizontal line to [x2]. */
    @JvmStatic fun create(x: Float, y: Float, x2: Float): PathBuilder = PathBuilder().moveTo(x, y).horizontalLineTo(x2)
}
