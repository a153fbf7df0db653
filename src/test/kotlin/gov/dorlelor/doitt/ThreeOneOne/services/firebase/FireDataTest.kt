/*
 * Each test writes a JSON tree to a temporary file and points FirebaseDatabase.FILE_PROPERTY at
 * it, so the handlers built afterwards read that file. After start(listener), the main looper is
 * idled because the callbacks are posted there. Seen records every callback so the tests can check
 * exactly what arrived. The @After step clears the property and deletes the file so that no later
 * test reads this tree.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.OnlineShortcutFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fire-data handlers read their paths from the local JSON tree the database setting names. */
@RunWith(RobolectricTestRunner::class)
class FireDataTest {
    private lateinit var tree: File

    @Before
    fun writeTree() {
        tree = File.createTempFile("firebase", ".json")
        // The tree holds an ios entry to be filtered out, shortcut keys out of order, and one
        // shortcut without a title.
        tree.writeText(
            """
            {
              "appv5": { "ios": { "minVer": "9.0.0" }, "android": { "minVer": "5.15.0" } },
              "nycBannerv5": { "en": { "today": { "active": true, "type": "maintenance", "title": "Down", "lock": 2 } } },
              "shortcuts": {
                "2": { "title": "Two", "url": "u2" },
                "10": { "title": "Ten", "ka": "k10" },
                "3": { "icon": "no-title", "url": "u3" },
                "1": { "title": "One" }
              }
            }
            """.trimIndent()
        )
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, tree.path)
    }

    @After
    fun removeTree() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY)
        tree.delete()
    }

    /**
     * Each callback kind goes into its own list, so single() can check that exactly one delivery
     * happened.
     */
    private class Seen<T> : BaseFireData.OnDataListener<T> {
        val added = mutableListOf<T>()
        val lists = mutableListOf<List<T>>()
        val errors = mutableListOf<String>()
        override fun fireDataAdded(data: T) { added += data }
        override fun fireDataCancelled(error: String) { errors += error }
        override fun fireDataListChanged(data: List<T>) { lists += data }
    }

    @Test
    fun appVersionPassesOnOnlyTheAndroidEntry() {
        val fireData = AppVersionFireData(FirebaseManager())
        val seen = Seen<AppVersionFireData.AppVersion>()
        fireData.start(seen)
        shadowOf(Looper.getMainLooper()).idle()

        // Only the android entry arrives, although the tree also has an ios entry.
        assertEquals(listOf("android"), seen.added.map { it.key })
        assertEquals("5.15.0", fireData.data?.minVer)
        assertTrue(fireData.data!!.isUpdateRequired())
    }

    @Test
    fun todayBannerIsReadFromTheLanguagePath() {
        val fireData = TodayBannerFireData(FirebaseManager())
        val seen = Seen<TodayBannerFireData.TodayBanner>()
        fireData.start(seen)
        shadowOf(Looper.getMainLooper()).idle()

        val banner = seen.added.single()
        assertEquals("Down", banner.title)
        // lock is read from the JSON number as an Int.
        assertEquals(2, banner.lock)
        assertTrue(banner.isMaintenance())
    }

    @Test
    fun shortcutsSkipUntitledEntriesAndSortByKeyText() {
        val fireData = OnlineShortcutFireData(FirebaseManager())
        val seen = Seen<OnlineShortcutFireData.OnlineShortcut>()
        fireData.start(seen)
        shadowOf(Looper.getMainLooper()).idle()

        // The keys are sorted as text, so "10" comes before "2". Key "3" is missing because it has
        // no title. The whole set arrives as one fireDataListChanged call.
        assertEquals(listOf("1", "10", "2"), seen.lists.single().map { it.key })
        assertEquals(listOf("One", "Ten", "Two"), fireData.data!!.map { it.title })
    }

    @Test
    fun anUnreadableTreeReachesTheListenerAsCancelled() {
        // Deleting the file before start makes the read fail. The error text passed to
        // fireDataCancelled includes the file's name.
        tree.delete()
        val fireData = AppVersionFireData(FirebaseManager())
        val seen = Seen<AppVersionFireData.AppVersion>()
        fireData.start(seen)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(seen.added.isEmpty())
        assertTrue(seen.errors.single().contains(tree.name))
    }
}
