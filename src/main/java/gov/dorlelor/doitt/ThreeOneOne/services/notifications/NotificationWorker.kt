/*
 * Runs a WorkManager job that either registers this device's push token under a set of tags or
 * unregisters it from the hub, depending on the input flag. Both paths map success to
 * Result.success and failure to retry. Retries continue until runAttemptCount reaches
 * PushConfig.maxRunAttempts, and the outcome is then recorded as failed. NotificationTracker
 * records the attempt count with each final outcome.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.notifications

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import notifications.NotificationTracker
import push.PushConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Tasks
import errors.HubUnregistrar

class NotificationWorker(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    private val logTag = "PUSH:NotificationWorker"

    override fun doWork(): Result {

        return try {
            // A missing flag defaults to true, so a job started without input data unregisters.
            val unregister = inputData.getBoolean("do_unregister", true)
            // WorkManager counts from 0 on the first run and adds one per retry.
            val tries = runAttemptCount
            if (unregister)
                unregisterDevice(tries)
            else {
                val tags = (inputData.getStringArray(("tag_id")) ?: arrayOf())
                registerDevice(tags, tries)
            }
        } catch (ex: Exception) {
            // An exception thrown outside the inner handlers retries with no check against
            // maxRunAttempts.
            Result.retry()
        }

    }

    private fun registerDevice(tags: Array<String>, tries: Int): Result {
        val success = try {
            // Waits on this worker thread until the token task finishes; a failed task makes this
            // attempt a failure.
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            // A blank token counts as a failure, so it goes through the same retry path as an
            // exception.
            if (token.isBlank()) false else {
                PushConfig.registerTags(token, tags)
            }
        } catch (ex: Exception) { false }

        return if (success) {
            NotificationTracker.recordRegistration(tries, true)
            Result.success()
        } else if (tries < PushConfig.maxRunAttempts) Result.retry()
        else {
            // Crashlytics gets a non-fatal report only on final registration failure, not on
            // retries.
            FirebaseCrashlytics.getInstance().recordException(Throwable("$logTag: Device Registration FAILED ($tries) tags=${tags.joinToString()}"))
            NotificationTracker.recordRegistration(tries, false)
            Result.failure()
        }
    }

    companion object {
        /**
         * It sits in the companion object, so it can be called without a worker instance. The
         * caller supplies the attempt count.
         */
        fun unregisterDevice(tries: Int): Result {
            val success = try  {
                HubUnregistrar(PushConfig.azureHubName, PushConfig.azureHubConnectionString, PushConfig.appContext)
                    .unregister()
                true
            } catch (ex: Exception) { false }

            return if (success) {
                NotificationTracker.recordUnregistration(tries, true)
                Result.success()
            } else if (tries < PushConfig.maxRunAttempts) Result.retry()
            else {
                NotificationTracker.recordUnregistration(tries, false)
                Result.failure()
            }
        }
    }
}
