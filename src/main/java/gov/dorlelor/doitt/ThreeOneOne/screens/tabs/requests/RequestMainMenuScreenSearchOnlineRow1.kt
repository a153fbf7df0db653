/*
 * Binds a fixed Context to a Context-taking callback, so it can run with no arguments.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenSearchOnlineRow1(
    private val onSearchClicked: (Context) -> Unit,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        onSearchClicked(context)
    }
}
