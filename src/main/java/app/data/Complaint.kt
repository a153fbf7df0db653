package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.api.ComplaintUpdate
import app.text.formatWithPattern
import app.text.unescapeHtml
import java.util.Calendar
import java.util.Date

@Entity
class Complaint(
    @PrimaryKey(autoGenerate = true) val complaintId: Int,
    @ColumnInfo(index = true) val srNumber: String,
    val agency: String?,
    val requestId: String?,
    var problem: String?,
    val title: String?,
    var description: String?,
    val iconId: String?,
    val createDate: Long,
    var updateDate: Long,
    var resolutionDescription: String?,
    var notesToCustomer: String?,
    var slaRemainingDays: Int,
    val isLocal: Boolean,
    var unread: Boolean,
    var favorite: Boolean,
    val softDelete: Long
) {

    /**
     * Not stored by Room, so it is false again on every load.
     */
    @Ignore
    var pending: Boolean = false

    companion object {

        const val STATUS_CLOSED = 614110000
        const val STATUS_OPEN = 614110001
        const val STATUS_ON_HOLD = 614110002
        const val STATUS_COMPLETED = 614110003

    }

    /**
     * Creates an unsaved row: id 0 lets Room assign one on insert, favorite starts false and
     * softDelete 0.
     */
    @Ignore
    constructor(
        srNumber: String,
        agency: String?,
        requestId: String? = null,
        problem: String?,
        title: String?,
        description: String? = null,
        iconId: String?,
        createDate: Long,
        updateDate: Long = 0L,
        resolutionDescription: String?,
        notesToCustomer: String? = null,
        slaRemainingDays: Int = -1,
        isLocal: Boolean,
        unread: Boolean = false
    )
            : this(0, srNumber, agency, requestId, problem, title, description, iconId, createDate, updateDate, resolutionDescription, notesToCustomer, slaRemainingDays, isLocal, unread, false, 0)

    @delegate:Ignore
    val formattedCreateDate by lazy {
        // Computed once on first read, so later changes to updateDate do not refresh
        // formattedUpdateDate either.
        Date(createDate).formatWithPattern("MMM dd, YYYY h:mm a")
    }

    @delegate:Ignore
    val formattedUpdateDate by lazy {
        Date(updateDate).formatWithPattern("MMM dd, YYYY h:mm a")
    }

    /**
     * Not a constructor parameter, so a row built from the database starts as STATUS_OPEN until
     * set.
     */
    var status: Int = STATUS_OPEN
        set(value) {
            // Any value outside the four known statuses is stored as 0.
            field = when (value) {
                STATUS_CLOSED, STATUS_OPEN, STATUS_ON_HOLD, STATUS_COMPLETED -> value
                else -> 0
            }
        }

    /**
     * Merges a server update into this complaint and returns true if anything counted as a change;
     * any change also marks it unread.
     */
    fun applyUpdate(update: ComplaintUpdate): Boolean {
        var complaintChanged = false

        update.status?.let {
            if (status != it) {
                // A move from open to on hold alone is not reported as a change
                if (status != STATUS_OPEN || it != STATUS_ON_HOLD) {
                    complaintChanged = true
                }
                status = it
            }
        }

        update.notesToCustomer?.let {
            // Compared after unescaping, so the same text sent escaped again is not a change.
            val unescapedHtml = it.unescapeHtml()
            if (unescapedHtml != notesToCustomer) {
                notesToCustomer = unescapedHtml
                complaintChanged = true
            }
        }

        update.resolutionDescription?.let {
            val unescapedHtml = it.unescapeHtml()
            if (unescapedHtml != resolutionDescription) {
                resolutionDescription = unescapedHtml
                complaintChanged = true
            }
        }

        // Unlike the other fields this is not null-checked, so every update overwrites it.
        if (slaRemainingDays != update.slaRemainingDays) {
            slaRemainingDays = update.slaRemainingDays
            complaintChanged = true
        }

        // This step must come last because it reads the change flag set above. A newer server date
        // is kept; an older or equal one is replaced by the current time, but only when another
        // field changed. No date in the update leaves updateDate as it is.
        update.updateDate?.let { complaintUpdateDate ->
            if (complaintUpdateDate > updateDate) {
                updateDate = complaintUpdateDate
                complaintChanged = true
            }
            else if (complaintChanged) {
                updateDate = Calendar.getInstance().timeInMillis
            }
        }

        if (complaintChanged) {
            unread = true
        }

        return complaintChanged
    }

    /**
     * Compares every stored column, including the id, but not status or pending.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Complaint) return false

        if (complaintId != other.complaintId) return false
        if (srNumber != other.srNumber) return false
        if (agency != other.agency) return false
        if (requestId != other.requestId) return false
        if (problem != other.problem) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconId != other.iconId) return false
        if (createDate != other.createDate) return false
        if (updateDate != other.updateDate) return false
        if (resolutionDescription != other.resolutionDescription) return false
        if (notesToCustomer != other.notesToCustomer) return false
        if (slaRemainingDays != other.slaRemainingDays) return false
        if (isLocal != other.isLocal) return false
        if (unread != other.unread) return false
        if (favorite != other.favorite) return false
        if (softDelete != other.softDelete) return false

        return true
    }

    override fun hashCode(): Int {
        var result = complaintId.hashCode()
        result = 31 * result + srNumber.hashCode()
        result = 31 * result + (agency?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (problem?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + createDate.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + (resolutionDescription?.hashCode() ?: 0)
        result = 31 * result + (notesToCustomer?.hashCode() ?: 0)
        result = 31 * result + slaRemainingDays.hashCode()
        result = 31 * result + isLocal.hashCode()
        result = 31 * result + unread.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + softDelete.hashCode()
        return result
    }

    override fun toString(): String {
        return "Complaint(id=$complaintId, srNumber=$srNumber, agency=$agency, requestId=$requestId, problem=$problem, " +
                "title=$title, description=$description, iconId=$iconId, createDate=$createDate, updateDate=$updateDate, " +
                "resolutionDescription=$resolutionDescription, notesToCustomer=$notesToCustomer, slaRemainingDays=$slaRemainingDays, " +
                "isLocal=$isLocal, unread=$unread, favorite=$favorite, softDelete=$softDelete)"
    }
}
