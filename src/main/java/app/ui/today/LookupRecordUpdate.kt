package app.ui.today

import app.api.ComplaintUpdate
import crm.lookup.model.LookupRecord

/**
 * The part of a looked-up record a stored complaint takes over: its status, notes, resolution,
 * remaining SLA days and the resolution date as the update date.
 */
fun LookupRecord.toComplaintUpdate(): ComplaintUpdate = ComplaintUpdate(
    status = statusCode,
    notesToCustomer = notesToCustomer,
    resolutionDescription = resolutionDescription,
    slaRemainingDays = slaRemainingDays,
    updateDate = resolutionDateInMilliseconds,
)
