package app.today.views

import android.content.res.Resources
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * Marks today in the month grid: always bold, and in the today colour unless highlightToday is
 * set (today is then the selected day and sits on the selection circle, so it keeps the
 * selected-day text colour). Callers invalidate the decorators after changing the flag.
 */
class TodayDecorator(resources: Resources) : DayViewDecorator {
    /**
     * A change takes effect only on the next decorate, which happens when the decorators are
     * invalidated.
     */
    var highlightToday = false

    private val todayColor = resources.getColor(R.color.calendar_today, null)

    /**
     * today() is evaluated on each call, so once invalidated after midnight the mark moves to the
     * new day.
     */
    override fun shouldDecorate(day: CalendarDay) = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        if (!highlightToday) view.addSpan(ForegroundColorSpan(todayColor))
    }
}
