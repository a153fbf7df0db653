/*
 * Forwards a system back gesture to finishAction: kind 0 treats target as a CalendarActivity, any
 * other kind as a FormMapActivity, and a target of the wrong type throws ClassCastException.
 */
package app.today.views

import android.window.OnBackInvokedCallback
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity

class ActivityBackCallback(val target: Any, val kind: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as CalendarActivity).finishAction()
            else -> (target as FormMapActivity).finishAction()
        }
    }
}
