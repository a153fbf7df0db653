/*
 * Forwards each invocation straight to the form activity's onBackPressed.
 */
package app.address

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity

class BackPressHandler(
    private val activity: FormActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
