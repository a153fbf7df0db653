package store.registry

internal class HashStoreRegistry : StoreRegistry {
    private val stores: HashMap<String, MutableMap<*, *>> =
        HashMap()

    override fun clear(storeId: String) {
        // The entry is removed before its values are inspected, so it is gone even when the loop
        // throws.
        val store = stores.remove(storeId)?.values

        // Does nothing when storeId is unknown or its map is empty.
        store?.forEach {
            // A registered holder cannot be cleared here, so this fails.
            it as Holder<*>
            throw NullPointerException()
        }
    }

    /**
     * Entry kept in the registry.
     */
    internal class Holder<T>
}
