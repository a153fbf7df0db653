package S

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** New paths for the Java icon builders. */
object PathBuilderFactory {
    /** A path that moves to (x, y) and draws a vertical line to [y2]. */
    @JvmStatic fun create(x: Float, y: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).verticalLineTo(y2)
    /** A path that moves to (x, y) and draws a vertical line to [y2]. */
    @JvmStatic fun moveThenVertical(x: Float, y: Float, y2: Float): PathBuilder = PathBuilder().moveTo(x, y).verticalLineTo(y2)
}
