package app.rootnav

import kotlinx.coroutines.flow.FlowCollector

internal class BackPressCollector(
    private val owner: NavBackPressInteractor
) : FlowCollector<Boolean> {

    /**
     * Copies each enabled value onto the handler; setting isEnabled runs the callback's own
     * enabled-changed hook, skipped when none is set.
     */
    override suspend fun emit(value: Boolean) {
        owner.backPressHandler.run {
            isEnabled = value
        }
    }
}
