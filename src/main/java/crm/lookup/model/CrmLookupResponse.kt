/*
 * Top-level lookup reply; the required SRResponses key holds the list of decoded records.
 */
package crm.lookup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CrmLookupResponse(
    @SerialName("SRResponses")
    val SRResponses: List<CrmLookupRecord>
)
