package push

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.push.PushManager
import app.push.PushRecord
import errors.NotificationHubConnection
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.services.notifications.NotificationWorker
import notification.PushNotificationBuilder
import processing.TagProcessor
import org.json.JSONArray
import org.json.JSONObject

/**
 * Push registration settings and the registration itself: the hub the device registers with, how
 * often a registration job is tried, the tags to register and the record the fillers build.
 */
object PushConfig {
    /** A registration or unregistration job gives up after this many attempts. */
    const val maxRunAttempts = 3

    /**
     * Must be set before the hub getters or syncTags run; reading it while unset throws.
     */
    lateinit var appContext: Context

    /** Builds each registration record through its fillers (set by JobRepository.register). */
    lateinit var pushManager: PushManager

    /** The tags the device registers with (set by JobRepository.register); by default the ones last registered. */
    var tagCallback: () -> Array<String> = { storedTags().toTypedArray() }

    /** What a message's tag_id may carry beyond its tag: numbered variants ("calendar2") share a processor. */
    val tagRegEx = Regex("[0-9]+")

    /** The processor of each tag: the city calendar's messages get the calendar notification. */
    val processors: Map<String, Class<out TagProcessor>> = mapOf("calendar" to PushNotificationBuilder::class.java)

    /**
     * Both hub values are read from string resources on each access.
     */
    val azureHubName: String
        get() = appContext.getString(R.string.push_hub_name)

    val azureHubConnectionString: String
        get() = appContext.getString(R.string.push_hub_connection_string)

    /** The push settings file the fillers read (channel, installation id, tags, templates). */
    fun preferences(): SharedPreferences = pushManager.prefs

    /**
     * A null from the store also falls back to empty, so callers always get a set.
     */
    fun storedTags(): Set<String> = preferences().getStringSet("tags", emptySet()) ?: emptySet()

    /**
     * Registers the device's FCM token with the given tags: the tags are stored for the tags
     * filler, the record is built by the fillers and put to the hub as the device's installation.
     * True when the hub accepted it.
     */
    fun registerTags(token: String, tags: Array<String>): Boolean {
        // commit writes before it returns, so the store already holds the new tags when the
        // fillers run.
        preferences().edit().putStringSet("tags", tags.toHashSet()).commit()
        // A changed token is saved and handed to the fillers' listeners by the push manager.
        pushManager.updatePushChannel(token)
        // The fillers run in the manager's listener order. Each listener must be a
        // RegistrationFiller, or the cast throws.
        val record = PushRecord()
        for (filler in pushManager.listeners) {
            (filler as app.push.RegistrationFiller).fill(record)
        }
        // Set after the fillers, so the token passed in here wins over any channel a filler wrote.
        record.pushChannel = token
        // Without an installation id from the fillers, nothing is sent and the call returns false.
        val installationId = record.installationId ?: return false
        return NotificationHubConnection(azureHubName, azureHubConnectionString)
            .putInstallation(installationId, installationJson(record))
    }

    /**
     * Example shape: {"installationId":…, "platform":"fcmv1", "pushChannel":…, "tags":[…]}. userId
     * and templates are added only when present.
     */
    private fun installationJson(record: PushRecord): String {
        val json = JSONObject()
        json.put("installationId", record.installationId)
        json.put("platform", "fcmv1")
        json.put("pushChannel", record.pushChannel)
        record.userId?.let { json.put("userId", it) }
        json.put("tags", JSONArray(record.tags.toList()))
        // An empty template map leaves the key out rather than sending {}.
        if (record.templates.isNotEmpty()) {
            val templates = JSONObject()
            for ((name, template) in record.templates) {
                // Every entry must be a Template under a String name; anything else throws
                // ClassCastException.
                template as app.push.Template
                templates.put(name as String, JSONObject().apply {
                    put("body", template.body)
                    put("tags", JSONArray(template.tags.toList()))
                    put("headers", JSONObject(template.headers as Map<*, *>))
                })
            }
            json.put("templates", templates)
        }
        return json.toString()
    }
}

/**
 * Registers the device with these tags, or removes its registration when [unregister] is set, as a
 * background job (NotificationWorker) that replaces one still waiting.
 */
fun Array<String>.syncTags(unregister: Boolean) {
    // Unregistering sends no tags. Registering copies the receiver's tags into tag_id.
    val input = if (unregister) {
        Data.Builder().putBoolean("do_unregister", true).build()
    } else {
        Data.Builder().putBoolean("do_unregister", false).putStringArray("tag_id", arrayOf<String?>(*this)).build()
    }
    val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInputData(input).build()
    val context = PushConfig.appContext
    // WorkManager's own start-up provider is not declared in this build's manifest. The app runs in its
    // default process, named after the package (WorkManager runs work only there; Robolectric leaves
    // the application's process name unset).
    if (!WorkManager.isInitialized()) {
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
    }
    // REPLACE cancels any unfinished job of this name, so the last call's tags or removal win.
    WorkManager.getInstance(context).enqueueUniqueWork(JOB_NAME, ExistingWorkPolicy.REPLACE, request)
}

/**
 * Register and unregister share one name, so each kind also replaces the other.
 */
private const val JOB_NAME = "push-registration"
