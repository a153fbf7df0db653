/*
 * Feeds one TodayCardView two days in turn. An Override item collapses the card to its header and
 * note, and the following ordinary day restores the rows and clears the note.
 */
package app.today.views

import android.view.View
import androidx.test.core.app.ApplicationProvider
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A day's card in the city calendar: an "Override" item leaves only the header and its note. */
@RunWith(RobolectricTestRunner::class)
class TodayCardViewTest {
    @Test
    fun overrideHidesTheRowsUntilTheNextDay() {
        val card = TodayCardView(ApplicationProvider.getApplicationContext())
        // The parking row is hidden even though the override comes after it in the list.
        card.setTodayCard(
            NycToday(
                items = listOf(
                    TodayItem(type = "Alternate Side Parking", title = "Parking", status = "SUSPENDED"),
                    TodayItem(type = "Override", details = "All services suspended"),
                )
            )
        )
        assertEquals("All services suspended", card.mNoteText.text.toString())
        assertEquals(View.VISIBLE, card.mNoteText.visibility)
        assertEquals(View.VISIBLE, card.headerText.visibility)
        // The status text sits inside a row container, and visibility is checked on that parent,
        // which is the view that gets hidden.
        assertEquals(View.GONE, (card.mParkingStatus.parent as View).visibility)

        // Reusing the same card shows that setTodayCard resets the visibility left by the previous
        // call.
        card.setTodayCard(NycToday(items = listOf(TodayItem(type = "Schools", title = "Schools", status = "OPEN"))))
        assertEquals(View.GONE, card.mNoteText.visibility)
        assertEquals(View.VISIBLE, (card.mParkingStatus.parent as View).visibility)
        assertEquals("OPEN", card.mSchoolStatus.text.toString())
    }
}
