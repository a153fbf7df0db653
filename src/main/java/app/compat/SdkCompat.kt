/*
 * Groups platform version checks: a Tiramisu test that also accepts preview builds on SDK 32, and
 * extension version lookups made once, when the object is first initialized.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkCompat {

    init {
        val sdk = Build.VERSION.SDK_INT
        val ext = ExtensionVersions

        // Each lookup is guarded by SDK 30 because SdkExtensions only exists from that level.
        if (sdk >= 30) ext.extensionVersion(30)      // R
        if (sdk >= 30) ext.extensionVersion(31)      // S
        if (sdk >= 30) ext.extensionVersion(33)      // T
        if (sdk >= 30) ext.extensionVersion(1000000)
    }

    fun isAtLeastTiramisu(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) return true
        // On SDK 32, a release build ("REL") gives false, and a preview gives true only if its
        // upper-cased codename sorts at or after "TIRAMISU", e.g. "Tiramisu" gives true.
        if (sdk < 32) return false
        val codename = Build.VERSION.CODENAME
        return !"REL".equals(codename) &&
                codename.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT)
    }

    object ExtensionVersions {
        fun extensionVersion(sdk: Int): Int =
            SdkExtensions.getExtensionVersion(sdk)
    }
}
