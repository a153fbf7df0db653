package app.api

/**
 * A server-side update of one complaint, as merged by Complaint.applyUpdate; a null member means
 * the server sent no value for it.
 */
data class ComplaintUpdate(
    val status: Int? = null,
    val notesToCustomer: String? = null,
    val resolutionDescription: String? = null,
    val slaRemainingDays: Int = -1,
    val updateDate: Long? = null
)
