/*
 * Hides the shared visible state once a reported value exceeds 0.99; smaller values change
 * nothing.
 */
package app.ui.today

import androidx.compose.runtime.MutableState

class ThresholdResetAction(
    private val visible: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        if (value > 0.99f) visible.value = false
    }
}
