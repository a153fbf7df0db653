package app.permissions

import kotlin.jvm.internal.Lambda

/**
 * Callback that ignores the boolean it receives.
 */
class BooleanNoOpLambda(arity: Int) : Lambda<Unit>(arity), (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
    }

    /**
     * Shared single-argument instance. The callback does nothing, so one instance serves all
     * callers.
     */
    companion object {
        @JvmField
        val INSTANCE = BooleanNoOpLambda(1)
    }
}
