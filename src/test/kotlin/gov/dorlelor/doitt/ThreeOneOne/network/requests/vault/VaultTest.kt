package gov.dorlelor.doitt.ThreeOneOne.network.requests.vault

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vault objects' native functions answer from this machine's settings. */
@RunWith(RobolectricTestRunner::class)
class VaultTest {
    @Test
    fun vaultValuesComeFromTheSettings() {
        // The properties are set before any vault object is used in this test.
        System.setProperty("threeoneone.AppVault.runtime", "test-runtime")
        System.setProperty("threeoneone.DynamicContent.host", "127.0.0.1:8081")
        System.setProperty("threeoneone.ParkingMeterAsset.key", "test-key")

        // AppVault loads the library the other two objects rely on.
        assertEquals("test-runtime", AppVault.getRuntime()) // (its lazy copy may hold an earlier test's value)
        assertEquals("127.0.0.1:8081", DynamicContent.getHost())
        // The key is read through its lazy holder, so the first value read in this process is the
        // one kept.
        assertEquals("test-key", ParkingMeterAsset.keyLazy.value)
    }
}
