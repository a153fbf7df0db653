/*
 * Writes a terms version that is not a number and an agreement flag to the default
 * SharedPreferences, then checks that PreferenceMgrImp's migration reports a change and turns the
 * terms-accepted state on.
 */
package prefs

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceMigrationTest {

    @Test
    fun legacyAgreementWithoutVersionCountsAsCurrentTerms() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val legacy = PreferenceManager.getDefaultSharedPreferences(context)
        // commit writes the values synchronously, so they are stored before the migration reads
        // them.
        legacy.edit().putString("terms_version", "latest").putBoolean("terms_agreed", true).commit()

        val prefs = ((context as gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp).preferenceMgr as PreferenceMgrImp)
        assertFalse(prefs.termsAcceptedState.value)
        // a version that is not a number falls back to the agreement flag, read as version 2
        assertTrue(prefs.migrateLegacyPreferences())
        assertTrue(prefs.termsAcceptedState.value)
    }
}
