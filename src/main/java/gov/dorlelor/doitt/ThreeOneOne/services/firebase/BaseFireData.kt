/*
 * Provides the base for a data source that passes database events from a FirebaseManager to one
 * OnDataListener. start drops any earlier listener and detaches the manager, then stores the new
 * listener and has the manager attach this object. stop clears the listener and detaches the
 * manager. Subclasses decide which callbacks fire and reach the listener through mListener. start
 * and stop synchronize on the instance.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase

import android.os.Parcelable
import java.lang.ref.WeakReference
import kotlinx.parcelize.Parcelize

abstract class BaseFireData<T : BaseFireData.FireData>(
    private var mFirebaseManager: FirebaseManager?,
) : FirebaseManager.FirebaseData<T> {

    @Parcelize
    open class FireData(var key: String? = null) : Parcelable

    interface OnDataListener<T> {
        fun fireDataAdded(data: T) {}
        fun fireDataCancelled(error: String) {}
        fun fireDataChanged(data: T) {}
        fun fireDataListChanged(data: List<T>) {}
        fun fireDataRemoved(data: T) {}
    }

    /**
     * Held weakly, so a listener that nothing else references stops getting callbacks even if stop
     * is never called.
     */
    protected var mListener: WeakReference<OnDataListener<T>>? = null

    @Synchronized
    fun start(listener: OnDataListener<T>) {
        if (mFirebaseManager == null) {
            // Creates a manager when none was passed in or finalize has cleared it, so start still
            // works afterwards.
            mFirebaseManager = FirebaseManager()
        }

        stop()
        setDataListener(listener)
        mFirebaseManager?.connect(this)
    }

    @Synchronized
    fun stop() {
        removeDataListener()
        mFirebaseManager?.disconnect()
    }

    fun finalize() {
        mFirebaseManager?.disconnect()
        mFirebaseManager = null
    }

    override fun dataCancelled(errorMsg: String) {
        mListener?.get()?.fireDataCancelled(errorMsg)
    }

    private fun setDataListener(listener: OnDataListener<T>) {
        mListener = WeakReference(listener)
    }

    private fun removeDataListener() {
        mListener?.clear()
        mListener = null
    }
}
