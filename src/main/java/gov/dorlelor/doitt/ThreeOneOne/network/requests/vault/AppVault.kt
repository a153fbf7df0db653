/*
 * Loads the threeoneone native library when the object is first used and exposes a string returned
 * by native runtime().
 */
package gov.dorlelor.doitt.ThreeOneOne.network.requests.vault

object AppVault {
    init {
        System.loadLibrary("threeoneone")
    }

    @JvmStatic
    fun getRuntime(): String {
        return runtime()
    }

    private external fun runtime(): String

    @JvmField
    val runtimeLazy = lazy { getRuntime() }
}
