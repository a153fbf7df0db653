package common

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Line segments that continue a path of the Java icon builders. */
object ArrowNodes {
    /** Continues the path with a line to (x, y). */
    @JvmStatic fun addArrow(x: Float, y: Float, nodes: MutableList<PathNode>) {
        nodes.add(PathNode.LineTo(x, y))
    }
    /** Continues the path with a line to (x, y). */
    @JvmStatic fun addLineTo(x: Float, y: Float, nodes: MutableList<PathNode>) {
        nodes.add(PathNode.LineTo(x, y))
    }
}
