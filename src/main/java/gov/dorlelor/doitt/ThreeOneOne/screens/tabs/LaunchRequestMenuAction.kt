/*
 * No-argument callback that keeps the Context it was built with and hands it to
 * launchRequestMenuActivity on every invocation.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.launchRequestMenuActivity

class LaunchRequestMenuAction : () -> Unit {
    constructor(
         context: Context
    ) {
        this.context = context
    }

    override fun invoke() {
        launchRequestMenuActivity(context = context)
    }

     val context: Context
}
