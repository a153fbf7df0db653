/*
 * Defines complaint storage whose abstract methods subclasses implement. saveComplaint writes the
 * complaint record first, then each related collection that is present and non-empty, then the
 * contact, each through its own save method. The remaining abstract members cover counts, lookups,
 * flags, drafts and timestamps.
 */
package app.complaint

import kotlinx.coroutines.flow.Flow
import app.data.Complaint

abstract class ComplaintStore {
    open fun saveComplaint(
        complaint: Complaint,
        addresses: List<ComplaintAddress>?,
        fields: List<ComplaintField>?,
        attachments: List<ComplaintAttachment>?,
        contact: ComplaintContact?
    ) {
        // The record is written unconditionally, even when every related argument is null or
        // empty.
        saveComplaintRecord(complaint)
        // Copied into a new ArrayList because saveAddresses takes that type; a null or empty list
        // skips the call.
        val addressList = addresses?.toList()
        if (addressList?.isNotEmpty() == true) {
            saveAddresses(java.util.ArrayList(addressList))
        }
        // Null and empty field lists both skip saveFields, and the same holds for attachments
        // below.
        if (!fields.isNullOrEmpty()) {
            saveFields(fields)
        }
        if (!attachments.isNullOrEmpty()) {
            saveAttachments(attachments)
        }
        if (contact != null) {
            saveContact(contact)
        }
    }

    val codes: List<Int> = listOf(614110001, 614110002)

    abstract fun indexOfItem(index: Int, items: List<Int>): Int

    abstract fun countRecords(): Int

    abstract fun nextId(): Int

    abstract fun getFieldsDraft(): Flow<Int>

    abstract fun getAddresses(): java.util.ArrayList<ComplaintAttachment>

    abstract fun clearItems(list: java.util.ArrayList<*>)

    abstract fun countItems(codes: List<Int>): Int

    abstract fun findItemIndex(name: String): Int

    fun updateTimestamp(index: Int) {
        // Stamps the entry with the current wall-clock time in milliseconds and discards the Int
        // that updateTimestampById returns.
        updateTimestampById(index, System.currentTimeMillis())
    }

    abstract fun updateTimestampById(index: Int, timestamp: Long): Int

    abstract fun saveComplaintRecord(item: Complaint)

    abstract fun saveAddresses(items: java.util.ArrayList<ComplaintAddress>)

    abstract fun getItemState(itemCode: Int): Int

    abstract fun saveAttachments(items: List<ComplaintAttachment>)

    abstract fun getAttachmentsDraft(): Flow<Int>

    abstract fun updateFlag(index: Int, flag: Boolean): Int

    abstract fun loadItems(index: Int, pairs: List<Int>): java.util.ArrayList<Complaint>

    abstract fun saveFields(fields: List<ComplaintField>)

    abstract fun saveContact(item: ComplaintContact)

    companion object
}
