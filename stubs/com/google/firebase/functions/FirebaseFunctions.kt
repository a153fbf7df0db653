// Stand-in for com.google.firebase:firebase-functions (FirebaseFunctions), which no registry here
// serves. Callables are sent to the server whose address the system property "firebase.functions.url"
// names (e.g. http://127.0.0.1:5001/project/region): POST <url>/<name> with the callable protocol's
// body {"data": ...}; only the members the app calls are here.
package com.google.firebase.functions

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FirebaseFunctions private constructor() {
    internal val executor: ExecutorService = Executors.newCachedThreadPool()

    fun getHttpsCallable(name: String): HttpsCallableReference {
        // Firebase derives this address from the project; here a missing property throws.
        val base = System.getProperty(URL_PROPERTY)
            ?: throw IllegalStateException("No functions address: set the system property $URL_PROPERTY")
        return HttpsCallableReference(this, base.trimEnd('/') + "/" + name)
    }

    companion object {
        const val URL_PROPERTY = "firebase.functions.url"

        private val default by lazy { FirebaseFunctions() }

        @JvmStatic
        fun getInstance(): FirebaseFunctions = default
    }
}
