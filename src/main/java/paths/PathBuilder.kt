package paths

import androidx.compose.ui.graphics.vector.PathBuilder

/* New paths for the Java icon builders: each starts a path builder at (x, y). */

fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
/**
 * All five do the same thing. Each call returns a fresh builder, so paths never share state.
 */
fun pathStartingAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
fun create(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
fun moveTo(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
