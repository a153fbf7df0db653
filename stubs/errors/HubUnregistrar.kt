package errors

// Stand-in for the NotificationHub class of Azure Notification Hubs (served by no registry here),
// under the name the app uses: unregister removes this device's installation from the hub.

import android.content.Context

class HubUnregistrar(hubName: String, connectionString: String, private val context: Context) {
    private val hub = NotificationHubConnection(hubName, connectionString)

    /** Deletes the installation stored for this device; throws when the hub refuses. */
    fun unregister() {
        // The installation id is the one the app's InstallationIdFiller keeps, in the same file.
        val prefs = context.getSharedPreferences(context.getString(2131821160), 0)
        val installationId = prefs.getString("installationId", null) ?: return
        if (!hub.deleteInstallation(installationId)) {
            throw IllegalStateException("The hub did not remove installation $installationId")
        }
    }
}
