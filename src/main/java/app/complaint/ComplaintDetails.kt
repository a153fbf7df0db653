/*
 * Bundles one complaint with its optional addresses, fields, attachments and contact, and offers
 * lookups over them.
 */
package app.complaint

import app.data.Complaint

data class ComplaintDetails(
    val complaint: Complaint,
    val addresses: List<ComplaintAddress?>?,
    val fields: java.util.ArrayList<ComplaintField>?,
    val attachments: java.util.ArrayList<ComplaintAttachment>?,
    val contact: ComplaintContact?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; it stays null when no
     * address is primary, so that search repeats on every call.
     */
    private var primaryAddress: ComplaintAddress? = null

    fun getPrimaryAddress(): ComplaintAddress? {
        if (primaryAddress == null) {
            primaryAddress = addresses?.firstOrNull { it?.isPrimary == true }
        }
        return primaryAddress
    }

    fun findFieldByName(name: String): ComplaintField? {
        // Matches nameId exactly and returns the first hit, or null when fields is null or nothing
        // matches.
        return fields?.find { it.nameId == name }
    }
}
