/*
 * Runnable that hides the activity's progress view when constructed with flag false; with flag
 * true, running it does nothing.
 */
package app.dalvobex

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class HideProgressRunnable(
    private val flag: Boolean,
    private val activity: DalvoBexActivity,
) : Runnable {
    override fun run() {
        if (!flag)
            activity.binding.progressView.visibility = View.GONE
    }
}
