/*
 * Carries a response whose only required value is an HTTP status code. Its other fields are
 * mutable and default to null, false or UNSPECIFIED, except isConfirmation, which defaults to
 * true. @Parcelize generates its Parcel code, and @JvmOverloads gives Java callers overloads that
 * drop the trailing defaults.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import app.network.StatusCode

@Keep
@Parcelize
data class SrResponse @JvmOverloads constructor(
    @JvmField val httpStatusCode: Int,
    @JvmField var srNumber: String? = null,
    @JvmField var slaMessage: String? = null,
    @JvmField var createdDateInMillis: Long? = null,

    @JvmField var statusCode: StatusCode = StatusCode.UNSPECIFIED,
    @JvmField var formTile: String? = null,
    @JvmField var hideViewButton: Boolean = false,
    @JvmField var postMessage: String? = null,
    @JvmField var isConfirmation: Boolean = true
) : SuccessPayload, Parcelable
