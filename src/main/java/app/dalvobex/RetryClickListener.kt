/*
 * Click handler that drops the activity's snackbar reference and then runs the supplied retry
 * callback.
 */
package app.dalvobex

import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class RetryClickListener(
    private val activity: DalvoBexActivity,
    private val retryCall: () -> Unit,
) : View.OnClickListener{

    override fun onClick(v: View?) {
        activity.snackbar = null
        retryCall.invoke()
    }


}
