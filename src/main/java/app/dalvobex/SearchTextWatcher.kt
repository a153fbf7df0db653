/*
 * Text watcher on the search field. After each edit it hides any search error and passes the new
 * text to the view model; the before-change and during-change callbacks do nothing.
 */
package app.dalvobex

import android.text.Editable
import android.text.TextWatcher
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity

class SearchTextWatcher(val activity: DalvoBexActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.setSearchErrorVisible(false)
        activity.parkViewModel.updateSearchText(s.toString())
    }
}
