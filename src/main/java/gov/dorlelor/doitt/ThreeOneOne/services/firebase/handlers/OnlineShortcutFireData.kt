/*
 * Loads the whole shortcuts table as one list rather than as single items. dataSnapshot maps the
 * snapshot into a map keyed by child key and drops incomplete entries. It then copies each child
 * key into its shortcut, sorts by that key, stores the list as data and notifies the listener.
 * snapshotToData maps one child to an OnlineShortcut. OnlineShortcut is Parcelable, with a fixed
 * write and read order.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireDataList
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager

class OnlineShortcutFireData(firebaseManager: FirebaseManager) : BaseFireDataList<OnlineShortcutFireData.OnlineShortcut>(firebaseManager), FirebaseManager.FirebaseData<OnlineShortcutFireData.OnlineShortcut> {
    override val tablePath: String = "shortcuts"

    override fun snapshotToData(snapshot: DataSnapshot): OnlineShortcut {
        return snapshot.getValue(OnlineShortcut::class.java)!!
    }

    override fun dataSnapshot(snapshot: DataSnapshot) {
        // The GenericTypeIndicator lets Firebase map every child under its key. A null result, as
        // with an empty table, leaves the list empty.
        val data: HashMap<String, OnlineShortcut>? = snapshot.getValue(object : GenericTypeIndicator<HashMap<String, OnlineShortcut>>() {
        })
        val result: MutableList<OnlineShortcut> = ArrayList<OnlineShortcut>()
        if (data != null) {
            for (entry in data.entries) {
                // Skip entries without a title that also lack a url or ka
                if (entry.value.title == null && (entry.value.url == null || entry.value.ka == null)) continue

                // For example, a child with a null title, a url set and ka null is dropped. The
                // copied child key is what the sort below compares.
                entry.value.key = entry.key
                result.add(entry.value)
            }
        }

        // Sort shortcuts by their key
        if (result.size > 1) {
            // HashMap iteration order is unspecified, so the sort gives a repeatable order. Keys
            // compare as text, so "10" comes before "2".
            result.sortBy { it.key }
        }

        // data is replaced before the listener runs, so a listener that reads data sees the new
        // list. The listener is called even for an empty list. It is skipped when its reference no
        // longer yields an object.
        this.data = result
        if (mListener != null) {
            val listener = mListener!!.get()
            listener?.fireDataListChanged(result)
        }
    }

    /**
     * keywords is a non-null val defaulting to "", and Creator reads it with !!, so a null in the
     * parcel throws.
     */
    class OnlineShortcut(
        var title: String? = null, var icon: String? = null, var ka: String? = null, var url: String? = null, val keywords: String = ""
    ) : BaseFireData.FireData(), Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(icon)
            dest.writeString(ka)
            dest.writeString(url)
            dest.writeString(keywords)
        }

        class Creator : Parcelable.Creator<OnlineShortcut> {
            override fun createFromParcel(parcel: Parcel): OnlineShortcut {
                return OnlineShortcut(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OnlineShortcut?> {
                return arrayOfNulls<OnlineShortcut>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnlineShortcut> = Creator()
        }
    }
}
