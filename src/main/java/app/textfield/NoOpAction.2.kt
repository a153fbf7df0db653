package app.textfield

/**
 * Single shared no-op, so the default onSearch is one stable instance.
 */
class NoOpAction private constructor() : () -> Unit {
    companion object {
        val instance = NoOpAction()
    }

    override fun invoke() = Unit
}
