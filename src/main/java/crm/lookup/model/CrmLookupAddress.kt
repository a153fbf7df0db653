/*
 * Serializable address of a lookup record; both fields must be present when decoding.
 */
package crm.lookup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CrmLookupAddress(
    @SerialName("Borough")
    val Borough: String,
    @SerialName("FullAddress")
    val FullAddress: String
)
