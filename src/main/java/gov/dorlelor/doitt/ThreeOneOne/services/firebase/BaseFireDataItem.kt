/*
 * Keeps the latest single record from a child-event stream in data. Each record is stamped with
 * its snapshot key before the listener hears of it. A move is handled exactly like a change. A
 * removal notifies the listener first and then clears data.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import com.google.firebase.database.DataSnapshot
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData.FireData

abstract class BaseFireDataItem<T : FireData>(firebaseManager: FirebaseManager) : BaseFireData<T>(firebaseManager) {

    var data: T? = null

    /**
     * Left empty because FirebaseManager feeds item sources through child events, not value
     * snapshots.
     */
    override fun dataSnapshot(snapshot: DataSnapshot) {
    }

    override fun dataAdded(key: String?, data: T) {
        data.key = key
        this.data = data
        mListener?.get()?.fireDataAdded(data)
    }

    override fun dataChanged(key: String?, data: T) {
        data.key = key
        this.data = data
        mListener?.get()?.fireDataChanged(data)
    }

    override fun dataMoved(key: String?, data: T) {
        dataChanged(key, data)
    }

    override fun dataRemoved(key: String?, data: T) {
        data.key = key
        mListener?.get()?.fireDataRemoved(data)
        this.data = null
    }
}
