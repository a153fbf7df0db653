package drawing

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Short horizontal strokes of the Java icon builders. */
object CheckNodes {
    /** Moves to (x, y) and draws a horizontal line to [x2]. */
    @JvmStatic fun addLine(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float) {
        // Each stroke starts a new subpath with MoveTo, so it never joins the previous point.
        // HorizontalTo keeps y, so the stroke ends at (x2, y). All four other names add exactly
        // these two nodes.
        nodes.add(PathNode.MoveTo(x, y))
        nodes.add(PathNode.HorizontalTo(x2))
    }
    /** The same stroke as [addLine], under the name its callers use. */
    @JvmStatic fun addHorizontalSegment(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float) = addLine(x, y, nodes, x2)
    /** The same stroke as [addLine], under the name its callers use. */
    @JvmStatic fun addHorizontalLine(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float) = addLine(x, y, nodes, x2)
    /** The same stroke as [addLine], under the name its callers use. */
    @JvmStatic fun addCheck(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float) = addLine(x, y, nodes, x2)
    /** The same stroke as [addLine], under the name its callers use. */
    @JvmStatic fun addArc(x: Float, y: Float, nodes: MutableList<PathNode>, x2: Float) = addLine(x, y, nodes, x2)
}
