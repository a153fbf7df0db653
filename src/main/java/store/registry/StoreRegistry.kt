package store.registry

/**
 * Registry of stores, keyed by store id.
 */
interface StoreRegistry {
    /**
     * Clears the stores registered under [storeId].
     *
     * @param storeId a unique key the stores are associated with.
     */
    fun clear(storeId: String)

    /**
     * Default registry instance.
     */
    companion object : StoreRegistry {
        private val registry = HashStoreRegistry()

        // Delegates to one shared HashStoreRegistry, so every caller of the companion clears from
        // the same map.
        override fun clear(storeId: String) {
            registry.clear(storeId = storeId)
        }
    }
}
