/*
 * Shows a toast with the app string for a resource id; the uri argument is not used.
 */
package app.address.map

import android.content.Context
import app.icons.IconResolver
import app.icons.IntentLauncher

class ContextActionHandler : (Context, String, Int) -> Unit {
    override fun invoke(
        context: Context,
        uri: String,
        messageResId: Int
    ) {
        // Zero means no message, so nothing is shown.
        if (messageResId != 0) {
            val message = IconResolver.getAppString(messageResId)
            IntentLauncher.showToast(0, context, message)
        }
    }
}
