package iconsupport

import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.PathNode

/** The empty clip path of a vector group that clips nothing; the object itself is that empty list. */
object DefaultBrushes : List<PathNode> by EmptyPath {
    /**
     * The same empty list as the object itself, as a static field for Java callers.
     */
    @JvmField val defaultClipPath: List<PathNode> = EmptyPath
}
