/*
 * Serves as the base for sources that FirebaseManager feeds with whole-value snapshots. The
 * per-child callbacks stay empty because that path never calls them, and data holds the list.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData.FireData

abstract class BaseFireDataList<T : FireData>(firebaseManager: FirebaseManager) : BaseFireData<T>(firebaseManager) {
    var data: List<T>? = null

    override fun dataAdded(key: String?, data: T) {
    }

    override fun dataChanged(key: String?, data: T) {
    }

    override fun dataMoved(key: String?, data: T) {
    }

    override fun dataRemoved(key: String?, data: T) {
    }
}
