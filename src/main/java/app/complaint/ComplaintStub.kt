/*
 * Room entity for a complaint summary, with display values derived from the stored columns. Each
 * @delegate:Ignore property is computed on first read, then kept and never stored by Room. The
 * bitmap property is built from resourceId. Several of these values read the app context, so they
 * need the app to be running.
 */
package app.complaint

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.res.ResourcesCompat
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.data.Complaint
import app.icons.IconResolver.getAppString
import app.icons.IconResolver.lookupIcon
import app.text.formatShortDate
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import androidx.core.graphics.drawable.toBitmap
import java.text.DateFormat
import java.util.Date

@Entity(foreignKeys = arrayOf(ForeignKey(entity = Complaint::class, parentColumns = arrayOf("srNumber"), childColumns = arrayOf("srNumber"), onDelete = ForeignKey.CASCADE)))
data class ComplaintStub (
        @PrimaryKey(autoGenerate = true) val id: Int,
        val srNumber: String,
        val agency: String?,
        val requestId: String?,
        val statusCode: Int,
        val title: String,
        val iconId: String?,
        val isLocal: Boolean,
        val unread: Boolean,
        val favorite: Boolean,
        val createDateInMils: Long,
        val updateDateInMils: Long,
        val addr1: String?,
        val addr2: String?,
        val borough: String?,
        val addressType: AddressType?
) {

    // Both dates use the short style and are formatted once, on first read.
    @delegate:Ignore val createdDate: String by lazy { Date(createDateInMils).formatShortDate(DateFormat.SHORT) }
    @delegate:Ignore val updatedDate: String by lazy { Date(updateDateInMils).formatShortDate(DateFormat.SHORT) }

    @delegate:Ignore val icon: ImageVector? by lazy { lookupIcon(iconId) }

    // getIdentifier returns 0 when no drawable has that name, so a null iconId and an unknown name
    // both end at ic_action_other.
    @delegate:Ignore val resourceId: Int by lazy {
        val ret = if (iconId != null) {
            ThreeOneOneApp.getContext().run {
                resources.getIdentifier(iconId, "drawable", packageName)
            }
        } else {
            R.drawable.ic_action_other
        }
        if (ret != 0) ret else R.drawable.ic_action_other
    }

    @delegate:Ignore val bitmap: ImageBitmap? by lazy {
        val resources = ThreeOneOneApp.getContext().resources
        // Try the vector drawable first, then fall back to a plain drawable
        val image = VectorDrawableCompat.create(resources, resourceId, null)?.let { it.toBitmap() }
                ?: ResourcesCompat.getDrawable(resources, resourceId, null)?.let { it.toBitmap() }
        // Null when neither loader produces a drawable.
        image?.asImageBitmap()
    }

    // Unlike createdDate, this uses the update time, in the medium style.
    @delegate:Ignore val requestDate: String by lazy { Date(updateDateInMils).formatShortDate(DateFormat.MEDIUM) }

    @delegate:Ignore val statusString: String by lazy {
        // Raw status codes of the complaint
        when (statusCode) {
            614110000, 614110003 -> getAppString(R.string.status_open)
            // Codes in this branch read as closed while both timestamps are equal, and as updated
            // once they differ.
            614110001, 614110002 -> if (createDateInMils == updateDateInMils) {
                getAppString(R.string.status_closed)
            } else {
                getAppString(R.string.status_updated)
            }
            else -> getAppString(R.string.status_unknown)
        }
    }

    fun formatAddress(): String {
        // A null or blank addr1 gives an empty string even when borough is set; e.g. "1 Main St"
        // with borough "Queens" gives "1 Main St, Queens".
        var addr = addr1?.takeIf { !it.isBlank() } ?: return ""
        if (!borough.isNullOrBlank()) addr += ", " + borough
        return addr
    }
}
