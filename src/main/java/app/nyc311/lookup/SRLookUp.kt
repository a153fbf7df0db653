/*
 * Holds one service-request lookup record whose fields are all nullable except complaintUnread,
 * and turns it into the app's Complaint model plus optional address and problem-detail records.
 * resolveComplaintType reduces the free-form titleId to a canonical title, and toServiceRequest
 * derives the icon, agency and SLA label from that title. hasLicensePlates splits the
 * abandoned-vehicle case into its two variants. buildAddress stands alone, while
 * buildProblemDetails needs a Complaint, such as the one toServiceRequest returns, to reuse its
 * srNumber.
 */
package app.nyc311.lookup

import app.complaint.AddressType
import app.complaint.ComplaintAddress
import app.complaint.ComplaintField
import app.data.Complaint
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request

/**
 * Plain value holder: every derived value is computed on demand from these fields, so equal
 * records always produce equal Complaints, addresses and details.
 */
data class SRLookUp(
    val trackingNumber: String?,
    val serviceRequestNumber: String?,
    val status: String?,
    val complaintType: String?,
    val createdDateInMillis: Long?,
    val incidentAddress: String?,
    val apartmentNumber: String?,
    val notesToCustomer: String?,
    val resolutionDescription: String?,
    val resolutionUpdatedOnDateInMillis: Long?,
    val responseCode: Int?,
    val titleId: String?,
    val iconID: String?,
    val complaintDescription: String?,
    val complaintUnread: Int
) {

    /**
     * Lowercases titleId before matching, so "SR_TITLE_NOISE" and "Noise" both yield "Noise".
     * Several aliases share one canonical title, for example "vehicle with plates" and "vehicle
     * without plates" both become "Abandoned Vehicle". An unmatched titleId is returned with its
     * original casing, and a null titleId gives "Unknown". Every later mapping compares against
     * these exact canonical strings, so renaming a result here means changing the matching labels
     * in toServiceRequest and buildProblemDetails.
     */
    fun resolveComplaintType(): String {
        return when (titleId?.lowercase()) {
            "food establishment complaint", "eatery", "sr_title_restaurant", "food complaint" -> "Food Establishment Complaint"
            "pothole", "street pothole", "sr_title_street_pothole" -> "Pothole"
            "park condition", "parks and recreation", "sr_title_parks_recreation" -> "Park Condition"
            "noise", "sr_title_noise" -> "Noise"
            "panhandling", "sr_title_panhandling" -> "Panhandling"
            "homeless assistance", "sr_title_homeless_assistance" -> "Homeless Assistance"
            "homeless encampment", "sr_title_homeless_encampment" -> "Homeless Encampment"
            "heat or hot water", "sr_title_heat_hot_water" -> "Heat or Hot Water"
            "hot water" -> "Hot Water"
            "driver complaint", "sr_title_taxi_complaint", "taxi driver" -> "Driver Complaint"
            "illegal parking", "sr_title_illegal_parking" -> "Illegal Parking"
            "blocked driveway", "sr_title_blocked_driveway" -> "Blocked Driveway"
            "broken sidewalk", "sr_title_side_walk", "sidewalk" -> "Broken Sidewalk"
            "street light", "sr_title_street_light" -> "Street Light"
            "sr_title_abandoned_vehicle", "vehicle without plates", "sr_title_abandoned_vehicle_no_plates" -> "Abandoned Vehicle"
            "vehicle with plates", "sr_title_abandoned_vehicle_with_plates" -> "Abandoned Vehicle"
            "illegal dumping", "sr_title_illegal_dumping" -> "Illegal Dumping"
            "dirty condition", "sr_title_dirty_condition" -> "Dirty Condition"
            "dirty sidewalk", "sr_title_dirty_sidewalk" -> "Dirty Sidewalk"
            "rat or mouse condition", "sr_title_rat_condition", "rat condition" -> "Rat or Mouse Condition"
            "lost property", "taxi lost property", "item lost-taxi", "sr_title_taxi_lost_property" -> "Lost Property"
            "city vehicle or permit", "city vehicles or permits", "city vehicles/permits", "city vehicle/permit", "sr_title_placard_complaint" -> "City Vehicle/Permit"
            "damaged tree", "sr_title_damaged_tree" -> "Damaged Tree"
            "new tree", "sr_title_new_tree" -> "New Tree"
            "street sign", "sr_title_street_sign" -> "Street Sign"
            "parking meter", "sr_title_parking_meter" -> "Parking Meter"
            "building graffiti", "graffiti", "sr_title_building_graffiti" -> "Building Graffiti"
            "snow/ice on street", "sr_title_ice_snow_roadway" -> "Snow/Ice on Street"
            "snow/ice on sidewalk", "sr_title_ice_snow_sidewalk" -> "Snow/Ice on Sidewalk"
            "fire hydrant", "sr_title_fire_hydrant" -> "Fire Hydrant"
            else -> titleId ?: "Unknown"
        }
    }

    /**
     * True only for the three listed ids after lowercasing, so the plain
     * "sr_title_abandoned_vehicle" counts as having plates. "vehicle without plates" and
     * "sr_title_abandoned_vehicle_no_plates" give false. A null titleId gives false, because null
     * is not in the list.
     */
    fun hasLicensePlates(): Boolean {
        return titleId?.lowercase() in listOf(
            "sr_title_abandoned_vehicle_with_plates",
            "sr_title_abandoned_vehicle",
            "vehicle with plates"
        )
    }

    /**
     * Returns null only when both numbers are missing; a missing created date throws instead of
     * returning null, and a missing resolution-updated date falls back to the created date.
     */
    fun toServiceRequest(): app.data.Complaint? {
        // The service request number wins over the tracking number; the tracking number is used
        // only when the request number is null.
        val srNumber = serviceRequestNumber ?: trackingNumber
        val createdDate = createdDateInMillis!!
        // The icon, agency and SLA lookups below all match on this canonical title, not on the raw
        // titleId.
        val iconId = this.resolveComplaintType()
        // Any title without an entry, including an unmatched raw titleId passed through, falls
        // back to "Sr311". That fallback also decides the read flag set further down.
        val iconResource = when (iconId) {
            "Food Establishment Complaint" -> "SrNorriBex"
            "Pothole" -> "SrPothole"
            "Park Condition" -> "SrPark"
            "Noise" -> "SrNoise"
            "Panhandling" -> "SrPanhandling"
            "Homeless Assistance" -> "SrHomelessAssistance"
            "Homeless Encampment" -> "SrEncampment"
            "Heat or Hot Water" -> "SrHeatHotWater"
            "Driver Complaint" -> "SrDriverComplaint"
            "Illegal Parking" -> "SrZendaVex"
            "Blocked Driveway" -> "SrBlockedDriveway"
            "Broken Sidewalk" -> "SrBrokenSidewalk"
            "Street Light" -> "SrStreetLight"
            "Abandoned Vehicle" -> "SrAbandonedVehicle"
            "Illegal Dumping" -> "SrZenreDex"
            "Dirty Condition" -> "SrDirtyStreet"
            "Dirty Sidewalk" -> "SrDirtySidewalk"
            "Rat or Mouse Condition" -> "SrRatsOrMice"
            "Lost Property" -> "SrLostProperty"
            "Street Sign" -> "SrDorlaTia"
            "Damaged Tree" -> "SrDamageTree"
            "Building Graffiti" -> "SrGraffiti"
            "New Tree" -> "SrNewTree"
            "Parking Meter" -> "SrParkingMeter"
            "City Vehicle/Permit" -> "SrZendaVex"
            "Fire Hydrant" -> "SrFireHydrant"
            "Snow/Ice on Street" -> "SrIcyStreet"
            "Snow/Ice on Sidewalk" -> "SrIcySidewalk"
            "Hot Water" -> "SrHeatHotWater"
            else -> "Sr311"
        }
        if (srNumber == null) {
            return null
        } else {
            // Because resolveComplaintType passes unmatched titles through unchanged, a raw
            // titleId such as "Dead Animal" can reach these branches when its case matches
            // exactly. Titles with no branch leave agency null.
            val agency = when (iconId) {
                "Heat or Hot Water", "Hot Water" -> Request.Agency.HPD.toString()
                "Building Graffiti", "Illegal Dumping",
                    "Vehicle without Plates", "Dead Animal", "Missed Collection",
                    "Sanitation Worker or Vehicle Complaint", "Dirty Condition",
                    "Dirty Sidewalk", "Snow/Ice on Street" -> Request.Agency.DSNY.toString()
                "Snow/Ice on Sidewalk" -> Request.Agency.DSNY.toString()
                "Homeless Assistance" -> Request.Agency.DHS.toString()
                "Abandoned Vehicle" ->
                    (if (hasLicensePlates()) Request.Agency.NYPD else Request.Agency.DSNY).toString()
                "Food Establishment Complaint", "Rat or Mouse Condition" ->
                    Request.Agency.DOHMH.toString()
                "Driver Complaint", "Taxi Compliment", "Taxi Licensee Complaint",
                    "Lost Property", "For Hire Vehicle Complaint" ->
                    Request.Agency.TLC.toString()
                "Street Light", "Ferry Complaint", "Broken Sidewalk", "Pothole",
                    "Parking Meter", "Street Sign" -> Request.Agency.DOT.toString()
                "New Tree", "Damaged Tree", "Park Condition" ->
                    Request.Agency.DPR.toString()
                "Noise", "Illegal Parking", "Panhandling", "Noise - Residential",
                    "Homeless Encampment", "City Vehicle/Permit", "Vehicle with Plates",
                    "Blocked Driveway" -> Request.Agency.NYPD.toString()
                "Fire Hydrant" -> Request.Agency.DEP.toString()
                else -> null
            }
            // Each case gets a fixed request label, and unlisted titles give null. Both "Heat or
            // Hot Water" and "Hot Water" share one label.
            val slaExpiration = when (iconId) {
                "Food Establishment Complaint" -> "NorriBexRequest"
                "Driver Complaint" -> "TaxiDriverRequest"
                "Noise" -> "NoiseRequest"
                "Street Sign" -> "DorlaTiaRequest"
                "Broken Sidewalk" -> "BrokenSidewalkRequest"
                "Park Condition" -> "ParkRequest"
                "Abandoned Vehicle" -> {
                    // Same plate test as the agency choice, so a record routed to NYPD always gets
                    // the plates label, and one routed to DSNY gets the no-plates label.
                    if (hasLicensePlates()) {
                        "AbandonedVehiclePlatesRequest"
                    } else {
                        "AbandonedVehicleNoPlatesRequest"
                    }
                }
                "Illegal Dumping" -> "ZenreDexRequest"
                "Dirty Sidewalk" -> "DirtySidewalkRequest"
                "Homeless Assistance" -> "HomelessAssistanceRequest"
                "Homeless Encampment" -> "HomelessEncampmentRequest"
                "Lost Property" -> "LostPropertyNoMedallionRequest"
                "Heat or Hot Water" -> "HeatAndHotWaterRequest"
                "Hot Water" -> "HeatAndHotWaterRequest"
                "Rat or Mouse Condition" -> "RodentConditionRequest"
                "Parking Meter" -> "ParkingMeterRequest"
                "Panhandling" -> "PanhandlingRequest"
                "City Vehicle/Permit" -> "PlacardParkingRequest"
                "Blocked Driveway" -> "BlockedDrivewayRequest"
                "Illegal Parking" -> "ZendaVexRequest"
                "New Tree" -> "NewTreeRequest"
                "Damaged Tree" -> "CallaRelRequest"
                "Snow/Ice on Street" -> "SnowOnStreetRequest"
                "Snow/Ice on Sidewalk" -> "LanmeTecRequest"
                "Fire Hydrant" -> "FireHydrantRequest"
                else -> null
            }
            // The updated date falls back to the created date when no resolution date exists. read
            // is true for every title with its own icon, and only a complaintUnread of exactly 1
            // marks the record unread; 0, 2 or negative values all give false.
            return app.data.Complaint(
                srNumber,
                agency,
                slaExpiration,
                description = complaintDescription,
                type = iconId,
                descriptionBoroughInfo = complaintType,
                iconId = iconResource,
                createdDate = createdDate,
                updatedDate = resolutionUpdatedOnDateInMillis ?: createdDate,
                resolution = resolutionDescription,
                notesToCustomer = notesToCustomer,
                read = iconResource != "Sr311",
                unread = complaintUnread == 1
            ).apply {
                // status is set after construction inside apply. The text is lowercased, so
                // "Closed" and "closed" both give 614110003. Null or unrecognized text gives 0.
                status =
                    when (this@SRLookUp.status?.lowercase()) {
                        "open" -> 614110001
                        "in progress" -> 614110002
                        "closed" -> 614110003
                        "cancelled" -> 614110000
                        else -> 0
                    }
            }
        }
    }

    /**
     * Returns an address only when the service request number and the incident address are both
     * non-null and not blank. Unlike toServiceRequest, it does not fall back to the tracking
     * number, so a record with only a tracking number gets a Complaint but no address.
     */
    fun buildAddress(): ComplaintAddress? {
        val complaintNumber = serviceRequestNumber
        if (complaintNumber != null &&
            !complaintNumber.isBlank() &&
            incidentAddress != null &&
            !incidentAddress.isBlank()
        ) {
            // The incident address text goes into line1 unchanged, with the type always set to
            // ADDRESS.
            return ComplaintAddress(
                complaintNumber,
                AddressType.ADDRESS,
                line1 = incidentAddress,
                city = this.apartmentNumber
            )
        } else return null
    }

    /**
     * Emits at most one field, and only for the two titles that carry a fixed detail text. For
     * example, a titleId of "vehicle without plates" resolves to "Abandoned Vehicle", and
     * hasLicensePlates is false, so the detail is "Without License Plate".
     */
    fun buildProblemDetails(serviceRequest: app.data.Complaint): List<ComplaintField>? {
        var problemDetailString: String? = null
        val addressLine1 = this.resolveComplaintType()
        if (addressLine1 == "Abandoned Vehicle") {
            problemDetailString = if (this.hasLicensePlates()) {
                "With License Plate"
            } else {
                "Without License Plate"
            }
        } else if (addressLine1 == "City Vehicle/Permit") {
            problemDetailString = "Parking Permit Improper Use"
        }
        // The field is keyed by the passed Complaint's srNumber rather than this record's own
        // numbers. Any other title returns null rather than an empty list, so callers must handle
        // null.
        return if (problemDetailString != null) {
            listOf(
                ComplaintField(
                    serviceRequest.srNumber,
                    "field_problem_details",
                    problemDetailString
                )
            )
        } else {
            null
        }
    }

    companion object
}
