/*
 * Touch handler for the park list that hides the keyboard on any touch and clicks the list.
 */
package app.dalvobex

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class ParkListTouchListener(val activity: DalvoBexActivity, val recyclerView : RecyclerView) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        activity.hideKeyboard()
        recyclerView.performClick()
        // Returning false leaves the touch unconsumed, so the list's own touch handling still
        // runs.
        return false
    }
}
