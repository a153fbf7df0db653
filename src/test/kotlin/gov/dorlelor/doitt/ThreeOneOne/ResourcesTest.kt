package gov.dorlelor.doitt.ThreeOneOne

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.google.gson.Gson
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.Subway
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val res = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    fun numericIdsInTheCodeResolveToTheirResources() {
        // ids as the code writes them (TabNavHost, AddressFieldsKt, DismissAction, FileProviderMgr)
        assertEquals("string/tab_today", res.getResourceName(2131821484).substringAfter(':'))
        // Reading the same string by raw id and by R confirms the code's hard-coded id still
        // points at that resource.
        assertEquals(res.getString(R.string.tab_today), res.getString(2131821484))
        // Raw ids shift when resources are added or removed, so these checks fail before the code
        // that uses them misbehaves.
        assertEquals("anim/slide_in_right_enter", res.getResourceName(2130771997).substringAfter(':'))
        assertEquals(1, res.getInteger(2131296346))
        assertEquals("xml/file_provider_paths", res.getResourceName(2132017154).substringAfter(':'))
        // a format the code fills with three values (TabSemantics)
        assertEquals("Today, tab 1 of 2, Selected", res.getString(2131821528, "Today", "1", "Selected"))

        // the subway data the loaders read parses into the model classes, and each line's stations exist
        val json = res.openRawResource(R.raw.subway_data).bufferedReader().use { it.readText() }
        // Gson fills Subway by field name, so a rename in the model or in the JSON breaks this
        // parse.
        val subway = Gson().fromJson(json, Subway::class.java)
        val ids = subway.stations.map { it.id }.toSet()
        assertTrue(subway.lines.map { it.line }.containsAll(listOf("S", "H", "FS")))
        // Every station a line lists under a borough must exist in the top-level station list.
        assertTrue(subway.lines.all { l -> l.boroughs.all { b -> b.stations.all { it.id in ids } } })
    }
}
