package testing

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services on the device, which Robolectric lacks. For every test (src/test/resources/
 * robolectric.properties) they count as available when their package is installed and the app declares
 * the Google Play services version in its manifest, as the library demands; the library's own check also
 * wants Google's signature on the package. No package is installed unless a test asks for it with
 * `@get:Rule val playServices = PlayServicesInstalled()`; the maps library then finds its renderer in it
 * (the stand-in stubs/com/google/android/gms/maps/internal/CreatorImpl.kt).
 */
@Implements(GooglePlayServicesUtilLight::class)
object PlayServicesAvailable {
    @JvmStatic
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int {
        // Without GET_META_DATA, metaData comes back unfilled.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // A missing version entry throws rather than returning an error code.
        if (metaData?.containsKey("com.google.android.gms.version") != true) throw GooglePlayServicesMissingManifestValueException()
        return try {
            // Any installed package with this name counts here, and its signature is not checked.
            context.packageManager.getPackageInfo("com.google.android.gms", 0)
            ConnectionResult.SUCCESS
        } catch (e: PackageManager.NameNotFoundException) {
            // SERVICE_MISSING is returned until a test installs the package with
            // PlayServicesInstalled.
            ConnectionResult.SERVICE_MISSING
        }
    }
}

/**
 * Installs a bare PackageInfo under the Play services name, which is all the check above looks
 * for.
 */
class PlayServicesInstalled : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
    }
}
