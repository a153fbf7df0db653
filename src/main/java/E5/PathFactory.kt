package E5

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** New paths for the Java icon builders. */
object PathFactory {
    /** A path that moves to (x, y) and draws a line to (x2, y2). */
    @JvmStatic fun create(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)
    /** A path that moves to (x, y) and draws a line to (x2, y2). */
    @JvmStatic fun start(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).lineTo(x2, y2)
}
