/*
 * Narrows the app version table to its "android" record and exposes that record as an AppVersion.
 * Add, change, move and remove events reach the four overrides, which pass them to the base item
 * handler only when the child key equals KEY. Events for any other key are dropped. Firebase's
 * class mapping turns each snapshot into an AppVersion, which can also be written to and rebuilt
 * from a Parcel.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager
import util.VersionUtils

class AppVersionFireData(firebaseManager: FirebaseManager) : BaseFireDataItem<AppVersionFireData.AppVersion>(firebaseManager), FirebaseManager.FirebaseData<AppVersionFireData.AppVersion> {
    // Only the Android entry of the version table is passed on
    override fun dataAdded(key: String?, data: AppVersion) {
        if (KEY == key)
        {
            super.dataAdded(key, data)
        }
    }

    override fun dataChanged(key: String?, data: AppVersion) {
        if (KEY == key)
        {
            super.dataChanged(key, data)
        }
    }

    override fun dataMoved(key: String?, data: AppVersion) {
        if (KEY == key)
        {
            super.dataMoved(key, data)
        }
    }

    override fun dataRemoved(key: String?, data: AppVersion) {
        if (KEY == key)
        {
            super.dataRemoved(key, data)
        }
    }

    override val tablePath: String = "appv5"

    override fun snapshotToData(snapshot: DataSnapshot): AppVersion {
        // The !! throws if the snapshot holds no value, so a missing record fails here instead of
        // yielding null.
        return snapshot.getValue(AppVersion::class.java)!!
    }

    class AppVersion @JvmOverloads constructor(var minVer: String = "4.37.0") : BaseFireData.FireData(), Parcelable {
        fun isUpdateRequired(): Boolean {
            // True only when the parsed minVer compares above the parsed "5.14.0". An equal
            // version gives compareTo 0 and therefore false.
            return VersionUtils.parseVersion(minVer).compareTo(VersionUtils.parseVersion("5.14.0")) > 0
        }

        override fun toString(): String {
            return "minVer:$minVer"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(minVer)
        }

        class Creator : Parcelable.Creator<AppVersion> {
            override fun createFromParcel(parcel: Parcel): AppVersion {
                // Reads back the single string written by writeToParcel. A null from readString
                // throws at the !!.
                return AppVersion(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AppVersion?> {
                return arrayOfNulls<AppVersion>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppVersion> = Creator()
        }
    }

    companion object {
        private const val KEY: String = "android"
    }
}
