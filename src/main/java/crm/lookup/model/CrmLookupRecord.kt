/*
 * Describes one service-request entry as kotlinx.serialization decodes it, with each JSON key
 * named by its SerialName.
 */
package crm.lookup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SRNumber, Agency, Problem and Status have no default, so decoding fails if any of them is
 * absent. The other fields fall back to null when missing, and SLARemainingDays falls back to -1.
 */
@Serializable
public data class CrmLookupRecord(
    @SerialName("SRNumber")
    val SRNumber: String,
    @SerialName("Agency")
    val Agency: String,
    @SerialName("Problem")
    val Problem: String,
    @SerialName("ProblemDetails")
    val ProblemDetails: String? = null,
    @SerialName("AdditionalDetails")
    val AdditionalDetails: String? = null,
    @SerialName("ResolutionActionUpdatedDate")
    val ResolutionActionUpdatedDate: String? = null,
    @SerialName("Status")
    val Status: Int,
    @SerialName("DateTimeSubmitted")
    val DateTimeSubmitted: String? = null,
    @SerialName("ResolutionAction")
    val ResolutionAction: String? = null,
    @SerialName("SLARemainingDays")
    val SLARemainingDays: Int = -1,
    @SerialName("Address")
    val Address: CrmLookupAddress? = null

)
