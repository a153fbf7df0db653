package model

import crm.lookup.model.LookupFailedRecord
import crm.lookup.model.LookupRecord

/** The answer of one lookup: the records found and the numbers that were not. */
data class LookupResult(
    val records: List<LookupRecord>,
    val failures: List<LookupFailedRecord>,
)
