/*
 * Serializable pair of a request string and the NycAddress read from its JSON "response" field.
 */
package gov.dorlelor.doitt.nyc311.address.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressData(
    val request: String,
    @SerialName("response")
    val address: NycAddress,
)
