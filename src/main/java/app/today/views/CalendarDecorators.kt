package app.today.views

import android.content.res.Resources
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import java.util.Date

// The calendar's day decorators (material-calendarview).

/**
 * Today's day cell: bold, and in the today colour while [highlightToday] holds (the calendar shows
 * today's page).
 */
class TodayDecorator(private val resources: Resources) : DayViewDecorator {
    var highlightToday = true

    override fun shouldDecorate(day: CalendarDay): Boolean = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
        if (highlightToday) view.addSpan(ForegroundColorSpan(resources.getColor(R.color.calendar_today, null)))
    }
}

/** Days outside today's month are drawn in the dimmed text colour. */
class OtherMonthDecorator(private val resources: Resources) : DayViewDecorator {
    private val today = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean =
        day.year != today.year || day.month != today.month

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(resources.getColor(R.color.dark_gray, null)))
    }
}

/** A dot under each loaded day that has a special event (a change to parking, schools or collections). */
class TodayCardDecorator(
    private val coverageByDate: Map<Date, NycToday>,
    private val resources: Resources,
) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean = coverageByDate[day.date]?.isSpecialEvent == true

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(5f, resources.getColor(R.color.colorSpecialEvent, null)))
    }
}
