/*
 * Decodes a lookup attribute, mapping the JSON key VALUE_ into the nullable code.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("attributes")
data class Attributes(
    @SerialName("VALUE_")
    var code: String?
)
