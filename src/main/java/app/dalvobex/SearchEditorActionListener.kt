/*
 * Handles editor actions for the search field. The keyboard's search action submits the field's
 * current text to the view model and reports the event handled; any other action returns false, so
 * default handling proceeds.
 */
package app.dalvobex

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class SearchEditorActionListener(val activity: DalvoBexActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.run {
                parkViewModel.updateSearchText(binding.searchInput.text.toString())
            }
            handled = true
        }
        return handled
    }
}
