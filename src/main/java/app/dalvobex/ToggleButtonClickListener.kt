package app.dalvobex

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Class for listening to interactions with main toggle button to launch/return values */
class ToggleButtonClickListener(
    private val activity: DalvoBexActivity,
) : View.OnClickListener {

    /**
     * Method reacts to the user clicking the "{toggle Button text}" in the views
     */
    override fun onClick(v: View?) {

        // The button's mode is read from its current text, so this must match the string the
        // activity shows.
        if ((v as AppCompatButton).text == activity.resources.getString(R.string.form_report_text)) {
            (activity.parkViewModel.drawerVisible() as MutableLiveData<Boolean>).value = true
        } else {
            // return the result to caller
            activity.returnResult(null)
        }
    }
}
