/*
 * Keeps pickup and drop-off address models in Compose state and mirrors each one into the matching
 * text field of a dual-address request. Each model's change callback goes through
 * applyAddressChange, which writes the new values into the model and the request field and reports
 * whether anything changed. The state is reassigned only when the callback reports a change.
 * configure must run before any callback, save, restore or list pass, because it is what sets
 * dualRequest. Required models are saved to and restored from a bundle, and two overrides take the
 * address fields out of the lists that error display and change handling return.
 */
package app.address

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.address.map.AddressRepo
import app.form.field.FormField
import app.form.field.TextField
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.text.isNotIgnored
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.address.model.NycAddress
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc.DualAddressRequest

/**
 * Subclasses must supply a request that is a DualAddressRequest, because configure casts the
 * result of getRequest() to that type.
 */
abstract class AddressFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : FormViewModel(application, repo, savedStateHandle) {

    /**
     * Assigned only in configure, and read by both callbacks and every override below, so any
     * earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var dualRequest: DualAddressRequest
    private val addressRepository: AddressRepo = addressRepo

    /**
     * Model and ViewState for pickup address
     */
    private val pickupAddressState: MutableState<FieldAddressModel> = mutableStateOf(
        FieldAddressModel(label = getAppString(2131820888), addressSpecs = AddressSpecs()) {
            // The sixth callback argument is ignored, and the Boolean the lambda returns tells the
            // caller whether the address changed.
            line1, borough, zip, lat, lng, _, nycAddress, status ->

            val state = applyAddressChange(pickupAddressModel, dualRequest.getPickupAddress(),
                line1, borough, zip, lat, lng, nycAddress, status)
            // With neverEqualPolicy, writing the same mutated instance back still counts as a new
            // value, so observers recompose. Without it, the write would be seen as no change.
            if (state) pickupAddressState.value = pickupAddressModel
            state
        }, neverEqualPolicy()
    )

    /**
     * Reading through the state value lets Compose readers track this model.
     */
    val pickupAddressModel
        get() = pickupAddressState.value

    /**
     * Model and ViewState for dropoff address
     */
    private val dropOffAddressState: MutableState<FieldAddressModel> = mutableStateOf(
        FieldAddressModel(label = getAppString(2131820888), addressSpecs = AddressSpecs()) {
            line1, borough, zip, lat, lng, _, nycAddress, status->

            val state = applyAddressChange(dropOffAddressModel, dualRequest.getDropOffAddress(),
                line1, borough, zip, lat, lng, nycAddress, status)
            if (state) dropOffAddressState.value = dropOffAddressModel
            state
        }, neverEqualPolicy()
    )

    val dropOffAddressModel
        get() = dropOffAddressState.value

    /**
     * Copies a new address into the model and the request field.
     * Returns true when the address or its icon changed.
     */
    fun applyAddressChange(
        address: FieldAddressModel,
        requestAddress: TextField,
        line1: String?,
        borough: String?,
        zip: String?,
        lat: Double?,
        lng: Double?,
        nycAddress: NycAddress?,
        status: FormRequestStatus
    ): Boolean {

        //Determine if address changed
        var addressChanged = !requestAddress.isNotIgnored()
                || requestAddress.text != line1
                || address.line1 != line1
                || address.borough != borough
                || address.locId != zip
                || address.error != null



        //Update the address and current elements value
        address.line1 = line1
        // The callback supplies no second line, so line2 is always cleared on a new address.
        address.line2 = null
        address.borough = borough
        address.locId = zip
        address.latitude = lat
        address.longitude = lng

        address.nycAddress = nycAddress
        // Any earlier error is dropped. Its presence already made addressChanged true above.
        address.error = null
        address.status = status
        // If requestItem or its icon is null, iconName keeps its value and the result depends only
        // on the address test.
        requestItem?.icon?.let {
            // Adopt the request's icon; a new icon also counts as a change
            val couldChangeIcon = address.iconName != it
            if (couldChangeIcon) {
                address.iconName = it
                addressChanged = true
            }

        }

        //Update the value of the overall field
        requestAddress.apply {
            // Null parts render as the text "null" in the template. For example, line1 "10 Main
            // St" with a null borough gives "10 Main St, null".
            setText("$line1, $borough")
        }
        return addressChanged
    }


    /**
     * The readOnlyLabel and defaultLabel arguments are not used. Fixed resource ids are passed to
     * the base instead.
     */
    override fun configure(
        readOnly: Boolean,
        showProfile: Boolean,
        excludeFromSnapshot: Set<FormField>,
        readOnlyLabel: Int,
        defaultLabel: Int
    ) {
        // Throws ClassCastException if the request is not a DualAddressRequest.
        dualRequest = getRequest() as DualAddressRequest
        super.configure(readOnly, showProfile, excludeFromSnapshot, 2131820956, 2131820955)

    }

    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().apply {
            // Only required models are written, so a model that is not required keeps its
            // constructed defaults after restore.
            if (pickupAddressModel.isRequired) putParcelable(
                "pickupAddress", pickupAddressModel)
            if (dropOffAddressModel.isRequired) putParcelable(
                "dropoffAddress", dropOffAddressModel)
        }
    }

    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.apply {
            // API 33 and later use the typed getParcelable. Older versions use the deprecated call
            // with a safe cast, so a missing or wrong-typed entry gives null and this model's
            // restore is skipped.
            val pickup = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("pickupAddress", FieldAddressModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("pickupAddress") as? FieldAddressModel
            }
            // Values are copied into the existing instance rather than replacing it, so the change
            // callback set at construction stays in place. forwardUpdates and addressSpecs are not
            // copied, and the state is not reassigned here.
            pickup?.also {
                pickupAddressModel.apply {
                    line1 = it.line1
                    line2 = it.line2
                    locId = it.locId
                    borough = it.borough
                    type = it.type
                    label = it.label
                    hint = it.hint
                    isVisible = it.isVisible
                    isRequired = it.isRequired
                    isEnabled = it.isEnabled
                    latitude = it.latitude
                    longitude = it.longitude
                    mapSnapshot = it.mapSnapshot
                    isPrimary = it.isPrimary
                    isNyc = it.isNyc
                    nycAddress = it.nycAddress
                    status = it.status
                    iconName = it.iconName
                }
                // Rebuilds the request text in the same "line1, borough" form that
                // applyAddressChange writes.
                dualRequest.getPickupAddress().setText("${it.line1}, ${it.borough}")
                pickupAddressModel.error =it.error
            }

            val dropOff = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("dropoffAddress", FieldAddressModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("dropoffAddress") as? FieldAddressModel
            }
            // Same copy as for pickup, into the drop-off model and its request field.
            dropOff?.also {
                dropOffAddressModel.apply {
                    line1 = it.line1
                    line2 = it.line2
                    locId = it.locId
                    borough = it.borough
                    type = it.type
                    label = it.label
                    hint = it.hint
                    isVisible = it.isVisible
                    isRequired = it.isRequired
                    isEnabled = it.isEnabled
                    latitude = it.latitude
                    longitude = it.longitude
                    mapSnapshot = it.mapSnapshot
                    isPrimary = it.isPrimary
                    isNyc = it.isNyc
                    nycAddress = it.nycAddress
                    status = it.status
                    iconName = it.iconName
                }
                dualRequest.getDropOffAddress().setText("${it.line1}, ${it.borough}")
                dropOffAddressModel.error =it.error
            }


        }
    }


    /**
     * For example, if the base returns [pickup field, name field], the pickup model gets the error
     * string and the result is [name field]. Reassigning the state makes observers recompose.
     */
    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
        // Address fields show their error on the address model instead of the list
        val result = ArrayList<Any?>()
        for (field in super.updateContactErrors(list)) {
            if (field == dualRequest.getPickupAddress()) {
                pickupAddressModel.error = getAppString(2131820803)
                pickupAddressState.value = pickupAddressModel
                continue
            }
            if (field == dualRequest.getDropOffAddress()) {
                dropOffAddressModel.error = getAppString(2131820803)
                dropOffAddressState.value = dropOffAddressModel
                continue
            }
            result.add(field)
        }
        return result
    }


    /**
     * Each returned address field has its error cleared and its in-NYC flag updated. The field
     * stays in the result only when its model's forwardUpdates is true.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (field in super.applyFieldChanges(list)) {
            if (field == dualRequest.getPickupAddress()) {
                pickupAddressModel.error = null
                // The flag is false when nycAddress is null. For example, a model whose nycAddress
                // reports isNYC true sets the flag to true.
                dualRequest.isPickupAddressInNYC().setValue(pickupAddressModel.nycAddress?.isNYC?:false)
                pickupAddressState.value = pickupAddressModel
                if (pickupAddressModel.forwardUpdates) result.add(field)
                continue
            }
            if (field == dualRequest.getDropOffAddress()) {
                dropOffAddressModel.error = null
                dualRequest.isDropOffAddressInNYC().setValue(dropOffAddressModel.nycAddress?.isNYC?:false)
                dropOffAddressState.value = dropOffAddressModel
                if (dropOffAddressModel.forwardUpdates) result.add(field)
                continue
            }
            // Fields other than the two addresses pass through in the order the base returns them.
            result.add(field)
        }
        return result
    }
}
