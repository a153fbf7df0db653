package gov.dorlelor.doitt.nyc311.servicerequest.create.model.lookup

/**
 * Plain holder for a building program, where url and phone may be null.
 */
data class BuildingProgramModel(
    var id: String,
    var name: String,
    var message: String,
    var url: String?,
    var phone: String?,
)
