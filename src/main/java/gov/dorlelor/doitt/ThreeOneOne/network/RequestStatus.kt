package gov.dorlelor.doitt.ThreeOneOne.network

import androidx.annotation.Keep
import gov.dorlelor.doitt.ThreeOneOne.network.models.SuccessPayload
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request

/**
 * Unlike FormRequestStatus, these states are not Parcelable, so they cannot be saved into a Bundle
 * as they stand.
 */
@Keep
sealed class RequestStatus() {

    /**
     * The default state of a request before any loading has begun.
     */
    data class IdleStatus(val state: Boolean = true) : RequestStatus()

    /**
     * This class represents that condition where a request is loading.
     */
    data class LoadingStatus(val state: Boolean = true) : RequestStatus()

    /**
     * This class represents the broad condition where a request has succeeded. It may carry the
     * [SuccessPayload] of the response.
     */
    data class SuccessStatus(
        val hasResult: Boolean = true,
        val data: SuccessPayload? = null,
    ) : RequestStatus()

    /**
     * This class represents that broad condition where there has been an exception while handling
     * a [Request].
     */
    data class ErrorStatus(
        val exception: Exception,
        val request: Request? = null,
    ) : RequestStatus()
}
