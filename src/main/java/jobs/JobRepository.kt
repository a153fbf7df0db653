package jobs

import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.InjectingApplication
import app.push.ChannelFiller
import app.push.InstallationIdFiller
import app.push.PushManager
import app.push.TagsFiller
import app.push.TemplatesFiller
import app.push.UserIdFiller
import com.google.firebase.messaging.FirebaseMessaging
import gov.dorlelor.doitt.ThreeOneOne.services.notifications.NotificationWorker
import prefs.PreferenceManager2
import push.PushConfig

/**
 * Push registration of the device: sets up the registration record's fillers, follows the FCM
 * token and runs the (un)registration with the hub as a background job (NotificationWorker).
 */
class JobRepository(
    private val application: InjectingApplication,
    private val preferences: PreferenceManager2,
) {

    /** Sets up push registration; called once when the application starts. */
    fun register(context: Context) {
        PushConfig.appContext = context.applicationContext
        val manager = PushManager()
        manager.application = application
        manager.channelFiller = ChannelFiller(context)
        manager.prefs = manager.channelFiller.prefs
        manager.addRegistrationListener(manager.channelFiller)
        manager.addRegistrationListener(InstallationIdFiller(context))
        manager.addRegistrationListener(UserIdFiller(context))
        manager.addRegistrationListener(TagsFiller().apply { prefs = manager.prefs })
        manager.addRegistrationListener(TemplatesFiller(context))
        PushManager.instance = manager
        PushConfig.pushManager = manager
        // The current token goes to the push manager, which stores it when it changed (as
        // app.push.TokenListener does; that class stays out of the build).
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> manager.updatePushChannel(token) }
    }

    /**
     * Registers the device with its tags when push is enabled, else removes its registration.
     * A job still waiting is replaced by the new one.
     */
    fun refresh() {
        val input = if (preferences.isPushEnabled()) {
            Data.Builder()
                .putBoolean("do_unregister", false)
                .putStringArray("tag_id", PushConfig.tagCallback().map<String, String?> { it }.toTypedArray())
                .build()
        } else {
            Data.Builder().putBoolean("do_unregister", true).build()
        }
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInputData(input).build()
        // WorkManager's own start-up provider is not declared in this build's manifest.
        if (!WorkManager.isInitialized()) WorkManager.initialize(application, Configuration.Builder().build())
        WorkManager.getInstance(application).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val WORK_NAME = "push-registration"
    }
}
