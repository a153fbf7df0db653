/*
 * Holds the state of one address field on a form: address lines, location id, borough,
 * coordinates, a map snapshot URI, display flags and three callbacks. It is Parcelable, so
 * writeToParcel and createFromParcel must write and read the same fields in the same order. The
 * callbacks and the cached icon are not written, so a model restored from a parcel gets default
 * callbacks and resolves its icon again. buildSummary turns a filled model into a ComplaintAddress
 * for a service request, moving the map snapshot file to a name based on the SR number.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.net.toFile
import app.complaint.AddressType
import app.complaint.ComplaintAddress
import app.permissions.PermissionStatus
import app.icons.IconResolver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import java.io.File

/**
 * Every property except animation and addressSpecs is mutable. The three callbacks default to
 * no-ops, and the default onValueChanged returns false.
 */
class FieldAddressModel(
    var line1: String? = null,
    var line2: String? = null,
    var locId: String? = null,
    var borough: String? = null,
    var type: AddressType = AddressType.ADDRESS,
    var label: String,
    var hint: String = label,
    var error: String? = null,
    var isVisible: Boolean = true,
    var isRequired: Boolean = true,
    var isEnabled: Boolean = true,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var mapSnapshot: Uri? = null,
    var isPrimary: Boolean = true,
    var isNyc: Boolean = true,
    var nycAddress: NycAddress? = null,
    val animation: Int = 0,
    val addressSpecs: AddressSpecs =
        AddressSpecs(),
    var iconName: String? = null,
    var status: FormRequestStatus = FormRequestStatus.Idle(false),
    var forwardUpdates: Boolean = false,
    var onTap: () -> Unit = {},
    val onAutoLocate: (PermissionStatus) -> Unit = {},
    val onValueChanged: (String?, String?, String?, Double?, Double?, Any?, NycAddress?, FormRequestStatus) -> Boolean = { _, _, _, _, _, _, _, _ -> false }
) : Parcelable {

    // Last icon that getIcon resolved. It is kept only in memory: it is not parceled and is left
    // out of equals, hashCode and toString.
    private var cachedIcon: ImageVector? = null

    // The companion is named CREATOR so that Android's Parcelable machinery can find the creator.
    companion object CREATOR : Parcelable.Creator<FieldAddressModel> {
        override fun createFromParcel(parcel: Parcel): FieldAddressModel {
            // Reads values by position in writeToParcel's order. Booleans are ints where nonzero
            // means true, and each nullable double is preceded by a presence int. type is rebuilt
            // with valueOf, which throws on an unknown name. label, hint and status are asserted
            // non-null.
            return FieldAddressModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                AddressType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readParcelable(FieldAddressModel::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) NycAddress.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                AddressSpecs.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(FieldAddressModel::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<FieldAddressModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds the summary address. If additional has the value 8 set, the street override is
         * dropped: 12 (8+4) ignores it, while 4 keeps it. A kept, non-null override then replaces
         * the computed line2 for every address type.
         */
        @JvmStatic
        fun buildSummary(model: FieldAddressModel, application: Application, srNumber: String, streetOverride: String?, additional: Int): ComplaintAddress {
            // bit 8 of the mask means no street override was given
            val override: String? = if (additional and 8 != 0) null else streetOverride

            //this scoping function tries to save the cached map snapshot temp file to a file that makes more sense (eg: SR number-map.jpg)
            var image: Uri? = null
            // toFile only accepts file-scheme URIs. Any exception from it, getDir or the rename is
            // recorded and leaves image null, so the summary carries no image.
            model.mapSnapshot?.let {
                try {
                    val file = it.toFile()
                    val dir = application
                        .getDir(
                            application.resources.getString(R.string.sqlite_map_snapshot_dir),
                            Context.MODE_PRIVATE
                        )

                    // The file is placed in the app-private directory named by the string
                    // resource, for example SR number 123 gives "123-map.jpg".
                    val imgFile = File(dir, srNumber+ "-map.jpg")
                    file.renameTo(imgFile)

                    image = Uri.fromFile(imgFile)
                } catch (e: Exception) {
                    // The failure is logged, not rethrown, so a missing snapshot never stops the
                    // summary from being built.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Save Attachment Failed", e))
                }
            }

            // Start from the model's own values. The when below remaps them by address type.
            var line1 : String? = model.line1
            var line2 : String? = model.line2
            var borought : String? = model.borough

            when(model.type){
                // For an intersection, line2 moves into the borough slot and locId becomes line2.
                // For example, line1 "A St", line2 "B Ave", locId "X" gives line1 "A St", line2
                // "X", borough "B Ave".
                AddressType.INTERSECTION -> {borought = model.line2 ; line2 = model.locId}
                // For an address, line1 takes line2 when it is non-null and line2 is cleared. For
                // example, "10" and "Main St" give "Main St". With a snapshot, line1 becomes "10,
                // Main St", and a null part prints as the text null.
                AddressType.ADDRESS -> { line1 = model.line2 ?: model.line1; line2 = null ; if(model.mapSnapshot != null) line1 = "${model.line1}, ${model.line2}"}
                // Location keeps both lines. Any other type keeps the starting values, including
                // the model's borough.
                AddressType.LOCATION -> { line1 = model.line1 ; line2 = model.line2}
                else -> {}
            }

           // Arguments are positional. The override wins over line2 even for an intersection,
           // where line2 holds the locId.
           return ComplaintAddress(
               srNumber,
                model.type,
                line1,
                override ?: line2,
                borought,
                model.latitude,
                model.longitude,
                image, //specify new location of renamed map image file
                model.isPrimary,
                model.isNyc
            )
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format, so any change must be mirrored in createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(line1)
        out.writeString(line2)
        out.writeString(locId)
        out.writeString(borough)
        out.writeString(type.name)
        out.writeString(label)
        out.writeString(hint)
        out.writeString(error)
        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(if (isRequired) 1 else 0)
        out.writeInt(if (isEnabled) 1 else 0)
        // A presence int of 0 or 1 comes before each nullable double, because writeDouble cannot
        // encode null.
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude!!)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude!!)
        }
        // writeParcelable writes the class name, and readParcelable uses it to rebuild the Uri. A
        // null is handled by the same pair.
        out.writeParcelable(mapSnapshot, flags)
        out.writeInt(if (isPrimary) 1 else 0)
        out.writeInt(if (isNyc) 1 else 0)
        // nycAddress is written inline after a presence flag, without a class name. It is read
        // back directly through NycAddress.CREATOR.
        if (nycAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nycAddress!!.writeToParcel(out, flags)
        }
        out.writeInt(animation)
        // addressSpecs is written inline with no flag, since it is never null, and read back with
        // AddressSpecs.CREATOR.
        addressSpecs.writeToParcel(out, flags)
        out.writeString(iconName)
        // status goes through writeParcelable, so its concrete FormRequestStatus subclass is
        // recorded and restored.
        out.writeParcelable(status, flags)
        out.writeInt(if(forwardUpdates) 1 else 0)
    }

    // Compares every constructor property, including the three lambdas. Lambda objects normally
    // compare by identity, so two models built with separately created callbacks are unequal even
    // when all data matches.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldAddressModel) return false

        if (line1 != other.line1) return false
        if (line2 != other.line2) return false
        if (locId != other.locId) return false
        if (borough != other.borough) return false
        if (type != other.type) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (error != other.error) return false
        if (isVisible != other.isVisible) return false
        if (isRequired != other.isRequired) return false
        if (isEnabled != other.isEnabled) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (mapSnapshot != other.mapSnapshot) return false
        if (isPrimary != other.isPrimary) return false
        if (isNyc != other.isNyc) return false
        if (nycAddress != other.nycAddress) return false
        if (animation != other.animation) return false
        if (addressSpecs != other.addressSpecs) return false
        if (iconName != other.iconName) return false
        if(status != other.status) return false
        if(forwardUpdates != other.forwardUpdates) return false
        if(onTap != other.onTap) return false
        if(onAutoLocate != other.onAutoLocate) return false
        if(onValueChanged != other.onValueChanged) return false
        return true
    }

    // Resolves again only when iconName differs from the cached icon's name. If the lookup returns
    // null, or an icon whose name differs from iconName, the lookup runs on every call. A null
    // iconName clears the cache.
    fun getIcon(): ImageVector? {
        if (iconName != cachedIcon?.name) {
            cachedIcon = iconName?.let { IconResolver.lookupIcon(it) }
        }
        return cachedIcon
    }

    // Combines the same properties as equals with the 31 multiplier, so equal models hash alike.
    // The properties are mutable, so changing one after storing the model in a hash set changes
    // its hash.
    override fun hashCode(): Int {
        var result = line1?.hashCode() ?: 0
        result = 31 * result + (line2?.hashCode() ?: 0)
        result = 31 * result + (locId?.hashCode() ?: 0)
        result = 31 * result + (borough?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isRequired.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (mapSnapshot?.hashCode() ?: 0)
        result = 31 * result + isPrimary.hashCode()
        result = 31 * result + isNyc.hashCode()
        result = 31 * result + (nycAddress?.hashCode() ?: 0)
        result = 31 * result + animation
        result = 31 * result + addressSpecs.hashCode()
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + forwardUpdates.hashCode()
        result = 31 * result + onTap.hashCode()
        result = 31 * result + onAutoLocate.hashCode()
        result = 31 * result + onValueChanged.hashCode()
        return result
    }

    // Lists every constructor property, including the callbacks, but not cachedIcon.
    override fun toString(): String {
        return "FieldAddressModel(line1=$line1, line2=$line2, locId=$locId, borough=$borough, type=$type" +
                ", label=$label, hint=$hint, error=$error, isVisible=$isVisible, isRequired=$isRequired" +
                ", isEnabled=$isEnabled, latitude=$latitude, longitude=$longitude, mapSnapshot=$mapSnapshot, isPrimary=" +
                "$isPrimary, isNyc=$isNyc, nycAddress=$nycAddress, animation=$animation, addressSpecs=$addressSpecs, iconName=" +
                "$iconName, status=$status, forwardUpdates=$forwardUpdates, onTap=$onTap, onAutoLocate=$onAutoLocate" +
                ", onValueChanged=$onValueChanged)"
    }
}
