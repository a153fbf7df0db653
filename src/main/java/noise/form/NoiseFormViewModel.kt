/*
 * Backs a noise complaint form in which each input is a Compose state holding a mutable field
 * model. User callbacks write into the shared NoiseRequest, and request changes come back through
 * applyFieldChanges, which copies values into the models and re-assigns each state so the UI
 * redraws. Validation errors take the reverse path through updateContactErrors, which marks the
 * matching model and passes on the fields it does not own. The form is kept in a Bundle by
 * onSaveViewModelState and read back by onRestoreViewModelState. submit turns the request into a
 * Complaint with answer fields, an address summary, attachments and contact data, then records it.
 */
package noise.form

import app.address.map.AddressRepo
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.complaint.ComplaintField
import app.field.FieldAlertModel
import app.field.FieldOptionFooterModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.address.BaseFormViewModel
import app.address.FormViewModel
import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.nypd.NoiseRequest
import app.form.field.FormField as Field
import app.servicerequest.FormRepository
import app.data.Complaint
import app.text.isNotIgnored
import app.text.linkedText
import app.text.truncate
import app.text.ValidationUtils
import app.icons.IconResolver
import app.icons.openUrl

/**
 * Every state holder below uses neverEqualPolicy, so writing back the same, already mutated model
 * object still counts as a change and recomposes readers; most handlers rely on this by mutating a
 * model in place and then re-assigning it.
 */
class NoiseFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    private val originalRequest : NoiseRequest
    val request : NoiseRequest
    val alertState : MutableState<FieldAlertModel>
    private val locationState : MutableState<FieldOptionModel>
    private val apartmentState : MutableState<FieldTextModel>
    private val noiseTypeState : MutableState<FieldOptionModel>
    private val descriptionState : MutableState<FieldTextModel>
    /**
     * Starts false whatever the request holds and is only refreshed when applyFieldChanges sees
     * request.isRecurringProblem.
     */
    val recurringState : MutableState<FieldToggleModel>
	init {
		// request is the same object as originalRequest, so edits made through request are what
		// getRequest returns.
		originalRequest = NoiseRequest( locale = currentLocale)
		request = originalRequest
		// The alert starts hidden; a restore can show it again, and a bundle without the key makes
		// it visible.
		alertState = mutableStateOf(value = FieldAlertModel(value = IconResolver.getAppString(2131821076), isVisible = false, onClose = ::onFormAlertClose,), policy = neverEqualPolicy(),)
		// Selected key and option list come from request.locationType; tapping a link in the
		// footer text goes to onLocationFooterTapped.
		locationState =
			mutableStateOf(
				value = FieldOptionModel(value = request.locationType.selectedKey,
					label = IconResolver.getAppString(2131821021),
					hint = IconResolver.getAppString(2131821020),
					isExpended = false,
					options = request.locationType.getOptionKeys(),
					footer = FieldOptionFooterModel( annotations = linkedText(
						text = IconResolver.getAppString(2131821071),
						links = listOf(
							Triple(IconResolver.getAppString(2131821068),
								IconResolver.getAppString(2131821069),
								ThreeOneOneApp.getContext().let { context -> IconResolver.getCombinedString(context, context.resources.getString(2131821070)) }),),), onFooter = ::onLocationFooterTapped, ), onToggle = ::onLocationTypeToggle, onValueChange = ::onLocationTypeChange, ), policy = neverEqualPolicy(),)
		// Length bounds are taken from request.apartment; whether the field is required is set
		// later, at the end of init.
		apartmentState =
			mutableStateOf(
				value = FieldTextModel(value = request.apartment.text.orEmpty(),
					label = IconResolver.getAppString(2131821066),
					hint = IconResolver.getAppString(2131821065),
					isRequired = false, showOptional = false,
					minLines = 0, maxLines = 0,
					minLength = request.apartment.minLength,
					maxLength = request.apartment.maxLength,
					onValueChange = ::onApartmentChange,
					onFocusChange = ::onFocusChange,
				), policy = neverEqualPolicy()
			)
		// The footer reuses the location field's link and tap handler; the option list may be
		// empty, in which case onNoiseTypeToggle never opens it.
		noiseTypeState = mutableStateOf(value =
			FieldOptionModel(value = request.noiseType.selectedKey,
				hint = IconResolver.getAppString(2131821073),
				label = IconResolver.getAppString(2131821074),
				isExpended = false,
				options = request.noiseType.getOptionKeys(),
				footer = FieldOptionFooterModel(
					annotations = linkedText(
						text = IconResolver.getAppString(2131821072),
						links = listOf(
							Triple(IconResolver.getAppString(2131821068),
								IconResolver.getAppString(2131821069),
								ThreeOneOneApp.getContext().let { context -> IconResolver.getCombinedString(context, context.resources.getString(2131821070)) }),),), onFooter = ::onLocationFooterTapped,),
				onToggle = ::onNoiseTypeToggle,
				onValueChange = ::onNoiseTypeChange,
			), policy = neverEqualPolicy(),
		)
		// Shown as optional, with room for at least three lines.
		descriptionState = mutableStateOf(value =
			FieldTextModel(value = request.description.text.orEmpty(),
				label = IconResolver.getAppString(2131820907),
				hint = IconResolver.getAppString(2131821067),
				isRequired = false, showOptional = true,
				minLines = 3, maxLines = 0,
				minLength = request.description.minLength,
				maxLength = request.description.maxLength,
				onValueChange = ::onDescriptionChange,
				onFocusChange = ::onFocusChange,), policy = neverEqualPolicy(),
		)
		recurringState = mutableStateOf(value =
			FieldToggleModel( value = false,
					label = IconResolver.getAppString(2131821096),
					onValueChange = ::onRecurringProblemChange, ), policy = neverEqualPolicy(), )
		// Must stay after the state assignments above, because these getters read the states'
		// current values; only the location and noise type models are added to fieldList here.
		fieldList.add(locationField)
		fieldList.add(noiseTypeField)
		addressField.label = getResourceString(2131821064)
		addressField.addressSpecs.mapTitle = getResourceString(2131821064)
		// Required-ness follows the request's apartment field as judged by ValidationUtils.
		noiseFieldApartment.isRequired = ValidationUtils.isRequiredInput(request.apartment)
		configure(notify = false, force = true, excludeFromSnapshot = setOf(request.dateTimeObserved))
	}

	/**
	 * These getters return whatever model each state holds, so changing a property through them
	 * changes the very object the UI is drawing.
	 */
	val noiseFieldApartment : FieldTextModel get() = apartmentState.value
	val descriptionField : FieldTextModel get() = descriptionState.value
	val locationField : FieldOptionModel get() = locationState.value
	val noiseTypeField : FieldOptionModel get() = noiseTypeState.value

	override
	fun defaultTitle() : String = getResourceString(2131821064)
	/**
	 * Same object as request, so everything the handlers wrote is what the base class receives.
	 */
	override fun getRequest() : Request = originalRequest
	/**
	 * Mutates the model, then re-assigns the same object so the policy forces a redraw.
	 */
	private fun onFormAlertClose() { alertState.value.isVisible = false; alertState.value = alertState.value }
	/**
	 * Every field is validated before the link opens; FLAG_ACTIVITY_NEW_TASK is needed because the
	 * activity is started from the application context rather than an activity.
	 */
	private fun onLocationFooterTapped(href: String, label: String) { validateAll( ); openUrl(Intent.FLAG_ACTIVITY_NEW_TASK, getApplication<Application>(), label) }
	/**
	 * Focus changes on the apartment or description field revalidate the whole form, not just that
	 * field.
	 */
	private fun onFocusChange(isFocused: Boolean) { validateAll() }
	/**
	 * Location Type
	 */
	private fun onLocationTypeToggle() {
		removeFields(locationField)
		// Opening or closing the list also clears any error, and the state write below makes both
		// visible.
		locationField.isExpended = !locationField.isExpended
		locationField.error = null
		locationState.value = locationField
	}
	/**
	 * Selecting a new value updates the request, and the redraw comes later through
	 * applyFieldChanges; re-selecting the current value gets no update, so the state is pushed
	 * here to close the list.
	 */
	private fun onLocationTypeChange(locationType: String) {
		locationField.isExpended = false
		if (request.locationType.selectedKey != locationType) {
			request.locationType.setSelectedKey(locationType)
		} else locationState.value = locationField
	}
	/**
	 * Cut to maxLength first, then uppercased, e.g. maxLength 4 and "12ab5" give "12AB"; only the
	 * request is written, and the model catches up in applyFieldChanges.
	 */
	private fun onApartmentChange(apartment: String) { request.apartment.setText(truncate(noiseFieldApartment.maxLength, apartment).uppercase()) }

	/**
	 * Noise Type
	 */
	private fun onNoiseTypeToggle() {
		removeFields(noiseTypeField)
		noiseTypeField.error = null
		// With no options the list stays closed and no state write happens here.
		if (noiseTypeField.options.isNotEmpty()) {
			noiseTypeField.isExpended = !noiseTypeField.isExpended
			noiseTypeState.value = noiseTypeField
		}
	}
	/**
	 * Same pattern as onLocationTypeChange: a new key goes to the request, and re-picking the
	 * current key pushes the state to close the list.
	 */
	private fun onNoiseTypeChange(noiseType: String) {
		noiseTypeField.isExpended = false
		if (request.noiseType.selectedKey != noiseType) {
			request.noiseType.setSelectedKey(noiseType)
		} else noiseTypeState.value = noiseTypeField
	}
	/**
	 * Truncated like the apartment but left in its original case.
	 */
	private fun onDescriptionChange(description: String) { request.description.setText(truncate(descriptionField.maxLength, description)) }
	/**
	 * A null value counts as false, so the first tap sets true; the form is validated after the
	 * flip.
	 */
	private fun onRecurringProblemChange() { request.isRecurringProblem.setValue(!(request.isRecurringProblem.value ?: false)); validateAll() }

	override fun onRestoreViewModelState() : Bundle? {
		val savedState : Bundle? = super.onRestoreViewModelState()
		if (savedState != null) {
			// A missing key defaults the alert to visible.
			alertState.value.isVisible = savedState.getBoolean("field_alert", true)
			val locationType : String? = savedState.getString("field_location_type")
			// Apartment and noise type are restored only when a location type was saved;
			// description and the recurring flag are restored either way.
			if (locationType != null) {
				request.locationType.setSelectedKey(locationType)
				locationField.error = savedState.getString("field_location_type_err")
				request.apartment.setText(savedState.getString("field_apartment"))
				noiseFieldApartment.error = savedState.getString("field_apartment_err")
				// Values are written to the request, not the models, so they reach the UI through
				// applyFieldChanges.
				request.noiseType.setSelectedKey(savedState.getString("field_noise_type"))
				noiseTypeField.error = savedState.getString("field_noise_type_err")
			}
			request.description.setText(savedState.getString("field_description"))
			descriptionField.error = savedState.getString("field_description_err")
			request.isRecurringProblem.setValue(savedState.getBoolean("field_recurring_problem", false))
		}
		return savedState
	}
	/**
	 * Stores what the models show rather than what the request holds, along with each field's
	 * current error text.
	 */
	override fun onSaveViewModelState() : Bundle {
		val bundle : Bundle = super.onSaveViewModelState()
		bundle.putBoolean("field_alert", alertState.value.isVisible)
		bundle.putString("field_location_type", locationField.value)
		bundle.putString("field_location_type_err", locationField.error)
		bundle.putString("field_apartment", noiseFieldApartment.value)
		bundle.putString("field_apartment_err", noiseFieldApartment.error)
		bundle.putString("field_description", descriptionField.value)
		bundle.putString("field_description_err", descriptionField.error)
		bundle.putString("field_noise_type", noiseTypeField.value)
		bundle.putString("field_noise_type_err", noiseTypeField.error)
		// Taken from the toggle model, which matches the request only after applyFieldChanges has
		// run.
		bundle.putBoolean("field_recurring_problem", recurringState.value.value)
		return bundle
	}
	override fun normalizeContactFields() {
		super.normalizeContactFields()
		// Trims after the base normalization; a null text stays null through the safe call.
		request.apartment.setText(request.apartment.text?.trim())
		request.description.setText(request.description.text?.trim())
	}
	/**
	 * Walks the fields the base class reports as invalid, sets an error on the ones this form owns
	 * and redraws them, and returns the rest for other handling.
	 */
	override fun updateContactErrors(errors: List<Any?>) : ArrayList<Any?> {
		val filtered : ArrayList<Any?> = ArrayList()
		for (field : Any? in super.updateContactErrors(errors)) {
			if (field == request.locationType) {
				// Location and noise type share one message, the description has its own, and the
				// apartment message comes from FormViewModel.errorMessageFor.
				locationField.error = getResourceString(2131820779)
				locationState.value = locationField
			} else if (field == request.noiseType) {
				noiseTypeField.error = getResourceString(2131820779)
				noiseTypeState.value = noiseTypeField
			} else if (field == request.apartment) {
				noiseFieldApartment.error = FormViewModel.errorMessageFor(this, field as Field)
				apartmentState.value = noiseFieldApartment
			} else if (field == request.description) {
				descriptionField.error = getResourceString(2131820778)
				descriptionState.value = descriptionField
			} else {
				filtered.add(field)
			}
		}
		return filtered
	}
	/**
	 * Counterpart of updateContactErrors: for each changed request field it copies the value into
	 * its model, clears the error and redraws, returning only the fields it does not own.
	 */
	override fun applyFieldChanges(list: List<Any?>) : ArrayList<Any?> {
		val filtered : ArrayList<Any?> = ArrayList()
		for (field : Any? in super.applyFieldChanges(list)) {
			if (field == request.locationType) {
				locationField.value = request.locationType.selectedKey
				locationField.error = null
				locationState.value = locationField
			} else if (field == request.apartment) {
				noiseFieldApartment.value = request.apartment.text ?: ""
				noiseFieldApartment.isEnabled = request.apartment.isNotIgnored()
				noiseFieldApartment.error = null
				apartmentState.value = noiseFieldApartment
			} else if (field == request.noiseType) {
				noiseTypeField.value = request.noiseType.selectedKey
				// The option list is reloaded here as well, and enabled state follows whether the
				// request field is ignored.
				noiseTypeField.options = request.noiseType.getOptionKeys()
				noiseTypeField.isEnabled = request.noiseType.isNotIgnored()
				noiseTypeField.error = null
				noiseTypeState.value = noiseTypeField
			} else if (field == request.description) {
				descriptionField.value = request.description.text ?: ""
				descriptionField.error = null
				descriptionState.value = descriptionField
			} else if (field == request.isRecurringProblem) {
				// Null counts as false, and the toggle model is then re-assigned to redraw.
				recurringState.value.value = request.isRecurringProblem.value ?: false
				recurringState.value = recurringState.value
			} else {
				filtered.add(field)
			}
		}
		return filtered
	}
	override suspend fun submit(orgId: String, report: Complaint) {
		val application : Application = getApplication()
		report.description = request.description.text
		report.problem = request.problem.text
		// Three answers keyed by field name; a null recurring flag is sent as a null string value.
		val problemAnswerList : List<ComplaintField> = listOf(
			ComplaintField(orgId, "field_location_type", request.locationType.selectedKey),
			ComplaintField(orgId, "field_problem_details", request.noiseType.selectedKey),
			ComplaintField(orgId, "field_recurring_problem", request.isRecurringProblem.value?.toString()),
		)
		val apartment : String = noiseFieldApartment.value
		// A blank apartment is sent as null, e.g. "  " gives null while "4B" passes through.
		val apartmentText : String? = if (!apartment.isBlank()) apartment else null
		val addressSummary = FieldAddressModel.buildSummary(addressField, application, orgId, apartmentText, 0)
		val attachFields = getAttachmentField().saveAttachments(application, orgId)
		val contactFields = getContactFields().toComplaintContact(orgId)
		// Whether to keep the contact as the profile is passed apart from the contact fields.
		val isAnonymous : Boolean = getContactFields().saveToProfile
		// The answer list is copied into an ArrayList before it is recorded.
		repository.recordComplaint(report, addressSummary, attachFields, ArrayList(problemAnswerList), contactFields, isAnonymous)
	}
}
