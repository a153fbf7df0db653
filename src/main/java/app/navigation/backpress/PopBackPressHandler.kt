/*
 * Back-press navigator that applies a Pop operation to the nav model, and reports back handling as
 * enabled whenever any element is stashed.
 */
package app.navigation.backpress

import com.bumble.appyx.navmodel.backstack.operation.Pop
import kotlinx.coroutines.flow.Flow
import navigation.base.BaseNavigator
import app.navigation.state.NavStateHolder.NavElementState

class PopBackPressHandler<NavTarget> : BaseNavigator<NavTarget, NavElementState>() {

    /**
     * Built once on first access, so every call to createBackEnabledFlow returns the same flow.
     */
    private val backPressFlow: Flow<Boolean> by lazy {
        val upstream = navModel.elements
        PopBackPressFlow(upstream, this)
    }

    override fun onBackPressed() {
        navModel.operationHandler.accept(Pop())
    }

    override fun createBackEnabledFlow() = backPressFlow
}
