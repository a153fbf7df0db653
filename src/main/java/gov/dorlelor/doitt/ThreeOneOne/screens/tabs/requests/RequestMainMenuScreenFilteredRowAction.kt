/*
 * Handles a tap on a filtered row: items needing an update, except MenuRequestItem, raise the info
 * flag; others go to the screen owner with the search text.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import androidx.compose.runtime.MutableState

class RequestMainMenuScreenFilteredRowAction(private val item: RequestItem, private val showInfo: MutableState<Boolean>, private val screen: RequestMainMenuScreen, private val context: Context, private val searchText: String): () -> Unit {
    override fun invoke() {
        if (item.updateRequired && item !is MenuRequestItem) {
            showInfo.value = true
        } else {
            screen.owner.onMenuItemSelected(context, item, searchText)
        }
    }
}
