/*
 * Stores complaints through the request DAO, optionally saves the contact as the user profile,
 * checks emergency status and submits service requests with a bearer header from an anonymous
 * Firebase sign-in. Each network call builds a new ServiceRequestClient configured by
 * ServiceConfigurator. submitRequest maps the reply into an SrResponse, and its finally block
 * reports the outcome to CreateServiceRequestEvents for success and failure alike. On API levels
 * above 30 a failure also vibrates the device and is recorded to Crashlytics before the exception
 * is rethrown.
 */
package app.servicerequest

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager
import app.complaint.ComplaintAddress
import app.complaint.ComplaintAttachment
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import app.data.Complaint
import app.data.DatabaseHolder
import app.network.StatusCode.SUCCESS
import app.profile.UserProfile
import app.servicerequest2.ServiceRequestClient
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.network.ApmiToken
import gov.dorlelor.doitt.ThreeOneOne.network.models.SrResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.client.FirebaseTokenFetcher
import prefs.PreferenceManager2
import kotlin.coroutines.suspendCoroutine

class CreateServiceRequestRepoImp(
    val appContext: Application,
    val database: DatabaseHolder,
    val preferenceMgr: PreferenceManager2,
    private val dispatcher: CoroutineScope?
) : FormRepository {

    /**
     * Signs in anonymously and builds the authorization headers from the resulting token.
     * @return A [Map] containing headers, or null when no token was obtained.
     */
    private suspend fun getAuthHeaders(): Map<String, String>? {
        // Suspends until FirebaseTokenFetcher resumes the continuation; the fetcher receives the
        // continuation together with the scope passed to this class, which may be null.
        val token = suspendCoroutine<ApmiToken?> { continuation ->
            FirebaseAuth.getInstance().signInAnonymously().continueWith(FirebaseTokenFetcher<AuthResult, Any>(continuation, dispatcher))
        }
        // With no token the result is null, and submitRequest passes that null on to sendRequest
        // unchanged.
        return token?.let { mapOf("Authorization" to it.getBearer()) }
    }

    private fun cacheComplaint(contactDetails: ComplaintContact) {
        // The profile is written only when first name, last name and email are all present; a
        // missing phone is stored as an empty string.
        if (contactDetails.firstName == null
            || contactDetails.lastName == null
            || contactDetails.email == null) return
        val(firstName, lastName, email) = listOf(contactDetails.firstName, contactDetails.lastName, contactDetails.email)
        val phone = contactDetails.phone ?: ""
        val profile = UserProfile(firstName, lastName, phone, email)
        preferenceMgr.writeUserProfile(profile)

    }

    /**
     * The 10,000 ms limit covers the whole IO block, so a slow verifyEmergencyStatus call ends in
     * a timeout cancellation rather than a result.
     */
    override suspend fun fetchEmergencyStatus(request: Request, params: Map<String, String>?) =
        withTimeout(10000L) {
            withContext(Dispatchers.IO) {
                val client = ServiceRequestClient(ServiceConfigurator(appContext))
                client.verifyEmergencyStatus(request, params)
            }
    }

    override fun getUserProfile(): UserProfile = preferenceMgr.readUserProfile()

    override fun recordComplaint(
        complaint: Complaint,
        address: ComplaintAddress,
        attachments: List<ComplaintAttachment>,
        fields: ArrayList<ComplaintField>,
        contact: ComplaintContact?,
        cache: Boolean
    ) {
        // A single address is wrapped in a list so single and batch saves share one DAO call.
        database.database.requestDao().saveComplaint(complaint, listOf(address), fields, attachments, contact)
        // The profile cache is updated only when the caller asks for it and a contact exists.
        if (cache && contact != null) cacheComplaint(contact)
    }

    override fun recordComplaintBatch(
        complaint: Complaint,
        addresses: ArrayList<ComplaintAddress>,
        attachments: ArrayList<ComplaintAttachment>,
        fields: ArrayList<ComplaintField>,
        contact: ComplaintContact?,
        cache: Boolean
    ) {
        database.database.requestDao().saveComplaint(complaint, addresses, fields, attachments, contact)
        if (cache && contact != null) cacheComplaint(contact)
    }

    override suspend fun submitRequest(request: Request, screenName: String): SrResponse {
        // Reported once in finally, with the outcome of the submission.
        var submitted = false
        try {
            val client = ServiceRequestClient(ServiceConfigurator(appContext))
            val headers= getAuthHeaders()
            val response = client.sendRequest(request, headers)
            // Set only after sendRequest returns, so an exception from sign-in, header building or
            // sending is reported as Failure.
            submitted = true
            // The created time is the device clock at the moment the reply is received, not a
            // server value.
            return SrResponse(200).apply {
                statusCode = SUCCESS
                srNumber = response.SRNumber
                slaMessage = response.SLALanguage
                createdDateInMillis = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // VibratorManager exists only from API 31, so on older devices the exception is
            // rethrown without vibration or a Crashlytics record.
            if (Build.VERSION.SDK_INT > 30) {
                val vibratorManager = appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val vibrator = vibratorManager.getDefaultVibrator()
                // Waveform: 0 ms delay, 100 ms on, 100 ms off, 100 ms on; -1 plays it once without
                // repeating.
                vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 100, 100, 100), -1))
                FirebaseCrashlytics.getInstance().recordException(Exception("Create Service Failed", e))
            }
            // The original exception reaches the caller; the finally block still runs first.
            throw e
        } finally {
            // The request's simple class name becomes the "Request" attribute and screenName
            // becomes "Form".
            CreateServiceRequestEvents.SubmissionEvents.trackSubmission(
                request::class.java.simpleName,
                screenName,
                submitted
            )
        }
    }
}
