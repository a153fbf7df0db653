/*
 * Room entity holding at most one contact row per complaint, keyed on srNumber alone and deleted
 * with the complaint; every name and contact field may be null.
 */
package app.complaint

import androidx.room.Entity
import app.data.Complaint
import androidx.room.ForeignKey

@Entity(primaryKeys = arrayOf("srNumber"), foreignKeys = arrayOf(ForeignKey(entity = Complaint::class, parentColumns = arrayOf("srNumber"), childColumns = arrayOf("srNumber"), onDelete = ForeignKey.CASCADE)))
data class ComplaintContact (
        val srNumber: String,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?
) {
    var id: Int = 0
}
