package app.alerts

import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** A failed park query (kind 6, the only kind) shows the error snackbar with its retry. */
class LoadErrorCallback(private val activity: DalvoBexActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kind is not read; any non-null value counts as a failure, and null as none.
        if (value != null) activity.showSnackbar()
    }
}
