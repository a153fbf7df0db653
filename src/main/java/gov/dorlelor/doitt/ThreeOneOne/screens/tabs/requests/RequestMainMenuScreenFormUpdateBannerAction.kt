/*
 * Banner tap handler: calls onUpdateApp with its stored context and true.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context

class RequestMainMenuScreenFormUpdateBannerAction(private val onUpdateApp: (Context, Boolean) -> Unit, private val context: Context): () -> Unit {
    override fun invoke() {
        onUpdateApp(context, true)
    }
}
