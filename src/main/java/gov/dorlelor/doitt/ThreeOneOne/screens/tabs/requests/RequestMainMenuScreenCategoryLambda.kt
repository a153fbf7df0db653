/*
 * Renders a category's entries as one composable: each RequestItem goes through the screen's
 * MenuEntry with the shared update callback, and dividers separate neighbours.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

class RequestMainMenuScreenCategoryLambda(private val list: List<RequestItem>, private val screen: RequestMainMenuScreen, private val onUpdateApp: (Context, RequestItem, Boolean) -> Unit): @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        // For an empty list last is -1, so nothing renders; with one item no divider appears.
        val last = list.size-1
        list.forEachIndexed { index, rqi ->
            screen.MenuEntry(rqi, onUpdateApp = onUpdateApp)
            // Divider between entries, none after the last one
            if (index < last) { Divider() }
        }
    }
}
