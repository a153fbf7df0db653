/*
 * Holds one seasonal item read from a table path chosen by the current language code. The
 * tablePath getter appends the language code on every access, and Firebase's class mapping turns
 * the snapshot into a SeasonalItem. The item picks a header drawable from its header number and
 * resolves an icon vector through IconResolver once. SeasonalItem is Parcelable, and Creator reads
 * in the order writeToParcel writes.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import app.icons.IconResolver
import app.text.getLanguageCode

class SeasonalFireData(firebaseManager: FirebaseManager) : BaseFireDataItem<SeasonalFireData.SeasonalItem>(firebaseManager), FirebaseManager.FirebaseData<SeasonalFireData.SeasonalItem> {
    override fun snapshotToData(snapshot: DataSnapshot): SeasonalItem {
        return snapshot.getValue(SeasonalItem::class.java)!!
    }

    override val tablePath: String
        get() = "seasonalv5/" + getLanguageCode()

    class SeasonalItem(
        var order: Long = 0, var header: Int = 0, var icon: String? = null, var message: String? = null, var title: String? = null, var url: String? = null
    ) : BaseFireData.FireData(), Parcelable {
        fun getHeaderBackground(): Int {
            // Values 2 to 9 each select their own drawable. Anything else, such as 0, 1, -3 or 12,
            // falls back to header_1.
            when (header) {
                9 -> return R.drawable.header_9
                8 -> return R.drawable.header_8
                7 -> return R.drawable.header_7
                6 -> return R.drawable.header_6
                5 -> return R.drawable.header_5
                4 -> return R.drawable.header_4
                3 -> return R.drawable.header_3
                2 -> return R.drawable.header_2
                else -> return R.drawable.header_1
            }
        }

        // Resolved on first access and then cached, so changing icon afterwards does not update
        // it. The value is not parceled, so a rebuilt item resolves it again.
        val iconVector: VectorIcon? by lazy {
            IconResolver.resolveIcon(icon)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a long, an int, then four strings. Creator must read in exactly this order,
            // or the fields shift.
            dest.writeLong(order)
            dest.writeInt(header)
            dest.writeString(icon)
            dest.writeString(message)
            dest.writeString(title)
            dest.writeString(url)
        }

        class Creator : Parcelable.Creator<SeasonalItem> {
            override fun createFromParcel(parcel: Parcel): SeasonalItem {
                return SeasonalItem(parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SeasonalItem?> {
                return arrayOfNulls<SeasonalItem>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeasonalItem> = Creator()
        }
    }
}
