// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions, not served
// here): one call is one POST of {"data": data} as JSON; the answer's "result" becomes the result's
// data (objects as Map, arrays as List), an "error" or a non-2xx status fails the task.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpsCallableReference internal constructor(
    private val functions: FirebaseFunctions,
    private val url: String,
) {
    fun call(data: Any?): Task<HttpsCallableResult> = Tasks.call(functions.executor) {
        // No timeout is set on this connection, unlike firebase-functions, whose callables time
        // out after 70 seconds by default.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(mapOf("data" to data)).toByteArray()) }
            val status = connection.responseCode
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
            val body = if (text.isBlank()) null else JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
            val error = body?.get("error")
            if (status !in 200..299 || error != null) {
                // Failures here are IOException, unlike firebase-functions, which fails the task
                // with a FirebaseFunctionsException carrying an error code.
                throw IOException("Callable $url failed: HTTP $status ${error ?: text}")
            }
            if (body == null || !body.has("result")) throw IOException("Callable $url answered without a result")
            HttpsCallableResult(plain(body.get("result")))
        } finally {
            connection.disconnect()
        }
    }

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().associateTo(HashMap<String, Any?>()) { (k, v) -> k to plain(v) }
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { s -> s.toIntOrNull() ?: s.toLongOrNull() ?: s.toDouble() }
        else -> e.asString
    }
}
