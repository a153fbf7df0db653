/*
 * Routes a platform back invocation to a handler on the activity picked by kind: 0 uses the menu
 * handler, 1 the form handler, and any other value the request base handler.
 */
package app.ui2

import android.window.OnBackInvokedCallback
import androidx.activity.ComponentActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestBaseActivity

class BackCallback(
    val target: ComponentActivity,
    val kind: Int
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Each branch casts target, so kind must match the activity's real type, or a
        // ClassCastException is thrown when back is invoked.
        when (kind) {
            0 -> (target as MenuActivity).onBackPressedHandler.invoke()
            1 -> (target as FormActivity).onBackHandler.invoke()
            else -> RequestBaseActivity.handleBackInvoked(target as RequestBaseActivity)
        }
    }
}
