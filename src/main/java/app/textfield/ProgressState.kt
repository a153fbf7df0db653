package app.textfield

import androidx.compose.runtime.FloatState

/**
 * The pull's [position] and the [threshold] it is measured against, as [ProgressArcDrawLambda]
 * reads them; the position is read when the arc is drawn.
 */
class ProgressState(val threshold: FloatState, private val readPosition: () -> Float) {
    /**
     * Calls readPosition on every read, so the value is never cached.
     */
    val position: Float
        get() = readPosition()
}
