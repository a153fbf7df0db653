/*
 * Pairs a lookup input number with the LookupException recorded for it.
 */
package crm.lookup.model

import errors.LookupException

public data class LookupFailedRecord(
    val inputNumber: String,
    val exception: LookupException
)
