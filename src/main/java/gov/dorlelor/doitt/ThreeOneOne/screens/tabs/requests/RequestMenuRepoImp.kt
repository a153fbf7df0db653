/*
 * Loads the service-request menu, preferring a copy cached in app-private storage and falling back
 * to an HTTPS download. loadMenu compares the version passed in with the version kept in
 * preferences. When they match and the cached file decodes to a menu in the device's current
 * language, that copy is returned. Otherwise the file is deleted, the menu is downloaded, its raw
 * text is written back to the same file, and the stored version is updated. The preference version
 * and the cached file are shared state that move together.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.content.Context
import androidx.compose.ui.text.intl.LocaleList
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.DefaultJson
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.text.getLanguageCode
import network.client.NetworkRequester
import prefs.PreferenceManager2

class RequestMenuRepoImp @Inject constructor(
    val context: Context,
    private val network: NetworkRequester,
    private val preferenceMgr: PreferenceManager2,
):RequestMenuRepo {

    /**
     * Built on first use; skipping unknown keys and lenient parsing let extra or loosely formatted
     * fields in cached or served menu text decode without failing.
     */
    private val json : Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }
    }

    /**
     * Throws only when neither source gives a menu, but a malformed downloaded body is not caught
     * in loadFromNetwork and reaches the caller as its own exception.
     */
    override suspend fun loadMenu(firebaseMenuVersion: Int): RequestMenuModel {
        val localMenuVersion = preferenceMgr.getSrmenuVersion()

        val cachedMenu = loadFromFile(firebaseMenuVersion, localMenuVersion)
        if(cachedMenu != null) return cachedMenu

        val networkMenu = loadFromNetwork(firebaseMenuVersion, localMenuVersion)
        if(networkMenu != null) return networkMenu

        throw Exception("Not found")
    }

    override fun shouldReloadMenu(firebaseMenuVersion: Int): Boolean {
        // For example, stored 3 and passed 4 gives true, and loadMenu would then discard the
        // cached file and download.
        return preferenceMgr.getSrmenuVersion() != firebaseMenuVersion
    }

    private fun loadFromFile(firebaseMenuVersion:Int, localMenuVersion:Int): RequestMenuModel? {
        // A cache hit needs equal versions; any mismatch deletes the file so the download that
        // follows replaces it.
        return if(firebaseMenuVersion == localMenuVersion) {
            // A missing or unreadable file becomes null instead of an exception, which sends
            // loadMenu to the network.
            val jsonString = try {
                val menuFileName =  context.resources.getString(R.string.request_menu_json)
                context.openFileInput(menuFileName).bufferedReader().readText()
            } catch (e: Exception) {
                null
            }

            if(jsonString != null) {
                val menu = try {
                    json.decodeFromString(RequestMenuModel.serializer().nullable, jsonString)
                } catch (e: Exception) {
                    null
                }
                // Lets ensure that if we are switching the language, we get the correct menu
                if(menu!= null) {
                   // Compares with the first locale of the current device list, e.g. a cached "en"
                   // menu while the device is set to "es" deletes the file and returns null,
                   // forcing a download.
                   if(!(menu.language == LocaleList.current.localeList[0].platformLocale.language)) {
                       // if the cached menu language does not agree then remove the file
                       val menuFileName =  context.resources.getString(R.string.request_menu_json)
                       context.deleteFile(menuFileName)
                   } else {
                       return menu
                   }
                }
            }
            // Reached when the file is missing, undecodable or in another language.
            null
        } else {
            // the menu version changed, so drop the cached file
            val menuFileName =  context.resources.getString(R.string.request_menu_json)
            context.deleteFile(menuFileName)
            null

        }
    }


    private suspend fun loadFromNetwork(firebaseMenuVersion:Int, localMenuVersion:Int): RequestMenuModel? {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.method = HttpMethod.Get
        val url = requestBuilder.url
        url.protocol = URLProtocol.HTTPS
        url.host = DynamicContent.getHost()
        // menu path for the current language
        url.encodedPath = context.getString(R.string.menu_environment, getLanguageCode())
        requestBuilder.header("Content-Type", ContentType.Application.Json)
        val response = network.requestWithTimeout(requestBuilder, timeoutMillis = 15000L, DefaultJson)
        val menuModel = response.body<String>()
        // A JSON null body returns null without caching; malformed JSON throws here.
        val menu = json.decodeFromString(RequestMenuModel.serializer().nullable, menuModel) ?: return null

        // Write the files out so we don't need to go getting from the network every time
        try {
            // The raw response text is stored, not a re-encoded model, and the cached file is
            // later decoded by loadFromFile with the same Json settings.
            val menuFileName =  context.resources.getString(R.string.request_menu_json)
            context.openFileOutput(menuFileName, Context.MODE_PRIVATE).use {
                it.write(menuModel.toByteArray())
            }
        } catch (e: Exception) {
            // a failed write only skips the cache
        }

        // The version is saved only after a successful decode, so a failed download keeps the old
        // version and the next call tries again.
        if(firebaseMenuVersion != localMenuVersion) {
            preferenceMgr.setSrmenuVersion(firebaseMenuVersion)
        }
        return menu
    }
}
