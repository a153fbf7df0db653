/*
 * Binds an Activity to the IntegrationPoint base built from the saved Bundle. It exposes request
 * and intent registries and maps attach and detach onto the activity's up-navigation.
 */
package app.activity.integration

import android.app.Activity
import android.os.Bundle
import app.activityresult.RequestRegistry
import app.intent.IntentRegistry

open class ActivityNavigator(
    private val activity: Activity,
    bundle: Bundle?
) : IntegrationPoint(bundle) {
    companion object;

    val requestRegistry: RequestRegistry = RequestRegistry(integrationPoint)
    val intentRegistry: IntentRegistry = IntentRegistry(integrationPoint)

    /**
     * True only while the activity is being recreated for a configuration change.
     */
    final override val isAttached: Boolean
        get() = activity.isChangingConfigurations

    /**
     * Tries up-navigation first, and falls back to back handling only when onNavigateUp returns
     * false.
     */
    final override fun attachPoint() {
        if (!activity.onNavigateUp()) {
            activity.onBackPressed()
        }
    }

    override fun detachPoint() {
        if (!activity.onNavigateUp()) {
            activity.finish()
        }
    }
}
