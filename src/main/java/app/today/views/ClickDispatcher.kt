/*
 * Shared click listener whose kind picks the action: kind 0 loads the month held in argument's
 * Calendar into the owner CalendarActivity, while any other kind runs the RetryClickListener in
 * argument and then dismisses the owner Snackbar.
 */
package app.today.views

import android.view.View
import app.dalvobex.RetryClickListener
import com.google.android.material.snackbar.Snackbar
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity
import java.util.Calendar

class ClickDispatcher(val kind: Int, val owner: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> CalendarActivity.loadMonth(owner as CalendarActivity, argument as Calendar)
            else -> {
                val snackbar = owner as Snackbar
                (argument as RetryClickListener).onClick(view)
                snackbar.dismiss()
            }
        }
    }
}
