/*
 * Scrolls a bottom sheet's scroll state by a pixel offset with a spring of damping ratio 0.75 and
 * stiffness 400, suspending until it finishes.
 */
package app.ui.field

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import app.textfield.BottomSheetScreenState

internal suspend fun slideBottomSheet(
    state: BottomSheetScreenState,
    yOffset: Float
) {
    state.scrollState.animateScrollBy(
        yOffset,
        spring(
            0.75f,
            400f,
        ),
    )
}
