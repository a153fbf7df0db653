// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served here): an anonymous
// user with its uid. getIdToken makes an unsigned JWT (alg "none") for this uid, issued now and valid
// one hour, and reuses it until it is within five minutes of expiry or a refresh is forced.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.util.concurrent.Executor

class FirebaseUser internal constructor(private val uid: String, private val executor: Executor) {
    @Volatile
    private var token: GetTokenResult? = null

    fun getUid(): String = uid

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.call(executor) {
        val now = System.currentTimeMillis() / 1000
        val current = token
        if (!forceRefresh && current != null && current.getExpirationTimestamp() - now > 300) {
            current
        } else {
            GetTokenResult(makeToken(now), now + 3600).also { token = it }
        }
    }

    private fun makeToken(issuedAt: Long): String {
        val header = mapOf("alg" to "none", "typ" to "JWT")
        // Real id tokens are signed with RS256 and also carry iss and aud for the project.
        val claims = mapOf(
            "sub" to uid,
            "user_id" to uid,
            "iat" to issuedAt,
            "auth_time" to issuedAt,
            "exp" to issuedAt + 3600,
            "firebase" to mapOf("sign_in_provider" to "anonymous", "identities" to emptyMap<String, Any>()),
        )
        return encode(header) + "." + encode(claims) + "."
    }

    private fun encode(part: Map<String, Any>): String =
        Base64.encodeToString(Gson().toJson(part).toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
