/*
 * Serializable envelope holding id, status and input strings plus an AddressData list read from
 * the JSON "results" array.
 */
package gov.dorlelor.doitt.nyc311.address.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressResponse (
    val id: String,
    val status: String,
    val input: String,
    @SerialName("results")
    val addressData: List<AddressData>,
)
