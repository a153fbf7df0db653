// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth, not served here): an id token
// with its expiry time (seconds since the epoch).
package com.google.firebase.auth

class GetTokenResult internal constructor(
    private val token: String,
    private val expirationTimestamp: Long,
) {
    fun getToken(): String = token

    fun getExpirationTimestamp(): Long = expirationTimestamp
}
