/*
 * Backs the homeless encampment form, with one HomelessEncampmentRequest as the store for the
 * form's answers and MutableState models that mirror it for the UI. User callbacks write into the
 * request, and applyFieldChanges copies request values back into the models for any field the
 * superclass did not handle. updateContactErrors puts warnings on the models, and the save and
 * restore overrides round-trip values and errors through a Bundle. submit reads the request and
 * the superclass's address, attachment and contact fields, builds ComplaintField entries, and
 * hands everything to the repository.
 */
package homeless.encampment

import app.address.map.AddressRepo
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.complaint.AddressType
import app.complaint.ComplaintAddress
import app.complaint.ComplaintContact
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldAlertModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.address.SubwayFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.HomelessEncampmentRequest
import app.servicerequest.FormRepository
import app.icons.IconResolver.getAppString
import app.subway.StationLookup
import app.text.isNotIgnored
import app.text.truncate
import java.util.ArrayList

class HomelessEncampmentViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    subwayRepo: StationLookup,
    savedStateHandle: SavedStateHandle
) : SubwayFormViewModel(application, repo, addressRepo, subwayRepo, savedStateHandle) {

    /**
     * Declared before the state properties because their initializers read it, and Kotlin runs
     * property initializers in declaration order.
     */
    private val encampmentRequest = HomelessEncampmentRequest(currentLocale)

    /**
     * Exposes the same request instance under a public name; it is not a copy.
     */
    val formRequest = encampmentRequest

    /********** Field definitions **********/

    val alertState: MutableState<FieldAlertModel> = mutableStateOf(
        FieldAlertModel(
            value = getAppString(R.string.label_map_software_alert),
            onClose = ::onFormAlertClose,
        )
    )

    /**
     * Starts from the request's current selected key and option keys, so the options come from the
     * request rather than being listed here.
     */
    val locationTypeState: MutableState<FieldOptionModel> = mutableStateOf(
        FieldOptionModel(
            value = encampmentRequest.locationType.selectedKey,
            hint = getAppString(R.string.field_location_type_subtitle),
            label = getAppString(R.string.field_location_type_title),
            options = encampmentRequest.locationType.getOptionKeys(),
            onToggle = ::onLocationTypeToggle,
            onValueChange = ::onLocationTypeChange
        )
    )

    /**
     * A null request text shows as an empty string; the length limits are taken from the request
     * so that the UI and the request agree.
     */
    val descriptionState: MutableState<FieldTextModel> = mutableStateOf(
         FieldTextModel(
            value = encampmentRequest.description.text ?: "",
            label = getAppString(R.string.field_description),
            hint = getAppString(R.string.field_description_placeholder),
            isSingleLine = false,
            maxLines = 3,
            minLength = encampmentRequest.description.minLength,
            maxLength = encampmentRequest.description.maxLength,
            onValueChange = ::onDescriptionChange,
            onFocusChange = ::onFocusChange,
        )
    )

    /**
     * Starts unchecked whatever the request holds; onRestoreViewModelState and applyFieldChanges
     * bring it in line with the request later.
     */
    val recurringProblemState: MutableState<FieldToggleModel> =
        mutableStateOf(
                 FieldToggleModel(
                    value = false,
                    label = getAppString(R.string.field_recurring_problem_title),
                    onValueChange = ::onRecurringProblemChange
                )
            )

    /**
     * Runs after all property initializers above, so locationTypeModel() already returns the built
     * model when it is added to the inherited fieldList.
     */
    init {
        addressField.label = getResourceString(R.string.field_location_line1)
        addressField.addressSpecs.mapTitle = getResourceString(R.string.field_location_line1)

        fieldList.add(locationTypeModel())
        configure(
            false,
            true,
            setOf(encampmentRequest.dateTimeObserved)
        )
    }

    fun descriptionModel(): FieldTextModel = descriptionState.value

    fun locationTypeModel(): FieldOptionModel = locationTypeState.value

    /**
     * The model is changed in place and then written back to the state holder.
     */
    private fun onFormAlertClose() {
        alertState.value.isVisible = false
        alertState.value = alertState.value
    }

    /**
     * Other fields are collapsed first, so this one is the only field that can end up expanded,
     * and any earlier error is cleared when the user opens it.
     */
    private fun onLocationTypeToggle() {
        collapseOthers(locationTypeModel())
        locationTypeModel().isExpended = !locationTypeModel().isExpended
        locationTypeModel().error = null
        locationTypeState.value = locationTypeModel()
    }

    /**
     * The list always closes. Only a different key clears subway data and updates the request;
     * picking the key already selected just writes the model back so that the closed list is
     * shown.
     */
    private fun onLocationTypeChange(locationType: String?) {
        locationTypeModel().isExpended = false
        if (encampmentRequest.locationType.selectedKey != locationType) {
            if (addressField.type == AddressType.SUBWAY) {
                clearSubwayFields()
            }
            encampmentRequest.locationType.setSelectedKey(locationType)
        } else {
            locationTypeState.value = locationTypeModel()
        }
    }

    private fun onDescriptionChange(description: String) {
        // Input is cut to the model's maxLength before it reaches the request; for example, with a
        // maxLength of 10, a 12-character paste is stored as its first 10 characters.
        encampmentRequest.description.setText(truncate(descriptionModel().maxLength, description))
    }

    /**
     * Any focus change, gained or lost, runs a full validation.
     */
    private fun onFocusChange(focused: Boolean) {
        validateAll()
    }

    private fun onRecurringProblemChange() {
        // A null value counts as unchecked, so the first toggle from an unset state stores true.
        encampmentRequest.isRecurringProblem.setValue(!(encampmentRequest.isRecurringProblem.value ?: false))
        validateAll()
    }

    /********** ViewModel methods **********/

    override fun onSaveViewModelState(): Bundle {
        // Extends the superclass bundle. Values come from the UI models, not from the request, and
        // errors are saved as well so that warnings survive a restore.
        val bundle = super.onSaveViewModelState()
        bundle.putString("field_location_type", locationTypeModel().value)
        bundle.putString("field_location_type_err", locationTypeModel().error)
        bundle.putString("field_description", descriptionModel().value)
        bundle.putString("field_description_err", descriptionModel().error)
        bundle.putBoolean("field_recurring_problem", recurringProblemState.value.value)
        return bundle
    }

    override fun onRestoreViewModelState(): Bundle? {
        // Values go back into the request and errors into the models. A missing recurring flag
        // restores as false. The bundle is returned so a caller can read further keys; null means
        // the superclass had nothing saved.
        super.onRestoreViewModelState()?.let { bundle ->
            encampmentRequest.locationType.setSelectedKey(bundle.getString("field_location_type"))
            locationTypeModel().error = bundle.getString("field_location_type_err")
            encampmentRequest.description.setText(bundle.getString("field_description"))
            descriptionModel().error = bundle.getString("field_description_err")
            encampmentRequest.isRecurringProblem.setValue(bundle.getBoolean("field_recurring_problem", false))
            return bundle
        }
        return null
    }

    override fun getRequest(): Request = encampmentRequest
    override fun defaultTitle(): String = getResourceString(R.string.field_location_line1)

    override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
        // This local list shadows the inherited fieldList and gathers only the fields that neither
        // the superclass nor this override handles, for the caller to deal with.
        ArrayList<Any?>().let {fieldList ->
            super.applyFieldChanges(list).let { unhandledFields ->
                unhandledFields.forEach { field ->
                    when (field) {
                        encampmentRequest.locationType -> {
                            locationTypeModel().let {
                                it.value = encampmentRequest.locationType.selectedKey
                                it.error = null
                                // Maps the selected label to an address type: the label "Subway"
                                // gives SUBWAY and every other label, null included, gives
                                // ADDRESS.
                                val typeEnum = when (encampmentRequest.locationType.getSelectedLabel()) {
                                    "Subway" -> AddressType.SUBWAY
                                    else -> AddressType.ADDRESS
                                }
                                // Set on every applied location type change, whether or not the
                                // address type changes below.
                                addressField.isPrimary = true
                                // The address error is cleared and the address refreshed only when
                                // the picked address is a subway station and the mapped type is
                                // not, or the other way round.
                                if ((addressField.type == AddressType.SUBWAY) != (typeEnum == AddressType.SUBWAY)) {
                                    // Example: the address is ADDRESS and "Subway" is chosen, so
                                    // the type becomes SUBWAY, the old address error is dropped,
                                    // and the field is refreshed; choosing "Subway" again changes
                                    // nothing.
                                    addressField.type = typeEnum
                                    addressField.error = null
                                    refreshAddressField()
                                }
                                locationTypeState.value = it
                            }
                        }
                        encampmentRequest.description -> {
                            descriptionModel().let {
                                it.value = encampmentRequest.description.text ?: ""
                                it.error = null
                                descriptionState.value = it
                            }
                        }
                        encampmentRequest.isRecurringProblem -> {
                            recurringProblemState.value.let {
                                // A null request value shows as unchecked.
                                it.value = encampmentRequest.isRecurringProblem.value == true
                                recurringProblemState.value = it
                            }
                        }
                        else -> {
                            fieldList.add(field)
                        }
                    }
                }
            }
            return fieldList
        }
    }

    /**
     * The superclass returns the fields it could not flag. This override turns the location type
     * and description into localized warnings on their models and passes every other field on.
     */
    override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {
        val remains = ArrayList<Any?>()
        super.updateContactErrors(fields).forEach { field ->
            when (field) {
                encampmentRequest.locationType -> {
                    val msg = getResourceString(R.string.warning_choose_location_type)
                    locationTypeModel().error = msg
                    locationTypeState.value = locationTypeModel()
                }
                encampmentRequest.description -> {
                    val msg = getResourceString(R.string.warning_describe_homeless_encampment)
                    descriptionModel().error = msg
                    descriptionState.value = descriptionModel()
                }
                else -> remains.add(field)
            }
        }
        return remains
    }

    override fun normalizeContactFields() {
        // Runs after the superclass so the description is trimmed too; a null description stays
        // null.
        super.normalizeContactFields()
        encampmentRequest.description.setText(encampmentRequest.description.text?.let { description ->
            description.trim()
        })
    }

    override suspend fun submit(
        locale: String,
        complaint: Complaint
    ) {
        // Copies free text onto the complaint, then builds the extra fields. Each ComplaintField
        // takes the locale as srNumber.
        val application = getApplication<Application>()
        complaint.description = encampmentRequest.description.text
        complaint.problem = encampmentRequest.problem.text

        val fields = mutableListOf(
            ComplaintField(
                srNumber = locale,
                nameId = "field_location_type",
                value = encampmentRequest.locationType.selectedKey
            ),
            ComplaintField(
                srNumber = locale,
                nameId = "field_recurring_problem",
                value = encampmentRequest.isRecurringProblem.value?.toString()
            ),

            )

        // Problem details are left out only when the text equals "N/A"; a null text is not equal
        // to it, so it is still added with a null value.
        if (encampmentRequest.problemDetails.text != "N/A") {
            fields.add(
                ComplaintField(
                    srNumber = locale,
                    nameId = "field_problem_details",
                    value = encampmentRequest.problemDetails.text
                )
            )
        }
        // Subway fields are appended after this form's own fields.
        fields.addAll(buildSubwayFields(locale))

        // The borough selection overrides the address field's borough only when isNotIgnored holds
        // for it; otherwise the address keeps the borough it already has.
        if (encampmentRequest.borough.isNotIgnored()) {
            addressField.borough = encampmentRequest.borough.selectedKey
        }
        val complaintAddress: ComplaintAddress =
            FieldAddressModel.buildSummary(addressField, application, locale, null, 8)
        val attachments = attachmentField.saveAttachments(application, locale)
        val contact: ComplaintContact? = contactFields.toComplaintContact(locale)
        // The contact is built only when the user included it; saveToProfile tells the repository
        // whether to keep it as the profile.
        val includeContact = contactFields.saveToProfile

        // The fields are passed as a new ArrayList.
        repository.recordComplaint(
            complaint,
            complaintAddress,
            attachments, ArrayList(fields), contact, includeContact
        )
    }


}
