/*
 * Suspends until a spring animation (damping 0.75, stiffness 400) has scrolled the header state's
 * scrollState by offset pixels; a damping below 1 allows a slight overshoot.
 */
package app.ui.field

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import app.textfield.BottomSheetScreenState as AssetHeaderState
import kotlinx.coroutines.CoroutineScope

internal class FieldAssetScrollCoroutine(
    private val label: AssetHeaderState,
    private val offset: Float
) {
    internal suspend fun run(scope: CoroutineScope) {
        label.scrollState.animateScrollBy(offset, spring(dampingRatio = 0.75f, stiffness = 400f))
    }
}
