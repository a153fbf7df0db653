package app.viewmodel.provider

/**
 * [ViewModelCreationExtras] whose entries start as a copy of [initialExtras].
 */
internal class MutableCreationExtras(
    initialExtras: ViewModelCreationExtras = ViewModelCreationExtras.Empty
) : ViewModelCreationExtras() {
    /**
     * Copies the entries once, so later puts here never change the source extras.
     */
    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? {
        // Unchecked cast relies on each key only ever being stored with its own value type.
        return extras[key] as T?
    }
}
