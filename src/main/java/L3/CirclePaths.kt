package L3

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Short vertical strokes of the Java icon builders. */
object CirclePaths {
    /** Moves to (x, y) and draws a vertical line to [y2]. */
    @JvmStatic fun addVerticalSegment(x: Float, y: Float, nodes: MutableList<PathNode>, y2: Float) {
        // The MoveTo starts a new subpath, so this stroke never joins the end point of the node
        // before it.
        nodes.add(PathNode.MoveTo(x, y))
        // VerticalTo is absolute and keeps x from the MoveTo, so the stroke ends at (x, y2).
        nodes.add(PathNode.VerticalTo(y2))
    }
    /** The same stroke as [addVerticalSegment], under the name its callers use. */
    @JvmStatic fun addVerticalLine(x: Float, y: Float, nodes: MutableList<PathNode>, y2: Float) = addVerticalSegment(x, y, nodes, y2)
    /** The same stroke as [addVerticalSegment], under the name its callers use. */
    @JvmStatic fun addLine(x: Float, y: Float, nodes: MutableList<PathNode>, y2: Float) = addVerticalSegment(x, y, nodes, y2)
}
