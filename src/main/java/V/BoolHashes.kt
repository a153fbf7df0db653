package V

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** Nodes followed by a line, for the Java icon builders. */
object BoolHashes {
    /** Adds [node], then a line to (x, y). */
    @JvmStatic fun addCurve(nodes: MutableList<PathNode>, node: PathNode, x: Float, y: Float) {
        // The node goes in first, so the line starts from wherever that node ends.
        nodes.add(node)
        nodes.add(PathNode.LineTo(x, y))
    }
    /** Adds [node], then a line to (x, y). */
    @JvmStatic fun addNodeThenLine(nodes: MutableList<PathNode>, node: PathNode, x: Float, y: Float) {
        // Same order as addCurve; the two methods add identical nodes.
        nodes.add(node)
        nodes.add(PathNode.LineTo(x, y))
    }
}
