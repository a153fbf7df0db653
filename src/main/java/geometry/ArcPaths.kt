package geometry

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Straight strokes between two points of the Java icon builders. */
object ArcPaths {
    /** Moves to (x, y) and draws a line to (x2, y2). */
    @JvmStatic fun addSegment(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float, y2: Float) {
        // addArc below adds the same two nodes as this function: a new subpath at (x, y) and one
        // straight line.
        nodes.add(PathNode.MoveTo(x, y))
        nodes.add(PathNode.LineTo(x2, y2))
    }
    /** Moves to (x, y) and draws a line to (x2, y2). */
    @JvmStatic fun addArc(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float, y2: Float) {
        nodes.add(PathNode.MoveTo(x, y))
        nodes.add(PathNode.LineTo(x2, y2))
    }
}
