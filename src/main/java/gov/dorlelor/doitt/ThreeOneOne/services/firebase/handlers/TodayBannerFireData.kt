/*
 * Reads the current banner from a Firebase database path chosen by the language code and maps each
 * snapshot into a parcelable TodayBanner. The class gives its base types the path and the snapshot
 * converter through the FirebaseData interface.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import app.text.getLanguageCode
import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager
import kotlinx.parcelize.Parcelize

class TodayBannerFireData(firebaseManager: FirebaseManager) : BaseFireDataItem<TodayBannerFireData.TodayBanner>(firebaseManager), FirebaseManager.FirebaseData<TodayBannerFireData.TodayBanner>  {

    @Parcelize
    data class TodayBanner (var type: String? = null, var title: String? = null, var message: String? = null, var url: String? = null, var active: Boolean = false, var lock: Int = 0) : BaseFireData.FireData(), Parcelable {
        /**
         * A null type gives false, as does an inactive banner.
         */
        fun isMaintenance() : Boolean = active && (type == "maintenance")
    }

    /**
     * Throws if the snapshot holds no data, because getValue then returns null.
     */
    override fun snapshotToData(snapshot: DataSnapshot): TodayBanner = snapshot.getValue(TodayBanner::class.java)!!

    /**
     * This is a getter, so a change of language code changes the path on the next read.
     */
    override val tablePath: String get() = "nycBannerv5/${getLanguageCode()}"

}
