package gov.dorlelor.doitt.ThreeOneOne.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import transaction.TransactionType

/**
 * This sealed class represents the main states off the user interface controllers.
 */
@Keep
sealed class FormRequestStatus : Parcelable {

    /**
     * This class represents the default state of a view or shared object.
     */
    data class Idle(val state: Boolean = true) : FormRequestStatus() {

        /**
         * Reads back the single int written by writeToParcel; any nonzero value restores true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Booleans are written as 1 or 0 so the parcel constructor can read them with readInt.
            out.writeInt(if (state) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion must be named CREATOR because the Android Parcelable contract looks up
         * that static field by name.
         */
        companion object CREATOR : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle = Idle(parcel)
            override fun newArray(size: Int): Array<Idle?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents that condition where a controller opening or a new state is created.
     * @param state: [Boolean] defaulted to true.
     */
    data class Inception(val state: Boolean = true) : FormRequestStatus() {

        /**
         * The read order must match writeToParcel exactly, since a parcel has no field names.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (state) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Inception> {
            override fun createFromParcel(parcel: Parcel): Inception = Inception(parcel)
            override fun newArray(size: Int): Array<Inception?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents that condition where a user interface overlay is shown or hidden.
     */
    data class UiOverlay(val state: Boolean = true) : FormRequestStatus() {

        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (state) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UiOverlay> {
            override fun createFromParcel(parcel: Parcel): UiOverlay = UiOverlay(parcel)
            override fun newArray(size: Int): Array<UiOverlay?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents that condition where a form is being submitted.
     * @param withAttachments: tells whether the submission carries attachments.
     */
    data class Submitting(val withAttachments: Boolean = false) : FormRequestStatus() {

        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (withAttachments) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Submitting> {
            override fun createFromParcel(parcel: Parcel): Submitting = Submitting(parcel)
            override fun newArray(size: Int): Array<Submitting?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents the broad condition where a transaction is in progress.
     * @param transaction: supplies a value from the [TransactionType] enumerated class,
     * [TransactionType.NONE] by default.
     */
    data class Loading(val transaction: TransactionType = TransactionType.NONE) : FormRequestStatus() {

        /**
         * Restores the enum by name, so renaming a TransactionType constant breaks reading parcels
         * written under the old name; a null string throws here.
         */
        constructor(parcel: Parcel) : this(
            TransactionType.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The enum is stored by name rather than ordinal, so reordering TransactionType
            // constants keeps old parcels readable.
            out.writeString(transaction.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading = Loading(parcel)
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents the broad condition where a request has succeeded.
     * @param hasResult: tells whether the success carries a result.
     */
    data class Success(val hasResult: Boolean = true) : FormRequestStatus() {

        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (hasResult) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success = Success(parcel)
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents that broad condition where there has been an exception.
     * @param exception: the exception that has occurred.
     * @param transaction: relays the [TransactionType] enumerated class specifying what kind of
     * error has occurred.
     */
    data class Error(val exception: Exception, val transaction: TransactionType = TransactionType.NONE) : FormRequestStatus() {

        /**
         * The exception is read before the transaction name, mirroring writeToParcel; the cast
         * fails if the stored object is not an Exception.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Exception,
            TransactionType.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // Writing the exception requires it and everything it references to be serializable,
            // or writing the parcel throws.
            out.writeSerializable(exception)
            out.writeString(transaction.name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel)
            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents the condition where an emergency state is in effect.
     */
    data class Emergency(val inEffect: Boolean = false) : FormRequestStatus() {

        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (inEffect) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Emergency> {
            override fun createFromParcel(parcel: Parcel): Emergency = Emergency(parcel)
            override fun newArray(size: Int): Array<Emergency?> = arrayOfNulls(size)
        }
    }

    /**
     * This class represents the broad condition where the user interface state is briefly changed
     * to display information to the user.
     */
    data class Information(val iIcon: Boolean = true, val title: String? = null, val xIcon: Boolean = true) : FormRequestStatus() {

        /**
         * Three values are read in the order icon flag, title, close flag; the title may come back
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(if (iIcon) 1 else 0)
            // The title is nullable, and writeString accepts null so readString can return it
            // unchanged.
            out.writeString(title)
            out.writeInt(if (xIcon) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Information> {
            override fun createFromParcel(parcel: Parcel): Information = Information(parcel)
            override fun newArray(size: Int): Array<Information?> = arrayOfNulls(size)
        }
    }
}
