package jobs

import android.content.Context
import app.di.InjectingApplication
import app.push.ChannelFiller
import app.push.InstallationIdFiller
import app.push.PushManager
import app.push.TagsFiller
import app.push.TemplatesFiller
import app.push.TokenListener
import app.push.UserIdFiller
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import prefs.PreferenceManager2
import push.PushConfig
import push.syncTags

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
        // The application context is kept, not the caller's, so no activity is held.
        PushConfig.appContext = context.applicationContext
        val manager = PushManager()
        manager.application = application
        manager.channelFiller = ChannelFiller(context)
        // The tags filler gets these same prefs below, so both read one store.
        manager.prefs = manager.channelFiller.prefs
        manager.addRegistrationListener(manager.channelFiller)
        manager.addRegistrationListener(InstallationIdFiller(context))
        manager.addRegistrationListener(UserIdFiller(context))
        // This needs manager.prefs, which is set above.
        manager.addRegistrationListener(TagsFiller().apply { prefs = manager.prefs })
        manager.addRegistrationListener(TemplatesFiller(context))
        // Both references point at the one manager built here.
        PushManager.instance = manager
        PushConfig.pushManager = manager
        // The tags registered: those the app handles (PushConfig.processors) that are enabled.
        PushConfig.tagCallback = { PushConfig.processors.keys.filter(preferences::isPushTagEnabled).toTypedArray() }
        // The current token goes to the push manager, which stores it when it changed.
        @Suppress("UNCHECKED_CAST")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenListener(manager) as OnCompleteListener<String>)
    }

    /** Registers the device with its tags when push is enabled, else removes its registration (syncTags). */
    fun refresh() = PushConfig.tagCallback().syncTags(!preferences.isPushEnabled())
}
