package app.dalvobex

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/** Class for listening to interactions with main toggle button to launch/return values */
class ToggleSearchClickListener(
    private val activity: DalvoBexActivity,
) : View.OnClickListener {

    /**
     * Method reacts to the user clicking the "{toggle Button text}" in the views
     */
    override fun onClick(v: View?) {

        // Same text check as the toggle button, but keyed on the done label, so any other text
        // opens the drawer.
        if ((v as AppCompatButton).text == activity.resources.getString(R.string.done_button)) {
            // return the result to caller
            activity.returnResult(null)
        } else {
            (activity.parkViewModel.drawerVisible() as MutableLiveData<Boolean>).value = true
        }
    }
}
