// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served here): anonymous
// sign-in only. Signing in makes a user with a fresh random uid (kept for the process) and completes
// the task on a background thread, as the real sign-in completes off the caller's thread; the user's
// id token is made for that uid by FirebaseUser.getIdToken. Only the members the app calls are here.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FirebaseAuth private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "firebase-auth").apply { isDaemon = true }
    }

    @Volatile
    private var user: FirebaseUser? = null

    /** The signed-in user, or null before the first sign-in. */
    fun getCurrentUser(): FirebaseUser? = user

    /**
     * Signs in as an anonymous user: an already signed-in user is kept, as the real call does,
     * otherwise a new one is made with a random 28-character uid.
     */
    fun signInAnonymously(): Task<AuthResult> = Tasks.call(executor) {
        val signedIn = synchronized(this) {
            user ?: FirebaseUser(newUid(), executor).also { user = it }
        }
        AuthResult(signedIn)
    }

    private fun newUid(): String {
        // Firebase uids are 28 characters of letters and digits.
        val hex = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        return hex.substring(0, 28)
    }

    companion object {
        private val default by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = default
    }
}
