package app.rootnav

import kotlinx.coroutines.flow.FlowCollector

internal class BackPressCollector(
    private val owner: NavBackPressInteractor
) : FlowCollector<Boolean> {

    /**
     * Copies each enabled value onto the handler, then runs its optional callback c, skipped when
     * null.
     */
    override suspend fun emit(value: Boolean) {
        owner.backPressHandler.run {
            a = value
            c?.invoke()
        }
    }
}
