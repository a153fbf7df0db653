package app.textfield

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The pull arrow's values that [ProgressArcDrawLambda] works out for [drawArrowHead]; the head is
 * [offsetX] dp wide and [offsetY] dp high at full [scale].
 */
class ArrowParams(
    val alpha: Float,
    val rotation: Float,
    val startAngle: Float,
    val endAngle: Float,
    val scale: Float,
    offsetX: Float,
    offsetY: Float
) {
    val arrowWidth: Dp = offsetX.dp
    val arrowHeight: Dp = offsetY.dp
}

/** Draws the arrow head at the end of the arc in [bounds], the stroke [thickness] dp wide. */
fun drawArrowHead(drawScope: DrawScope, arrow: Path, bounds: Rect, color: Color, thickness: Float, values: ArrowParams) =
    drawScope.drawArrowHead(arrow, bounds, color, thickness.dp, values)
