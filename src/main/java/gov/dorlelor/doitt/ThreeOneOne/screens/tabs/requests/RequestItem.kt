/*
 * Models one entry of the requests menu, holding its display name, icon names, search keywords,
 * parameters and version gate. writeToParcel and CREATOR carry it through an Android Parcel by
 * writing and reading the same fields in the same order. Its JSON form is read through
 * RequestItemSerializer. Search match text, resolved icon vectors and the search title are
 * transient and never parcelled, so they start fresh on a rebuilt item. invoke is the open hook an
 * item runs with a Context.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import app.icons.IconResolver
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// This class is annotated with @Serializable to enable kotlin serialization
@Serializable(with = RequestItemSerializer::class)
@SuppressLint("ResourceType")
@Keep
open class RequestItem(
    val rowId: String = UUID.randomUUID().toString(),
    open val name: String,
    open var searchName: String? = null,
    open val icon: String? = null,
    open val menuIcon: String? = null,
    open val keywords: String? = null,
    open val parameters: Map<String, String>? = null,
    open val analytics: String,
    open val minAppVer: String,
    open val updateRequired: Boolean
) : Parcelable {

    // Property to hold the text matched against keywords
    @Transient
    var matchedKeys: AnnotatedString? = null

    // Icon for menu item representing request
    @Transient
    val iconVector: ImageVector by lazy { IconResolver.resolveIcon(icon) }

    // Icon for menu item organizing sub-menu, if necessary
    @Transient
    val menuIconVector: ImageVector by lazy { IconResolver.resolveIcon(menuIcon) }

    // Falls back to the item name while no search title is set
    @Transient
    var searchTitle = ""
        get() = if (!field.isBlank()) {
            // isBlank treats whitespace as empty, so a searchTitle of "  " still returns name.
            field
        } else {
            name
        }

    /**
     * Like matchedKeys, this starts empty and is neither serialized nor parcelled.
     */
    @Transient
    var matchedName = AnnotatedString("")

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The base item does nothing when invoked; only a subclass that overrides this acts on the
     * Context.
     */
    open operator fun invoke(context: Context) {
    }

    /**
     * The field order here is the contract with createFromParcel, so adding or moving a field
     * means changing both in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rowId)
        parcel.writeString(name)
        parcel.writeString(searchName)
        parcel.writeString(icon)
        parcel.writeString(menuIcon)
        parcel.writeString(keywords)
        val parameters = this.parameters
        // Parameters are written as a 0/1 presence flag, then the entry count and the key/value
        // pairs, so null and empty stay distinct: null writes 0, while an empty map writes 1 and
        // then 0.
        if (parameters == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(parameters.size)
            for ((key, value) in parameters) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(analytics)
        parcel.writeString(minAppVer)
        // The boolean is stored as an int, and on reading any nonzero value counts as true.
        parcel.writeInt(if (updateRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestItem> {
            // This creator always returns a plain RequestItem and keeps the parcelled rowId rather
            // than drawing a new UUID.
            override fun createFromParcel(parcel: Parcel): RequestItem {
                // The !! reads on rowId, name, analytics and minAppVer rely on the parcel coming
                // from writeToParcel, which writes them from non-null fields.
                return RequestItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) { null } else {
                        val paramSize = parcel.readInt()
                        // A LinkedHashMap sized to the count keeps the entries in the order they
                        // were written.
                        val params = LinkedHashMap<String, String>(paramSize)
                        for (i in 0 until paramSize) {
                            params[parcel.readString()!!] = parcel.readString()!!
                        }
                        params
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            // Parcelable.Creator needs this; it returns an array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<RequestItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
