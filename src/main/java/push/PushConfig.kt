package push

import android.content.Context
import android.content.SharedPreferences
import app.push.PushManager
import app.push.PushRecord
import errors.NotificationHubConnection
import gov.dorlelor.doitt.ThreeOneOne.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Push registration settings and the registration itself: the hub the device registers with, how
 * often a registration job is tried, the tags to register and the record the fillers build.
 */
object PushConfig {
    /** A registration or unregistration job gives up after this many attempts. */
    const val maxRunAttempts = 3

    lateinit var appContext: Context

    /** Builds each registration record through its fillers (set by JobRepository.register). */
    lateinit var pushManager: PushManager

    /** The tags the device registers with; by default the ones last registered. */
    var tagCallback: () -> Array<String> = { storedTags().toTypedArray() }

    val azureHubName: String
        get() = appContext.getString(R.string.push_hub_name)

    val azureHubConnectionString: String
        get() = appContext.getString(R.string.push_hub_connection_string)

    /** The push settings file the fillers read (channel, installation id, tags, templates). */
    fun preferences(): SharedPreferences = pushManager.prefs

    fun storedTags(): Set<String> = preferences().getStringSet("tags", emptySet()) ?: emptySet()

    /**
     * Registers the device's FCM token with the given tags: the tags are stored for the tags
     * filler, the record is built by the fillers and put to the hub as the device's installation.
     * True when the hub accepted it.
     */
    fun registerTags(token: String, tags: Array<String>): Boolean {
        preferences().edit().putStringSet("tags", tags.toHashSet()).commit()
        // A changed token is saved and handed to the fillers' listeners by the push manager.
        pushManager.updatePushChannel(token)
        val record = PushRecord()
        for (filler in pushManager.listeners) {
            (filler as app.push.RegistrationFiller).fill(record)
        }
        record.pushChannel = token
        val installationId = record.installationId ?: return false
        return NotificationHubConnection(azureHubName, azureHubConnectionString)
            .putInstallation(installationId, installationJson(record))
    }

    private fun installationJson(record: PushRecord): String {
        val json = JSONObject()
        json.put("installationId", record.installationId)
        json.put("platform", "fcmv1")
        json.put("pushChannel", record.pushChannel)
        record.userId?.let { json.put("userId", it) }
        json.put("tags", JSONArray(record.tags.toList()))
        if (record.templates.isNotEmpty()) {
            val templates = JSONObject()
            for ((name, template) in record.templates) {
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
