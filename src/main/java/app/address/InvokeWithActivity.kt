/*
 * Binds one activity to a one-argument action so it can be passed on as a no-argument callback.
 */
package app.address

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity

class InvokeWithActivity(
    private val action: (FormActivity) -> Unit,
    private val activity: FormActivity,
) : () -> Unit {
    override fun invoke() {
        action(activity)
    }
}
