/*
 * Exposes four strings produced by native functions: host, key, version and meters. Each getter
 * calls into native code on every call. Each Lazy field calls its getter only once, on its first
 * value read, and keeps the result.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.requests.vault

object ParkingMeterAsset {
    @JvmStatic
    fun getHost(): String {
        return host()
    }
    private external fun host(): String

    @JvmField
    val hostLazy = lazy { getHost() }

    @JvmStatic
    fun getKey(): String {
        return key()
    }
    private external fun key(): String

    @JvmField
    val keyLazy = lazy { getKey() }

    @JvmStatic
    fun getVersion(): String {
        return version()
    }
    private external fun version(): String

    @JvmField
    val versionLazy = lazy { getVersion() }

    @JvmStatic
    fun getMeters(): String {
        return meters()
    }
    private external fun meters(): String

    @JvmField
    val metersLazy = lazy { getMeters() }
}
