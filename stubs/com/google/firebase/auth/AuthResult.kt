// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served here): the result of a
// sign-in, holding the signed-in user.
package com.google.firebase.auth

/**
 * The real AuthResult is an interface; this class holds only the user.
 */
class AuthResult internal constructor(private val user: FirebaseUser) {
    fun getUser(): FirebaseUser = user
}
