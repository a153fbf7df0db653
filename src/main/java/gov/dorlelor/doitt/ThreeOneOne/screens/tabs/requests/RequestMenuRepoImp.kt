package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import A.t0_2
import A.w0_2
import B1.m0_2
import O7.d_2
import T7.K_2
import T7.e_2
import T7.w_2
import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.DynamicContent
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import app.text.LocaleUtils
import net.Networking
import prefs.PreferenceManager

class RequestMenuRepoImp @Inject constructor(
    val context: Context,
    private val network: Networking,
    private val preferenceMgr: PreferenceManager,
):RequestMenuRepo {

    /**
     * Tolerant parsing keeps an older app reading a menu file whose schema gained fields or
     * loosened quoting.
     */
    private val json : Json by lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }
    }

    /**
     * Only a cached file whose version matches the given one and whose language matches the
     * current locale is reused; otherwise the network is tried.
     */
    override suspend fun loadMenu(firebaseMenuVersion: Int): RequestMenuModel {
        val localMenuVersion = preferenceMgr.getMenuVersion()

        val cachedMenu = loadFromFile(firebaseMenuVersion, localMenuVersion)
        if(cachedMenu != null) return cachedMenu

        val networkMenu = loadFromNetwork(firebaseMenuVersion, localMenuVersion)
        if(networkMenu != null) return networkMenu

        // Reached only when the cache misses and the network body decodes to null.
        throw Exception("Not found")
    }

    /**
     * Any difference, higher or lower, counts as needing a reload.
     */
    override fun shouldReloadMenu(firebaseMenuVersion: Int): Boolean {
        return preferenceMgr.getMenuVersion() != firebaseMenuVersion
    }

    private fun loadFromFile(firebaseMenuVersion:Int, localMenuVersion:Int): RequestMenuModel? {
        return if(firebaseMenuVersion == localMenuVersion) {
            val jsonString = try {
                val menuFileName =  context.resources.getString(R.string.request_menu_json)
                context.openFileInput(menuFileName).bufferedReader().readText()
            } catch (e: Exception) {
                null
            }

            if(jsonString != null) {
                // The file holds the raw server body, so it is decoded the same way as a network
                // response.
                val menu =   json.decodeFromString(RequestMenuModel.serializer().nullable, jsonString)
                // Lets ensure that if we are switching the language, we get the correct menu
                if(menu!= null) {
                   // A stale-language file is deleted so the network load that follows overwrites
                   // it.
                   if(!(menu.language == W0.c_2.a.a().a[0].a.language)) {
                       // if the cached menu language does not agree then remove the file
                       val menuFileName =  context.resources.getString(R.string.request_menu_json)
                       context.deleteFile(menuFileName)
                   } else {
                       return menu
                   }
                }
            }
            // Unreadable file or null decode falls through to the network.
            null
        } else {
            // the menu version changed, so drop the cached file
            val menuFileName =  context.resources.getString(R.string.request_menu_json)
            context.deleteFile(menuFileName)
            null

        }
    }


    private suspend fun loadFromNetwork(firebaseMenuVersion:Int, localMenuVersion:Int): RequestMenuModel? {
        val requestBuilder = d_2()
        requestBuilder.b(w_2.b)
        val url = requestBuilder.a
        url.d(K_2.d)
        url.c(DynamicContent.host)
        // menu path for the current language
        w0_2.Q(url, context.getString(R.string.menu_environment, LocaleUtils.getLanguageCode()))
        m0_2.u(requestBuilder, "Content-Type", e_2.a_2.a)
        // Fifteen second timeout; a failure here propagates out of loadMenu rather than returning
        // null.
        val response = network.send(requestBuilder, timeoutMillis = 15000L, X7.c_2.a_5)
        val responseType = typeOf<String>()
        val menuModel = response.a().a(t0_2.V(String::class, responseType, responseType.javaType)) as String
        // The raw string, not the decoded model, is cached so the file keeps fields this parser
        // ignores.
        val menu = json.decodeFromString(RequestMenuModel.serializer().nullable, menuModel) ?: return null

        // Write the files out so we don't need to go getting from the network every time
        try {
            val menuFileName =  context.resources.getString(R.string.request_menu_json)
            // MODE_PRIVATE truncates any previous file before writing.
            context.openFileOutput(menuFileName, Context.MODE_PRIVATE).use {
                it.write(menuModel.toByteArray())
            }
        } catch (e: Exception) {
            // a failed write only skips the cache
        }

        // The version is saved only after a successful decode, so a failed download leaves the
        // next launch still reloading.
        if(firebaseMenuVersion != localMenuVersion) {
            preferenceMgr.setMenuVersion(firebaseMenuVersion)
        }
        return menu
    }
}
