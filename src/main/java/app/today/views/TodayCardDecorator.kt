package app.today.views

import android.content.res.Resources
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import java.util.Date

/**
 * Puts a dot under the days whose loaded card has a special event. The map is the calendar's own
 * (keys are local midnights), read on each invalidation, so months loaded later show their dots
 * once the decorators are invalidated.
 */
class TodayCardDecorator(private val coverageByDate: Map<Date, NycToday>, resources: Resources) : DayViewDecorator {
    /**
     * Resolved once, with no theme, when the decorator is built.
     */
    private val eventColor = resources.getColor(R.color.colorSpecialEvent, null)

    /**
     * Looked up by day.date, so keys must be local midnights. A day with no card, or with a card
     * that has no special event, gets no dot.
     */
    override fun shouldDecorate(day: CalendarDay) = coverageByDate[day.date]?.isSpecialEvent == true

    override fun decorate(view: DayViewFacade) {
        // The dot uses the library's default radius.
        view.addSpan(DotSpan(DotSpan.DEFAULT_RADIUS, eventColor))
    }
}
