/*
 * Fetches an APIM token through two chained Play services task steps and hands it to a suspended
 * coroutine. FirebaseTokenFetcher runs after a sign-in task: on success it calls the getAPIMToken
 * callable function and chains ApimTokenParser onto it; on failure it records the error to
 * Crashlytics and resumes the coroutine with null. ApimTokenParser parses the callable's result
 * with Gson and resumes the coroutine with the token, or with null after recording any failure.
 */
package network.client

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.gson.Gson

import gov.dorlelor.doitt.ThreeOneOne.network.ApmiToken

import java.util.HashMap

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope

class FirebaseTokenFetcher<TResult, TContinuationResult> (
    private val continuation: kotlin.coroutines.Continuation<ApmiToken?>,
    private val scope: CoroutineScope?,
): Continuation<TResult, Any> {

    override fun then(authResult: Task<TResult>): Any {
        return if (authResult.isSuccessful) {
            // The callable is sent an empty map as its argument.
            val data: MutableMap<String, Any> = HashMap()
            FirebaseFunctions.getInstance()
                .getHttpsCallable("getAPIMToken").call(data)
                .continueWith(ApimTokenParser(continuation, scope))
        } else {
            val e = authResult.exception
            FirebaseCrashlytics.getInstance().recordException(Exception("Failed to sign-in anonymously to Firebase Auth.", e))
            // The coroutine resumes normally with null, so the caller sees a failed sign-in as a
            // missing token rather than a thrown exception.
            continuation.resumeWith(Result.success(null))
            return Unit
        }
    }

    class ApimTokenParser(
        private val continuation: kotlin.coroutines.Continuation<ApmiToken?>,
        scope: CoroutineScope?,
        ): Continuation<HttpsCallableResult, Unit> {

        override fun then(tokenResult: Task<HttpsCallableResult>) {
            var apimToken: ApmiToken? = null
            if (tokenResult.isSuccessful) {
                val result: HttpsCallableResult = tokenResult.result
                try {
                    // The callable's data is turned into a string and parsed as JSON; any parse
                    // failure is caught below and gives null.
                    val apimTokenString = result.data.toString()

                    apimToken = Gson().fromJson(apimTokenString, ApmiToken::class.java)
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Failed to retrieve APIM Token.", exception))
                    apimToken = null
                }
            } else {
                val exception = tokenResult.exception
                FirebaseCrashlytics.getInstance().recordException(Exception("Failed to retrieve APIM Token.", exception))
                apimToken = null
            }

            // Every path through this method reaches this one resume.
            continuation.resume(apimToken)
        }
    }
}
