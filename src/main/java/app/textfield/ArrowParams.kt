package app.textfield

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
    /**
     * Converted once, at construction; the plain floats are taken as dp.
     */
    val arrowWidth: Dp = offsetX.dp
    val arrowHeight: Dp = offsetY.dp
}
