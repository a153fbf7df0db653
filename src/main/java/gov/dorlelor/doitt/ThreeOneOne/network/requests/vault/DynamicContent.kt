/*
 * Returns a string from native host(), computed once and cached on the first read through
 * hostLazy.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.requests.vault

object DynamicContent {
    @JvmStatic
    fun getHost(): String {
        return host()
    }
    private external fun host(): String

    @JvmField
    val hostLazy = lazy { getHost() }
}
