/*
 * Flattened lookup result in which every field is optional. The secondary constructor converts a
 * decoded CrmLookupRecord by renaming its fields and turning its date strings into milliseconds
 * through DateParser.parseToMillis. It keeps only the FullAddress text of the address.
 */
package crm.lookup.model

import dates.DateParser

/**
 * The secondary constructor never sets trackingNumber or notesToCustomer, so they stay null, and
 * slaRemainingDays stays -1. A null or empty DateTimeSubmitted or ResolutionActionUpdatedDate
 * yields a null time without calling DateParser; for example, an empty DateTimeSubmitted gives a
 * null createdDateInMilliseconds. The Borough of the address is dropped.
 */
data class LookupRecord(
    val serviceRequestNumber: String? = null,
    val agency: String? = null,
    val complaintType: String? = null,
    val complaintDetails: String? = null,
    val additionalDetails: String? = null,
    val createdDateInMilliseconds: Long? = null,
    val resolutionDateInMilliseconds: Long? = null,
    val resolutionDescription: String? = null,
    val statusCode: Int? = null,
    val fullAddress: String? = null,
    val trackingNumber: String? = null,
    val slaRemainingDays: Int = -1,
    val notesToCustomer: String? = null
){

    // Empty date strings are treated as missing.
    constructor(record: CrmLookupRecord) : this(
        serviceRequestNumber = record.SRNumber,
        agency = record.Agency,
        complaintType = record.Problem,
        complaintDetails = record.ProblemDetails,
        additionalDetails = record.AdditionalDetails,
        createdDateInMilliseconds = record.DateTimeSubmitted?.takeIf { it.isNotEmpty() }?.let { DateParser.parseToMillis(it) },
        resolutionDateInMilliseconds =
        record.ResolutionActionUpdatedDate?.takeIf { it.isNotEmpty() }?.let { DateParser.parseToMillis(it) },
        resolutionDescription = record.ResolutionAction,
        statusCode = record.Status,
        fullAddress = record.Address?.FullAddress
    )
}
