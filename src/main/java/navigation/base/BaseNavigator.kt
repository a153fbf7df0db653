/*
 * Keeps the navigation model and coroutine scope handed to attach, and exposes a back-enabled flag
 * as a StateFlow built from the subclass's flow.
 */
package navigation.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import navmodel.NavModel

abstract class BaseNavigator<NavTarget, State> : Navigator<NavTarget, State> {
    @Suppress("VariableNaming")
    lateinit var scope: CoroutineScope
    @Suppress("VariableNaming")
    lateinit var navModel: NavModel<NavTarget, State>

    override fun attach(navModel: NavModel<NavTarget, State>, scope: CoroutineScope) {
        this.scope = scope
        this.navModel = navModel
    }

    /**
     * attach must run before the first read, because the lazy block uses scope. The flow starts
     * eagerly at false, and with NONE the first read is not synchronized.
     */
    private val backEnabled: StateFlow<Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        createBackEnabledFlow().stateIn(scope, SharingStarted.Eagerly, false)
    }

    override fun getBackEnabled() = backEnabled

    abstract fun createBackEnabledFlow(): Flow<Boolean>
}
