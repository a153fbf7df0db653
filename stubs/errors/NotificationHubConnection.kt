package errors

// Stand-in for the notification hub client of Azure Notification Hubs (its SDK is served by no
// registry here): the hub's REST installation calls, authorised with a shared access signature
// made from the hub connection string.

import android.net.Uri
import android.util.Base64
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * One hub reached through its connection string ("Endpoint=sb://host/;SharedAccessKeyName=name;
 * SharedAccessKey=key"); sb:// endpoints are called over https, http:// ones as given.
 */
class NotificationHubConnection(private val hubName: String, connectionString: String) {
    private val endpoint: String
    private val keyName: String
    private val key: String

    init {
        val parts = connectionString.split(";").filter { it.contains("=") }
            .associate { it.substringBefore("=").trim().lowercase() to it.substringAfter("=").trim() }
        val raw = parts["endpoint"] ?: throw IllegalArgumentException("Endpoint missing in the hub connection string")
        endpoint = (if (raw.startsWith("sb://")) "https://" + raw.removePrefix("sb://") else raw).trimEnd('/')
        keyName = parts["sharedaccesskeyname"] ?: throw IllegalArgumentException("SharedAccessKeyName missing")
        key = parts["sharedaccesskey"] ?: throw IllegalArgumentException("SharedAccessKey missing")
    }

    /** PUTs the installation (JSON) under its id; true on a 2xx answer. */
    fun putInstallation(installationId: String, json: String): Boolean =
        send("PUT", installationId, json)

    /** DELETEs the installation; true on a 2xx answer (the hub answers 204 also for unknown ids). */
    fun deleteInstallation(installationId: String): Boolean =
        send("DELETE", installationId, null)

    private fun send(method: String, installationId: String, body: String?): Boolean {
        val url = "$endpoint/$hubName/installations/${Uri.encode(installationId)}?api-version=2015-01"
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", sasToken("$endpoint/$hubName"))
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            return connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    }

    /** A shared access signature for the resource, valid for one hour. */
    private fun sasToken(resource: String): String {
        val uri = URLEncoder.encode(resource.lowercase(), "UTF-8")
        val expiry = System.currentTimeMillis() / 1000 + 3600
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        val signature = Base64.encodeToString(mac.doFinal("$uri\n$expiry".toByteArray()), Base64.NO_WRAP)
        return "SharedAccessSignature sr=$uri&sig=${URLEncoder.encode(signature, "UTF-8")}&se=$expiry&skn=$keyName"
    }
}
