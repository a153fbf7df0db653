/*
 * Connects one FirebaseData target at a time to a Realtime Database path and turns database
 * callbacks into calls on that target. connect detaches any earlier target, keeps the new one
 * weakly, and registers this object on the target's tablePath. BaseFireDataList targets get a
 * value listener and all others get a child listener. disconnect removes whichever kind matches
 * the current target. Each child event converts its snapshot with snapshotToData and passes the
 * snapshot key and the result on.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.lang.ref.WeakReference

class FirebaseManager : ChildEventListener, ValueEventListener {
    /**
     * Contract a source fulfils: its database path, per-child and whole-snapshot callbacks, an
     * error callback, and conversion of a snapshot to T.
     */
    interface FirebaseData<T : BaseFireData.FireData> {
        val tablePath: String
        fun dataSnapshot(snapshot: DataSnapshot)
        fun dataAdded(key: String?, data: T)
        fun dataChanged(key: String?, data: T)
        fun dataMoved(key: String?, data: T)
        fun dataRemoved(key: String?, data: T)
        fun dataCancelled(errorMsg: String)
        fun snapshotToData(snapshot: DataSnapshot): T
    }

    companion object {
        private const val TAG = "FirebaseManager"
        /**
         * Shared by every instance, so disk persistence is turned on only when the first manager
         * is built; Firebase requires that call before the database is otherwise used.
         */
        private var mIsPersistenceOff = true
    }

    /**
     * Weak, so the manager does not keep its source alive; once the source is collected, events
     * are ignored.
     */
    private var mFD: WeakReference<FirebaseData<*>>? = null

    init {
        if (mIsPersistenceOff) {
            mIsPersistenceOff = false
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getFirebaseDataObject() = mFD?.get() as FirebaseData<BaseFireData.FireData>?

    fun connect(fds: FirebaseData<*>?) {
        // Removes the previous registration first, so one manager never listens on two paths.
        disconnect()
        if (fds != null) {
            mFD = WeakReference(fds)
            val databaseReference = FirebaseDatabase.getInstance().getReference(fds.tablePath)
            // Chooses the listener type here, and disconnect must make the same choice so the
            // matching listener is removed.
            if (fds is BaseFireDataList<*>) {
                databaseReference.addValueEventListener(this as ValueEventListener)
            } else {
                databaseReference.addChildEventListener(this as ChildEventListener)
            }
        }
    }

    fun disconnect() {
        // Does nothing when no target was connected or the target has been collected.
        mFD?.get()?.let { fds ->
            val databaseReference = FirebaseDatabase.getInstance().getReference(fds.tablePath)
            if (fds is BaseFireDataList<*>) {
                databaseReference.removeEventListener(this as ValueEventListener)
            } else {
                databaseReference.removeEventListener(this as ChildEventListener)
            }
        }
    }

    // ChildEventListener

    override fun onCancelled(databaseError: DatabaseError) {
        // Shared by both listener interfaces, so errors reach the target whichever kind was
        // registered.
        getFirebaseDataObject()?.dataCancelled(databaseError.message)
    }

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
        getFirebaseDataObject()?.let { fdo ->
            try {
                // A failure in conversion or in the target's handler is swallowed, so that record
                // is skipped without notice.
                fdo.dataAdded(dataSnapshot.key, fdo.snapshotToData(dataSnapshot))
            } catch (_: Exception) {
            }
        }
    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
        getFirebaseDataObject()?.let { fdo ->
            try {
                fdo.dataChanged(dataSnapshot.key, fdo.snapshotToData(dataSnapshot))
            } catch (_: Exception) {
            }
        }
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
        getFirebaseDataObject()?.let { fdo ->
            try {
                fdo.dataMoved(dataSnapshot.key, fdo.snapshotToData(dataSnapshot))
            } catch (_: Exception) {
            }
        }
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
        getFirebaseDataObject()?.let { fdo ->
            try {
                // The removed child's last contents are converted too, so the target receives a
                // full record.
                fdo.dataRemoved(dataSnapshot.key, fdo.snapshotToData(dataSnapshot))
            } catch (_: Exception) {
            }
        }
    }

    // ValueEventListener

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        getFirebaseDataObject()?.let { fdo ->
            try {
                // Hands the raw snapshot on; building the list is left to the target.
                fdo.dataSnapshot(dataSnapshot)
            } catch (_: Exception) {
            }
        }
    }
}
