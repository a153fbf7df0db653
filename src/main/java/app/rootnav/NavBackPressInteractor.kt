package app.rootnav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.bumble.appyx.core.plugin.BackPressHandler as g_2
import com.bumble.appyx.core.plugin.Destroyable as a_2
import com.bumble.appyx.core.plugin.UpNavigationHandler as b_2

class NavBackPressInteractor : a_2, g_2, b_2 {

    /**
     * Main.immediate runs collection without a redispatch when already on the main thread;
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    val isBackDisabled = MutableStateFlow(true)
    private val suppressedState = MutableStateFlow(true)
    /**
     * With one extra buffer slot, tryEmit succeeds without suspending while no subscriber is slow;
     * a second timestamp before the first is taken is dropped.
     */
    internal val timestampChannel = MutableSharedFlow<Long>(
        extraBufferCapacity = 1
    )
    /**
     * Built with the current enabled value so the handler starts in step with isBackDisabled before
     * the collector runs.
     */
    internal val backPressHandler = BackPressHandler(this, isBackDisabled.value)

    init {
        scope.launch { isBackDisabled.collect(BackPressCollector(this@NavBackPressInteractor)) }
    }

    override fun destroy() {
        // Cancels the collector launched in init; nothing collects isBackDisabled after this.
        scope.cancel()
    }

    override val onBackPressedCallback = backPressHandler

    override val onBackPressedCallbackList = listOf(backPressHandler)

    override fun handleUpNavigation() = !suppressedState.value

}
