/*
 * Forwards a context and date to TodayViewModel.openCalendar as a (Context, Date) -> Unit
 * callback.
 */
package app.ui.today

import android.content.Context
import java.util.Date

class ContextDateReference(private val viewModel: TodayViewModel) : (Context, Date) -> Unit {
    override fun invoke(context: Context, date: Date) {
        viewModel.openCalendar(context, date)
    }
}
