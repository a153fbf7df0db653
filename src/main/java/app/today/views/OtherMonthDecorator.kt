package app.today.views

import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * Dims the days of months other than today's month, so the current month stands out when the
 * calendar is moved to another month.
 */
class OtherMonthDecorator(resources: Resources) : DayViewDecorator {
    /**
     * Resolved once, with no theme, when the decorator is built.
     */
    private val otherMonthColor = resources.getColor(R.color.dark_gray, null)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Read on every call, so after midnight the next invalidation dims against the new month.
        val today = CalendarDay.today()
        // The year is compared too, so the same month in another year is dimmed as well.
        return day.year != today.year || day.month != today.month
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(otherMonthColor))
    }
}
