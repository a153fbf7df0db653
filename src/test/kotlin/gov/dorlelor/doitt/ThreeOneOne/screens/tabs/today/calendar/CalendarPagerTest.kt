/*
 * Checks the calendar's two helpers. A bare 20000-page adapter on InfiniteViewPager shows how
 * positions map to days. CalendarActivity.monthKey is checked under a fixed locale.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Locale

/**
 * The calendar's day pages: callers count days from today while the pager's listeners see the
 * adapter position, today being position 10000.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarPagerTest {
    @Test
    fun pagesAreDaysFromTodayAroundPosition10000() {
        val pager = InfiniteViewPager(ApplicationProvider.getApplicationContext(), null)
        val selected = mutableListOf<Int>()
        pager.adapter = object : PagerAdapter() {
            // 20000 pages leave room on both sides of position 10000.
            override fun getCount() = 20000
            override fun isViewFromObject(view: View, o: Any) = view === o
            override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context)
        }
        // A fresh pager reports day 0, meaning today.
        assertEquals(0, pager.currentItem)

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selected.add(position)
            }
        })
        pager.setCurrentItem(3)
        assertEquals(3, pager.currentItem)
        pager.setCurrentItem(-40)
        assertEquals(-40, pager.currentItem)
        // Each listener position is the day plus 10000: 3 becomes 10003, and -40 becomes 9960.
        assertEquals(listOf(10003, 9960), selected)
    }

    @Test
    fun monthKeyIsShortMonthAndYear() {
        val default = Locale.getDefault()
        // The US locale makes the short month name "Jan". The finally block restores the default
        // so later tests are unaffected.
        Locale.setDefault(Locale.US)
        try {
            // The day of the month plays no part in the key; only the month and the year appear.
            val calendar = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 31) }
            assertEquals("Jan2024", CalendarActivity.monthKey(calendar))
        } finally {
            Locale.setDefault(default)
        }
    }
}
