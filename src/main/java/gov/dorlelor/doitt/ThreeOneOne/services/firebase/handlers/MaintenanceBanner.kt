/*
 * Holds a single system message record and exposes it as banner fields that are never null.
 * Firebase's class mapping builds a Banner from the snapshot, and the base item handler keeps it
 * as data. The getters read that data each time and return "" or false when no record is held or a
 * field is null. Banner is Parcelable, and Creator reads in the order writeToParcel writes.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager

class MaintenanceBanner(firebaseManager: FirebaseManager) : BaseFireDataItem<MaintenanceBanner.Banner>(firebaseManager), FirebaseManager.FirebaseData<MaintenanceBanner.Banner> {
    /**
     * A getter, so the path string is produced on each access.
     */
    override val tablePath: String
        get() = "systemMessage"

    override fun snapshotToData(snapshot: DataSnapshot): Banner {
        return snapshot.getValue(Banner::class.java)!!
    }

    val message: String
        get() {
            val banner: Banner? = data
            return banner?.message ?: ""
        }

    val url: String
        get() {
            val banner: Banner? = data
            // url and urlTitle are nullable in Banner, so the elvis covers both a missing record
            // and a null field.
            return banner?.url ?: ""
        }

    val urlTitle: String
        get() {
            val banner: Banner? = data
            return banner?.urlTitle ?: ""
        }

    val isActive: Boolean
        get() {
            val banner: Banner? = data
            // Without a record the banner counts as inactive.
            return if (banner == null) false else banner.isActive
        }

    class Banner(
        var isActive: Boolean = false, var message: String = "", var url: String? = "", var urlTitle: String? = ""
    ) : BaseFireData.FireData(), Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isActive) 1 else 0)
            dest.writeString(message)
            dest.writeString(url)
            dest.writeString(urlTitle)
        }

        class Creator : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel): Banner {
                // message is non-null, so a null string from the parcel throws at the !!. url and
                // urlTitle may come back null.
                return Banner(parcel.readInt() != 0, parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Banner?> {
                return arrayOfNulls<Banner>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Banner> = Creator()
        }
    }
}
