package app.dalvobex

import android.view.MotionEvent
import android.view.View
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

/**
 *  Listener class for user interactions with the search text box
 */
class ClearTextTouchListener(
    private val activity: DalvoBexActivity,
) : View.OnTouchListener{

    /**
     * Clears the park search field when user taps the clear icon at the right
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        var result = false
        if (event?.action == MotionEvent.ACTION_UP) {
            val textInputEditText = activity.binding.searchInput
            val drawable = textInputEditText.compoundDrawables[activity.clearDrawableIndex]
            // The clear icon counts as tapped when the raw touch X lies within its width from the
            // field's right edge.
            if (drawable != null && event.rawX >= textInputEditText.right - drawable.bounds.width()) {
                // Focus moves to the root first, then back, so the field sees a fresh focus change
                // after clearing.
                activity.binding.rootView.requestFocus()
                textInputEditText.setText("")
                textInputEditText.requestFocus()
                // Returning true consumes the touch so the field does not also move the cursor.
                result = true
            }
        }
        return result
    }
}
