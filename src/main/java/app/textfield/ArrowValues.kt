package app.textfield

import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * The pull arrow's arc and head for a pull [progress] (1 at the refresh threshold), worked out as
 * [ProgressArcDrawLambda] works out its arc: the arc grows from 40% of the threshold to
 * [maxProgressArc] of a turn, turns on with the overshoot, and the head grows with it.
 */
class ArrowValues(progress: Float, maxProgressArc: Float, val arrowWidth: Dp, val arrowHeight: Dp) {
    val alpha: Float = progress.coerceIn(0f, 1f)
    val scale: Float
    val endAngle: Float

    init {
        val adjustedPercent = max(min(1f, progress) - 0.4f, 0f) * 5 / 3
        val overshoot = (abs(progress) - 1f).coerceIn(0f, 2f)
        val rotation = (0.4f * adjustedPercent - 0.25f + overshoot - overshoot.pow(2) / 4) * 0.5f
        scale = min(1f, adjustedPercent)
        endAngle = (rotation + maxProgressArc * adjustedPercent) * 360f
    }
}
