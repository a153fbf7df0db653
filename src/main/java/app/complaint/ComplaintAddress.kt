/*
 * Room entity holding one address row per complaint and address type, keyed on that pair, so each
 * type appears at most once per complaint and its rows are deleted with the parent complaint;
 * findLine maps a line name to an icon.
 */
package app.complaint

import android.net.Uri
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.ColumnInfo
import androidx.room.Entity
import app.data.Complaint
import androidx.room.ForeignKey
import androidx.room.Ignore
import app.icons5.PinIcon
import app.icons.IconResolver.lookupIcon

@Entity(primaryKeys = arrayOf("srNumber", "type"), foreignKeys = arrayOf(ForeignKey(entity = Complaint::class, parentColumns = arrayOf("srNumber"), childColumns = arrayOf("srNumber"), onDelete = ForeignKey.CASCADE)))
data class ComplaintAddress (
    val srNumber: String,
    @ColumnInfo(name = "kind")
    val type: AddressType,
    val line1: String?,
    val line2: String?,
    val borough: String?,
    val latitude: Double?,
    val longitude: Double?,
    val map: Uri?,
    val isPrimary: Boolean,
    val isNyc: Boolean) {

    // Room ignores this constructor; it builds an ADDRESS entry with no map and both flags true.
    @Ignore constructor(srNumber: String, line1: String?, line2: String? = null,
                        borough: String? = null, latitude: Double? = null, longitude: Double? = null):
            this(srNumber, AddressType.ADDRESS, line1, line2, borough, latitude, longitude, null, true, true)

    var id: Int = 0

    companion object {
        /**
         * E.g. "a" looks up "MTA.LineA"; any failed lookup falls back to the pin icon.
         */
        fun findLine(line: String?): ImageVector = lookupIcon("MTA.Line${line?.uppercase()}") ?: PinIcon.getCachedIcon()
    }
}
