package gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup

import kotlinx.serialization.Serializable

/**
 * Decodes the lookup reply's required features array into Feature objects.
 */
@Serializable
data class BuildingLookupResponse(
    var features: List<Feature>
)
