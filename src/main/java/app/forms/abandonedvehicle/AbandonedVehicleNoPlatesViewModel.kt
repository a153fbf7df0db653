/*
 * Runs a form for reporting an abandoned vehicle with no plates: a vehicle type choice, a vehicle
 * make text and a description text, on top of the address, contact and attachment handling
 * inherited from BaseFormViewModel. Each field model sits in a Compose MutableState with
 * neverEqualPolicy, so putting the same mutated object back into the state still triggers
 * recomposition. User input is written to the request object. applyFieldChanges copies request
 * values back into the models and clears their errors. updateContactErrors sets error text the
 * same way. Field values and errors are saved to a Bundle and restored from it, and submit records
 * the finished complaint through the repository.
 */
package app.forms.abandonedvehicle

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.data.Complaint
import app.complaint.ComplaintField
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.address.BaseFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny.AbandonedVehicleNoPlatesRequest
import app.icons.IconResolver
import app.servicerequest.FormRepository
import app.text.truncate

class AbandonedVehicleNoPlatesViewModel : BaseFormViewModel {
    private val vehicleRequest = AbandonedVehicleNoPlatesRequest(currentLocale)
    /**
     * Set in the constructor to the same object as vehicleRequest, so the lambdas and overrides
     * read and write the request that getRequest returns.
     */
    private val request: AbandonedVehicleNoPlatesRequest

    constructor(application: Application, repo: FormRepository, addressRepo: AddressRepo,
                savedStateHandle: SavedStateHandle) : super(application, repo, addressRepo, savedStateHandle) {
        request = vehicleRequest

        // Toggling collapses the other fields, flips this dropdown's expansion, clears its error
        // and puts the model back into the state to redraw it. Picking a value closes the
        // dropdown. A new key is written to the request, while picking the current key only
        // reassigns the state so the closed dropdown is shown.
        vehicleTypeState = mutableStateOf(FieldOptionModel(request.vehicleType.selectedKey,
            IconResolver.getAppString(R.string.hint_select), IconResolver.getAppString(R.string.error_required_field_prefix),
            options = request.vehicleType.getOptionKeys(),
            onToggle = {
                collapseOthers(vehicleTypeField)
                vehicleTypeField.isExpended = !vehicleTypeField.isExpended
                vehicleTypeField.error = null
                vehicleTypeState.value = vehicleTypeField

            }, onValueChange = { value ->
                vehicleTypeField.isExpended = false
                if (request.vehicleType.selectedKey != value) request.vehicleType.setSelectedKey(value)
                else vehicleTypeState.value = vehicleTypeField
            }), neverEqualPolicy())

        // A null request text shows as an empty string. Each edit is cut to the field's maxLength
        // before it reaches the request, and losing focus reruns validateAll.
        vehicleMakeState = mutableStateOf(FieldTextModel(request.vehicleMake.text
                ?: "", IconResolver.getAppString(2131820882), IconResolver.getAppString(2131820881),
            minLength = request.vehicleMake.minLength, maxLength = request.vehicleMake.maxLength,
            onValueChange = { s -> request.vehicleMake.setText(truncate(vehicleMakeField.maxLength, s)) },
            onFocusChange = { validateAll() }), neverEqualPolicy())

        // The description is multi-line and shows at least 3 lines. It uses the same truncation
        // and the same validation on focus change as the make field.
        descriptionState = mutableStateOf(FieldTextModel(request.description.text ?: "",
                IconResolver.getAppString(R.string.description),
                IconResolver.getAppString(R.string.abandoned_vehicle_no_plates_description),
                isSingleLine = false,
                minLines = 3,
                minLength = request.description.minLength, maxLength = request.description.maxLength,
                onValueChange = { s -> request.description.setText(truncate(descriptionField.maxLength, s)) },
                onFocusChange = { validateAll() }), neverEqualPolicy())

        // Only the option field is added to fieldList; the two text fields are not.
        fieldList.add(vehicleTypeField)
        // The address label and the map title both use the screen title string that defaultTitle
        // returns.
        addressField.label = getResourceString(R.string.title_screen_abandoned_vehicle_no_plates)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.title_screen_abandoned_vehicle_no_plates)
        // The request's dateTimeObserved is left out of the form's change hash; the request stamps
        // it itself when it is sent.
        configure(false, true, setOf(request.dateTimeObserved))
    }

    override fun defaultTitle(): String {
        return getResourceString(R.string.title_screen_abandoned_vehicle_no_plates)
    }

    override fun getRequest(): Request {
        return vehicleRequest
    }

    //****************************************************************************************
// Screen State Save/Restore methods
//****************************************************************************************
    override fun onSaveViewModelState(): Bundle {
        // Extends the base bundle with each field's value and error. The keys must match those
        // read in onRestoreViewModelState, and a null error is stored as null.
        return super.onSaveViewModelState().also { b ->
            b.putString("field_vehicle_type", vehicleTypeField.value)
            b.putString("field_vehicle_type_err", vehicleTypeField.error)
            b.putString("field_vehicle_make", vehicleMakeField.value)
            b.putString("field_vehicle_make_err", vehicleMakeField.error)
            b.putString("field_description", descriptionField.value)
            b.putString("field_description_err", descriptionField.error)
        }
    }

    /**
     * Each setter on the request is expected to push its value back to the field models through
     * applyFieldChanges, which also clears the field error. For that reason the saved errors are put
     * back only after each value has been restored. If the order were swapped, every error
     * restored from the bundle would be erased.
     */
    override fun onRestoreViewModelState(): Bundle? {
        // When the base returns no bundle, the fields are left as they are and null is passed on.
        val b = super.onRestoreViewModelState()
        if (b != null) {
            request.vehicleType.setSelectedKey(b.getString("field_vehicle_type"))
            vehicleTypeField.error = b.getString("field_vehicle_type_err")
            request.vehicleMake.setText(b.getString("field_vehicle_make"))
            vehicleMakeField.error = b.getString("field_vehicle_make_err")
            request.description.setText(b.getString("field_description"))
            descriptionField.error = b.getString("field_description_err")
        }
        return b
    }

    //****************************************************************************************
// MutableState objects
//****************************************************************************************
    private val vehicleTypeState: MutableState<FieldOptionModel>
    /**
     * Reads the current state value on each access, so after a reassignment it returns whatever
     * object the state holds now.
     */
    val vehicleTypeField: FieldOptionModel
        get() = vehicleTypeState.value as FieldOptionModel

    private val vehicleMakeState: MutableState<FieldTextModel>
    val vehicleMakeField: FieldTextModel
        get() = vehicleMakeState.value as FieldTextModel

    private val descriptionState: MutableState<FieldTextModel>
    val descriptionField: FieldTextModel
        get() = descriptionState.value as FieldTextModel
    //****************************************************************************************

    override fun normalizeContactFields() {
        // The base normalization runs first. Then make and description are trimmed, and a null
        // text stays null because of the safe call.
        super.normalizeContactFields()
        request.vehicleMake.setText(
            request.vehicleMake.text?.trim())
        request.description.setText(request.description.text?.trim())
    }

    /**
     * The base handles its own fields and returns the rest. Each remaining item is matched by
     * equality against this form's three request fields. A match gets its error text and its state
     * reassigned. Anything else is returned to the caller. For example, if the base returns
     * [vehicleMake, other], the make field shows the required-field error and [other] is returned.
     */
    override fun updateContactErrors(errors: List<Any?>): ArrayList<Any?> {
        val unprocessed = arrayListOf<Any?>()
        val processed = super.updateContactErrors(errors)
        for (field in processed) {
            when (field) {
                request.vehicleType -> {
                    vehicleTypeField.error = getResourceString(R.string.required_field)
                    vehicleTypeState.value = vehicleTypeField
                }
                request.vehicleMake -> {
                    vehicleMakeField.error = getResourceString(R.string.required_field)
                    vehicleMakeState.value = vehicleMakeField
                }
                request.description -> {
                    // The description uses its own error message instead of the generic
                    // required-field text.
                    descriptionField.error = getResourceString(R.string.complaint_description_error)
                    descriptionState.value = descriptionField
                }
                else -> unprocessed.add(field)
            }
        }
        return unprocessed
    }

    /**
     * This follows the same split as updateContactErrors. A refreshed field always has its error cleared,
     * and a null text shows as an empty string.
     */
    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        val unprocessed = arrayListOf<Any?>()
        val processed = super.applyFieldChanges(list)
        for (field in processed) {
            when (field) {
                request.vehicleType -> {
                    vehicleTypeField.value = request.vehicleType.selectedKey
                    vehicleTypeField.error = null
                    vehicleTypeState.value = vehicleTypeField
                }
                request.vehicleMake -> {
                    vehicleMakeField.value = request.vehicleMake.text ?: ""
                    vehicleMakeField.error = null
                    vehicleMakeState.value = vehicleMakeField
                }
                request.description -> {
                    descriptionField.value = request.description.text ?: ""
                    descriptionField.error = null
                    descriptionState.value = descriptionField
                }
                else -> unprocessed.add(field)
            }
        }
        return unprocessed
    }

    override suspend fun submit(srNumber: String, complaint: Complaint) {
        // Description and problem go on the complaint itself. The other values are stored as
        // ComplaintField rows keyed by srNumber. The vehicle type row uses the same key string as
        // the saved-state bundle.
        val application: Application = getApplication()
        complaint.description = request.description.text
        complaint.problem = request.problem.text
        repository.recordComplaint(
            complaint = complaint,
            address = addressField.buildSummary(application, srNumber),
            fields = arrayListOf(
                ComplaintField(srNumber, "field_problem_details", request.problemDetails.text),
                ComplaintField(srNumber, "field_additional_details", request.additionalDetails.text),
                ComplaintField(srNumber, "field_vehicle_type", request.vehicleType.selectedKey),
                ComplaintField(srNumber, "field_vehicle_make", request.vehicleMake.text)
            ),
            attachments = getAttachmentField().saveAttachments(application, srNumber),
            contact = contactFields.toComplaintContact(srNumber),
            cache = contactFields.saveToProfile
        )
    }
}
