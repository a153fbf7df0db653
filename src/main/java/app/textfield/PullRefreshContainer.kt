/*
 * Draws the pull-to-refresh arc in a Canvas whose draw block ProgressArcDrawLambda builds from the
 * progress state, sizes and colour, handing it one Path kept across recompositions.
 */
package app.textfield

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.semantics.semantics

/** The pull arc with its arrow head, drawn by [ProgressArcDrawLambda]; sizes are in dp. */
@Composable
fun PullRefreshContainer(
    progress: ProgressState,
    color: Color,
    amplitude: Float,
    offsetX: Float,
    offsetY: Float,
    radius: Float,
    thickness: Float,
    modifier: Modifier
) {
    // remember keeps this one Path across recompositions, so each frame's draw reuses it instead
    // of creating a new one. Its fill type is even-odd.
    val path = remember { Path().apply { fillType = PathFillType.EvenOdd } }
    Canvas(
        modifier.semantics { },
        onDraw = ProgressArcDrawLambda(progress, amplitude, offsetX, offsetY, radius, thickness, color, path)
    )
}
