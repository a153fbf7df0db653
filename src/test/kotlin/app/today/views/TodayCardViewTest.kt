package app.today.views

import android.view.View
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayCardViewTest {
    private fun card() = TodayCardView(ApplicationProvider.getApplicationContext())

    @Test
    fun aDayBindsItsItemsAndAnOverrideHidesThemBehindItsNote() {
        val view = card()
        val parking = TodayItem(type = "Alternate Side Parking", title = "Parking", status = "Suspended", details = "Holiday")
        view.setTodayCard(NycToday(items = listOf(parking)))
        assertEquals("Suspended", view.mParkingStatus.text.toString())
        assertEquals(View.GONE, view.mNoteText.visibility)
        assertEquals(View.VISIBLE, view.getChildAt(4).visibility)

        view.setTodayCard(NycToday(items = listOf(parking, TodayItem(type = "Override", details = "City closed"))))
        assertEquals("City closed", view.mNoteText.text.toString())
        assertEquals(View.VISIBLE, view.mNoteText.visibility)
        assertEquals(View.GONE, view.getChildAt(4).visibility)
    }
}
