/*
 * Binds a calendar handler to a context and an optional day, giving a no-argument callback.
 */
package app.ui.today

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import java.util.Date

class CalendarClickAction(
    val onCalendarClick: (Context, Date?) -> Unit,
    val context: Context,
    val today: NycToday?
): () -> Unit {
    override fun invoke() {
        // A null today passes a null date.
        onCalendarClick(context, today?.coverageDate)
    }
}
