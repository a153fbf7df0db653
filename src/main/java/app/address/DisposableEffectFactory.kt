package app.address

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.effects.DisposeHandler
import app.textfield.BottomSheetScreenState

/**
 * Effect body that returns a dispose handler bound to [viewerState].
 */
internal fun viewerStateDisposableEffect(
    viewerState: BottomSheetScreenState,
): DisposableEffectScope.() -> DisposableEffectResult =
    { DisposeHandler(viewerState, 1) }
