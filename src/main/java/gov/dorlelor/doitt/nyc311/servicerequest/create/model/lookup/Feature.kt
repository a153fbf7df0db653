package gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps one entry of the features array, whose attributes object may be JSON null.
 */
@Serializable
@SerialName("features")
data class Feature(
    var attributes: Attributes?
)
