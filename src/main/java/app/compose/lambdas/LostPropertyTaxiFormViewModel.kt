/*
 * Backs the lost-property-in-a-taxi form: it owns a LostPropertyNoMedallionRequest plus one
 * Compose state per form field, each wrapping a mutable field model. UI callbacks write user input
 * only into the request's fields. applyFieldChanges takes the fields that the base class's version
 * reports as changed, copies the request values back into the models, and reassigns each state so
 * Compose redraws; updateContactErrors turns failing fields into messages the same way. submit
 * turns the request into complaint fields, address summaries and attachments for the repository.
 * Form mode is fixed during construction and decides which values are saved and restored, and the
 * car group lookup runs as at most one coroutine started by this class.
 */
package app.compose.lambdas

import app.address.map.AddressRepo
import android.app.ActivityOptions
import android.app.Application
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import parking.AssetRepository as AssetRepo
import challenge.InvalidChallengeResponseException
import common.appString
import app.icons.IntentLauncher.runOnMainThread as postToMain
import app.complaint.ComplaintField
import app.data.Complaint
import gov.dorlelor.doitt.ThreeOneOne.MainActivity
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.FormActivity
import app.field.FieldDateTimeModel
import app.field.FieldState as FieldDateTimeState
import app.field.FieldDualOptionModel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldHeaderModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.TaxiGarage
import app.form.field.DateField
import app.form.field.FormField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc.LostPropertyNoMedallionRequest
import helpers.formatCurrency
import app.text.formatWithPattern as formatDate
import app.text.ValidationUtils.isRequiredOrOptional
import app.text.truncate
import app.text.getAppLocale
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.text.validValueOrNull
import icons.cardIcon
import icons.cashIcon
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import lookup.CarGroupNotFoundException
import lookup.NoCarGroupResponseException
import lookup.TooManyCarGroupsResponseException
import app.servicerequest.FormRepository
import transaction.TransactionType as ErrorCategory
import app.address.AddressFormViewModel
import app.address.firstErrorIn
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Adds the taxi-specific fields to the address form base: pick-up and drop-off times, item
 * location, problem type and sub-details, a description, and a car group block (medallion, plate,
 * payment type and amount) that a toggle switches on or off. updateContactErrors and
 * applyFieldChanges each return the fields this class does not handle, so the caller can deal with
 * them.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class LostPropertyTaxiFormViewModel(
    application: Application,
    private val repo: FormRepository,
    addressRepo: AddressRepo,
    val assetRepo: AssetRepo,
    saved: SavedStateHandle
) : AddressFormViewModel(application, repo, addressRepo, saved) {

    /**
     * The running car group lookup. While it is non-null, searchCarGroup starts nothing; in this
     * class only the errQueue failure path sets it back to null.
     */
    var job : Job? = null
    /**
     * Kept across process death only when form mode is off: onSaveViewModelState writes it and
     * onRestoreViewModelState reads it back under "form_taxi_garage".
     */
    var taxiGarage: TaxiGarage? = null

    /** The form's status, which the car group search sets. */
    val status get() = statusState

    /** The request's medallion field, whose format the car group search checks. */
    val taxiMedallionField get() = request.taxiMedallion

    /** Looks the typed medallion's car group up, unless a lookup runs; its failures go to [errQueue]. */
    fun searchCarGroup() {
        // The check-then-assign guard allows one lookup at a time. errQueue is attached as the
        // coroutine's exception handler, so a throwing lookup clears job and shows its message on
        // the medallion field.
        if (job == null) job = viewModelScope.launch(errQueue) { LostPropertyTaxiSearchCoroutine(this@LostPropertyTaxiFormViewModel)(this) }
    }

    /**
     * The same key is read from the SavedStateHandle and from the form parameters in the init
     * block below.
     */
    private val medallionKey: String = "hasMedallion"

    /**
     * getRequest returns this object, and every field callback, save, restore and submit step
     * works on it through the request alias below.
     */
    private val noMedallionRequest = LostPropertyNoMedallionRequest(getAppLocale())
    private val request = noMedallionRequest

    init {
        //If there is a saved state value, use it, otherwise look up the form parameter
        val hasSavedState = saved.get<Boolean>(medallionKey) ?: true

        //Form mode is on unless both the saved state and the parameter report a medallion
        val isEnabled = !(hasSavedState && getParameterOrDefault(medallionKey, "false").toBoolean())
        // Example: with no saved value and the parameter "true", isEnabled = !(true && true) =
        // false. With the parameter missing, the default "false" parses to false, so isEnabled =
        // true. A saved false makes isEnabled true whatever the parameter says.
        savedStateHandle["form_mode"] = isEnabled
        // formModeEnabled picks the branch in onSaveViewModelState and onRestoreViewModelState:
        // garage only when off, every field when on.
        formModeEnabled = isEnabled
    }

    /**
     * neverEqualPolicy makes every assignment notify Compose, even when the same mutated model
     * object is assigned again. Each "state.value = model" line in this class relies on that. The
     * date and time labels share one string.
     */
    private val pickUpState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldDateTimeModel(
            label = R.string.field_map_location_pickup.appString,
            dateLabel = R.string.field_pickup_time.appString, timeLabel = R.string.field_pickup_time.appString,
            dateHint = R.string.hint_pickup_date.appString,
            timeHint = R.string.hint_pickup_time.appString,
            onDateChange = this::onPickupDateChanged,
            onTimeChange = this::onPickupTimeChanged,
            onStateChange = this::onPickupTimeStateChanged
        )
    )

    /**
     * Mirrors the pick-up state. Its picker callbacks write to request.dropOffTime, and
     * applyFieldChanges copies the result back into this model.
     */
    private val dropOffState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldDateTimeModel(
            label = R.string.field_map_location_dropoff.appString,
            dateLabel = R.string.field_dropoff_time.appString, timeLabel = R.string.field_dropoff_time.appString,
            dateHint = R.string.hint_dropoff_date.appString,
            timeHint = R.string.hint_dropoff_time.appString,
            onDateChange = this::onDropOffDateChanged,
            onTimeChange = this::onDropOffTimeChanged,
            onStateChange = this::onDropOffTimeStateChanged
        )
    )

    private val sectionHeader = FieldHeaderModel(title = R.string.heading_lost_item.appString)

    /**
     * The options come from the request's option keys when the model is built. The toggle callback
     * opens the list, and the value callback writes the chosen key to the request.
     */
    private val itemLocationState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldOptionModel(
            label = R.string.field_location_type.appString,
            hint = R.string.hint_where_pickup.appString,
            options = request.itemLocation.getOptionKeys(),
            onToggle = this::onItemLocationToggle,
            onValueChange = this::onItemLocationChange
        )
    )

    /**
     * Built the same way as the item location field, but from request.problemType's option keys.
     */
    private val problemTypeState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldOptionModel(
            label = R.string.field_problem_details.appString,
            hint = R.string.hint_problem_details.appString,
            options = request.problemType.getOptionKeys(),
            onToggle = this::onItemTypeToggle,
            onValueChange = this::onItemTypeChange
        )
    )

    /**
     * Starts with no options, so onItemDetailsToggle cannot open it. applyFieldChanges fills the
     * options, and sets whether the field is required, whenever request.problemDetails changes.
     */
    private val problemDetailsState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldOptionModel(
            label = R.string.field_additional_details.appString,
            hint = R.string.hint_additional_details.appString,
            options = emptyList(),
            onToggle = this::onItemDetailsToggle,
            onValueChange = this::onItemDetailsChange
        )
    )

    /**
     * Seeded with the request's text, or "" when that is null. minLength and maxLength are taken
     * from the request field, and onDescriptionChange truncates to this model's maxLength.
     */
    private val descriptionState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldTextModel(
            value = request.description.text ?: "",
            label = R.string.field_description.appString,
            hint = R.string.hint_short_desc.appString,
            isEnabled = true,
            minLines = 3,
            minLength = request.description.minLength,
            maxLength = request.description.maxLength,
            onValueChange = this::onDescriptionChange,
            onFocusChange = this::onFocusChange
        )
    )

    //Toggle between car group and custom input
    private val taxiGroupState = mutableStateOf(policy = neverEqualPolicy(), value = FieldToggleModel(
        value = true,
        label = R.string.toggle_tlc_car_group.appString,
        hint = R.string.toggle_tlc_car_group_desc.appString,
        onValueChange = this::onCarGroupToggleChange,
        onInfoClick = this::onCarGroupInfoClicked
    ))

    //Car group ID
    private val taxiMedallionState = mutableStateOf(policy = neverEqualPolicy(), value = FieldTextModel(
        label = R.string.field_cargroup_id.appString,
        minLength = request.taxiMedallion.minLength,
        maxLength = request.taxiMedallion.maxLength,
        onValueChange = this::onTaxiMedallionChange,
        onFocusChange = this::onFocusChange
    ))

    //Taxi license plate number
    private val taxiLicenseState = mutableStateOf(policy = neverEqualPolicy(), value = FieldTextModel(
        label = R.string.field_license_plate.appString,
        minLength = request.taxiLicenseNumber.minLength,
        maxLength = request.taxiLicenseNumber.maxLength,
        onValueChange = this::onTaxiLicenseNumberChange,
        onFocusChange = this::onFocusChange
    ))

    /**
     * The model allows one character fewer than the request field's maxLength, and
     * onPaymentAmountChange truncates input to this smaller limit before it reaches the request.
     */
    private val paymentAmountState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldTextModel(
            label = R.string.field_payment_amount.appString,
            minLength = request.paymentAmount.minLength,
            maxLength = request.paymentAmount.maxLength -1,
            onValueChange = this::onPaymentAmountChange,
            onFocusChange = this::onFocusChange
        )
    )

    /**
     * Both sides use the request's cash and card strings as label and value, so a tap passes that
     * same string to onPaymentTypeTapped, which stores it as the selected key.
     */
    private val paymentTypeState = mutableStateOf(policy = neverEqualPolicy(), value =
        FieldDualOptionModel(
            label = null,
            textLeft = request.paymentTypeCash,
            valueLeft = request.paymentTypeCash,
            textRight = request.paymentTypeCard,
            valueRight = request.paymentTypeCard,
            iconLeft = cashIcon,
            iconRight = cardIcon,
            onTap = this::onPaymentTypeTapped
        )
    )

    /**
     * These getters return the live model objects. Code that mutates one must assign it back to
     * its state, or Compose will not see the change.
     */
    val description get() = descriptionState.value

    val taxiGroup get() = taxiGroupState.value

    val dropOffTime get() = dropOffState.value

    val problemDetails get() = problemDetailsState.value

    val itemLocation get() = itemLocationState.value

    val problemType get() = problemTypeState.value

    val paymentAmount get() = paymentAmountState.value

    val pickUpTime get() = pickUpState.value

    val taxiLicense get() = taxiLicenseState.value

    val taxiMedallion get() = taxiMedallionState.value

    val paymentType get() = paymentTypeState.value

    init {
        //Full form fields start here
        message = R.string.form_tlc_lostproperty_taxi.toResourceStringOrError

        //Add custom fields
        fieldList.add(itemLocation)
        // Together with the previous line, this adds the three option fields to the base class's
        // fieldList in this order: location, problem type, sub-details.
        fieldList.add(problemType)
        fieldList.add(problemDetails)

        // The pick-up address is required. Like the drop-off address below, it allows places
        // outside NYC and takes a map snapshot.
        pickupAddressModel.label = R.string.field_map_location_pickup.appString
        pickupAddressModel.hint = R.string.hint_pickup_location.appString
        pickupAddressModel.isRequired = true
        pickupAddressModel.addressSpecs.nycOnly = false
        pickupAddressModel.addressSpecs.takeMapSnapshot = true
        pickupAddressModel.addressSpecs.mapTitle = R.string.map_title_pickup.appString
        pickupAddressModel.addressSpecs.mapHint = R.string.form_hint_select_taxi_location.appString

        dropOffAddressModel.label = R.string.field_map_location_dropoff.appString
        dropOffAddressModel.hint = R.string.hint_dropoff_location.appString
        // The drop-off address is optional. Its other settings match the pick-up address except
        // for the label, hint and map title.
        dropOffAddressModel.isRequired = false
        dropOffAddressModel.addressSpecs.nycOnly = false
        dropOffAddressModel.addressSpecs.takeMapSnapshot = true
        dropOffAddressModel.addressSpecs.mapTitle = R.string.map_title_dropoff.appString
        dropOffAddressModel.addressSpecs.mapHint = R.string.form_hint_select_taxi_location.appString

        //Set the dateTime field
        configure(true, true, setOf(request.dateTimeObserved))
    }

    /**
     * Runs on whatever thread the lookup failed on. It clears job first, so a new search can
     * start, and then moves the UI updates to the main thread. Each failure sets a message on the
     * medallion model and a LOOKUP error status. Only statusState is reassigned; the medallion
     * model's error is changed in place.
     */
    private val errQueue = CoroutineExceptionHandler { _, t ->
        job = null
        postToMain {
            statusState.value = when(t){
                is NoCarGroupResponseException -> {
                    taxiMedallion.error = R.string.err_no_cargroup_found.appString
                    // The no-result exception is passed to the status unchanged.
                    FormRequestStatus.Error(t, ErrorCategory.LOOKUP)
                }
                is TooManyCarGroupsResponseException, is CarGroupNotFoundException -> {
                    taxiMedallion.error = R.string.err_cargroup_lookup_failed.appString
                    // These two exceptions, and unknown ones in the else branch, are wrapped in a
                    // new Exception before they go into the status.
                    FormRequestStatus.Error(Exception(t), ErrorCategory.LOOKUP)
                }
                is InvalidChallengeResponseException ->{
                    taxiMedallion.error = R.string.err_cargroup_invalid_challenge.appString
                    FormRequestStatus.Error(t, ErrorCategory.LOOKUP)
                }
                else -> {
                    taxiMedallion.error = R.string.err_no_cargroup_lookup.appString
                    FormRequestStatus.Error(Exception(t), ErrorCategory.LOOKUP)
                }
            }
        }
    }

    /**
     * Returns the no-medallion request in every form mode.
     */
    override fun getRequest(): Request {
        return noMedallionRequest
    }

    /**
     * Works in two passes. The first compares the two dates to the minute and marks both when they
     * are out of order. The second asks the base class for failing fields, gives messages to the
     * ones this form owns, and returns the rest.
     */
    override fun updateContactErrors(errors: List<Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>()

        val pickup = pickUpTime.date
        val dropOff = dropOffTime.date

        //Flag both dates when the pick-up is not before the drop-off, compared to the minute
        if(pickup != null && dropOff != null) {
            // Seconds and milliseconds are zeroed on both calendars, so only the minute counts.
            // Example: a pick-up at 10:30:45 and a drop-off at 10:30:10 both become 10:30:00 and
            // compare equal, which gives the "same time" message.
            val p = Calendar.getInstance().apply {
                timeInMillis = pickup.time
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val d = Calendar.getInstance().apply {
                timeInMillis = dropOff.time
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            when (p.compareTo(d)) {
                -1 -> {}
                0 -> {
                    pickUpTime.error = R.string.error_drop_off_pick_up_same.toResourceStringOrError
                    pickUpState.value = pickUpTime

                    dropOffTime.error = R.string.error_drop_off_pick_up_same.toResourceStringOrError
                    dropOffState.value = dropOffTime
                }
                1 -> {
                    pickUpTime.error = R.string.error_pick_up_after_drop_off.toResourceStringOrError
                    pickUpState.value = pickUpTime

                    dropOffTime.error = R.string.error_drop_off_before_pick_up.toResourceStringOrError
                    dropOffState.value = dropOffTime
                }
            }
        }

        // Runs after the order check. A date that also fails its own validation gets its message
        // replaced by the loop below.
        val valid = super.updateContactErrors(errors)
        for(err in valid){
            when(err){
                request.pickUpTime -> {
                    // The error that comes first by fieldOrder decides the message: INVALID_DATE
                    // gives the invalid-date text, and any other error gives the required-field
                    // text.
                    pickUpTime.error = when((err as DateField).validationErrors.firstErrorIn(fieldOrder)){
                        FormField.ValidationError.INVALID_DATE -> R.string.error_invalid_date.toResourceStringOrError
                        else -> R.string.error_field_required.toResourceStringOrError
                    }
                    pickUpState.value = pickUpTime
                }
                request.dropOffTime -> {
                    dropOffTime.error = when((err as DateField).validationErrors.firstErrorIn(fieldOrder)){
                        FormField.ValidationError.INVALID_DATE -> R.string.error_invalid_date.toResourceStringOrError
                        else -> R.string.error_field_required.toResourceStringOrError
                    }
                    dropOffState.value = dropOffTime
                }
                request.itemLocation -> {
                    itemLocation.error = R.string.error_field_required.toResourceStringOrError
                    itemLocationState.value = itemLocation
                }
                request.problemType -> {
                    problemType.error = R.string.error_field_required.toResourceStringOrError
                    problemTypeState.value = problemType
                }
                request.problemDetails -> {
                    problemDetails.error = R.string.error_field_required.toResourceStringOrError
                    problemDetailsState.value = problemDetails
                }
                request.description -> {
                    description.error = R.string.error_short_desc_required.toResourceStringOrError
                    descriptionState.value = description
                }
                // Any validation failure of the medallion shows the "no car group found" text.
                request.taxiMedallion -> {
                    taxiMedallion.error = R.string.err_no_cargroup_found.toResourceStringOrError
                    taxiMedallionState.value = taxiMedallion
                }
                else -> list.add(err)
            }
        }

        return list
    }

    /** The order check above leaves its messages on both dates until either date changes. */
    override fun hasOwnErrors() = pickUpTime.error != null || dropOffTime.error != null

    /**
     * The base class first filters the changed fields. For each field this form owns, the request
     * value is copied into the model, the error is cleared, and the state is reassigned. The
     * remaining fields are returned.
     */
    override fun applyFieldChanges(changes: List<Any?>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val valid = super.applyFieldChanges(changes)
        for(changed in valid) {
            when (changed) {
                request.pickUpTime -> {
                    pickUpTime.date = request.pickUpTime.date
                    pickUpTime.error = null
                    // Passes the model's current picker state to the base handler before the state
                    // is reassigned.
                    onContactStateChanged(pickUpTime.state, pickUpTime)
                    pickUpState.value = pickUpTime
                    // A change to one date clears the other date's order error, as long as the
                    // other date is set. This lets the pair be checked again from scratch.
                    if(dropOffTime.date != null && !dropOffTime.error.isNullOrBlank()) {
                        dropOffTime.error = null
                        dropOffState.value = dropOffTime
                    }
                }
                request.dropOffTime -> {
                    dropOffTime.date = request.dropOffTime.date
                    dropOffTime.error = null
                    onContactStateChanged(dropOffTime.state, dropOffTime)
                    dropOffState.value = dropOffTime
                    if(pickUpTime.date != null && !pickUpTime.error.isNullOrBlank()) {
                        pickUpTime.error = null
                        pickUpState.value = pickUpTime
                    }
                }
                request.itemLocation -> {
                    itemLocation.value = request.itemLocation.selectedKey
                    itemLocation.error = null
                    itemLocationState.value = itemLocation
                }
                request.problemType -> {
                    problemType.value = request.problemType.selectedKey
                    problemType.error = null
                    problemTypeState.value = problemType
                }
                request.problemDetails -> {
                    problemDetails.value = request.problemDetails.selectedKey
                    problemDetails.error = null
                    // The request decides the sub-detail options and whether they are required, so
                    // both are read again on every change to that field.
                    problemDetails.isRequired = isRequiredOrOptional(request.problemDetails)
                    problemDetails.options = request.problemDetails.getOptionKeys()
                    problemDetailsState.value = problemDetails
                }
                request.description -> {
                    description.value = request.description.text ?: ""
                    description.error = null
                    descriptionState.value = description
                }
                request.taxiMedallion -> {
                    taxiMedallion.value = request.taxiMedallion.text ?: ""
                    taxiMedallion.error = null
                    taxiMedallionState.value = taxiMedallion
                }
                request.taxiLicenseNumber -> {
                    taxiLicense.value = request.taxiLicenseNumber.text ?: ""
                    taxiLicense.error = null
                    taxiLicenseState.value = taxiLicense
                }
                request.paymentAmount -> {
                    paymentAmount.value = request.paymentAmount.text ?: ""
                    paymentAmount.error = null
                    paymentAmountState.value = paymentAmount
                }
                request.taxiPaymentType -> {
                    // Stores "" when no payment type is selected.
                    paymentType.value = request.taxiPaymentType.selectedKey ?: ""
                    paymentType.error = null
                    paymentTypeState.value = paymentType
                }
                else -> list.add(changed)
            }
        }
        return list
    }

    override suspend fun submit(
        id: String,
        complaint: Complaint
    ) {
        // The application context is used for the address summaries and for saving attachments
        // below.
        val context = getApplication<Application>()
        complaint.description = request.description.text
        complaint.problem = request.problem.text

        // Both dates use the pattern "MMM dd, yyyy h:mm a". A missing date gives a null value, but
        // the field is still added.
        val start = ComplaintField(id, "field_time_observed", request.pickUpTime.date?.formatDate("MMM dd, yyyy h:mm a"))
        val end = ComplaintField(id, "field_time_end", request.dropOffTime.date?.formatDate("MMM dd, yyyy h:mm a"))
        val locationType = ComplaintField(id, "field_location_type", request.itemLocation.selectedKey)
        val problemType = ComplaintField(id, "field_problem_details", request.problemType.selectedKey)
        val problemDetails = ComplaintField(id, "field_additional_details", request.problemDetails.selectedKey)
        var plate : ComplaintField
        val result = arrayListOf(start, end, locationType, problemType, problemDetails)

        // The car group fields are added only while the toggle is on. Values for which
        // validValueOrNull returns null are left out.
        if (taxiGroup.value) {
            request.taxiMedallion.validValueOrNull()?.run {
                plate = ComplaintField(id, "field_taxi_medallion", this)
                result.add(plate)
            }

            request.taxiLicenseNumber.validValueOrNull()?.run {
                plate = ComplaintField(id, "field_license_plate", this)
                result.add(plate)
            }

            val taxiPaymentType = request.taxiPaymentType
            // The payment type is sent only when it is not ignored and its key is neither null,
            // blank nor "N/A" in any letter case.
            val selectedPayment = if (!taxiPaymentType.isIgnored &&
                !"N/A".equals(taxiPaymentType.selectedKey, ignoreCase = true) &&
                !taxiPaymentType.selectedKey.isNullOrBlank()) {
                taxiPaymentType.selectedKey
            } else {
                null
            }
            selectedPayment?.run {
                plate = ComplaintField(id, "field_payment_type", this)
                result.add(plate)
            }

            request.paymentAmount.validValueOrNull()?.run {
                // The amount is formatted by formatCurrency(2, …) before it is stored.
                plate = ComplaintField(id, "field_payment_amount", formatCurrency(2, this))
                result.add(plate)
            }
        }

        // Both address summaries are always built, including the optional drop-off address.
        val contacts = arrayListOf(
            FieldAddressModel.buildSummary(pickupAddressModel, context, id, null, 8),
            FieldAddressModel.buildSummary(dropOffAddressModel, context, id, null, 8)
        )

        // Attachments are saved under the complaint id first, and the fields they produce are sent
        // with the batch.
        val complaintFields = ArrayList(getAttachmentField().saveAttachments(context, id))
        val fields = getContactFields().toComplaintContact(id)

        // Everything is written in one repository call. The last argument passes on the contact
        // fields' saveToProfile flag.
        repo.recordComplaintBatch(complaint, contacts, complaintFields, result, fields, getContactFields().saveToProfile)
    }

    /**
     * The picked date goes into the request only. The model's date is copied back from the request
     * in applyFieldChanges, and the same holds for the other date and time callbacks.
     */
    private fun onPickupDateChanged(millis: Long){
        request.pickUpTime.setDate(pickUpTime.mergeTime(millis))
    }

    private fun onPickupTimeChanged(hour: Int, minute: Int){
        request.pickUpTime.setDate(pickUpTime.withTime(hour, minute))
    }

    /**
     * Picker state changes skip the request: they go straight to the base handler, and then the
     * model is published.
     */
    private fun onPickupTimeStateChanged(state: FieldDateTimeState){
        onContactStateChanged(state, pickUpTime)
        pickUpState.value = pickUpTime
    }

    private fun onDropOffDateChanged(millis: Long){
        request.dropOffTime.setDate(dropOffTime.mergeTime(millis))
    }

    private fun onDropOffTimeChanged(hour: Int, minute: Int){
        request.dropOffTime.setDate(dropOffTime.withTime(hour, minute))
    }

    private fun onDropOffTimeStateChanged(state: FieldDateTimeState){
        onContactStateChanged(state, dropOffTime)
        dropOffState.value = dropOffTime
    }

    /**
     * Any tap clears the error, but the list opens or closes, and the state is reassigned, only
     * when there are options. With no options the cleared error is not published.
     */
    private fun onItemLocationToggle(){
        itemLocation.error = null
        if(itemLocation.options.isNotEmpty()) {
            itemLocation.isExpended = !itemLocation.isExpended
            itemLocationState.value = itemLocation
        }
    }

    private fun onItemTypeToggle(){
        problemType.error = null
        if(problemType.options.isNotEmpty()) {
            problemType.isExpended = !problemType.isExpended
            problemTypeState.value = problemType
        }
    }

    private fun onItemDetailsToggle(){
        problemDetails.error = null
        if(problemDetails.options.isNotEmpty()) {
            problemDetails.isExpended = !problemDetails.isExpended
            problemDetailsState.value = problemDetails
        }
    }

    /**
     * The list is always closed. A new key goes to the request, and applyFieldChanges then
     * publishes the model. Picking the same key again causes no change, so the state is reassigned
     * here to show the closed list.
     */
    private fun onItemLocationChange(item: String){
        itemLocation.isExpended = false
        if(request.itemLocation.selectedKey != item) {
            request.itemLocation.setSelectedKey(item)
        } else {
            itemLocationState.value = itemLocation
        }
    }

    private fun onItemTypeChange(item: String){
        problemType.isExpended = false
        if(request.problemType.selectedKey != item) {
            request.problemType.setSelectedKey(item)
        } else {
            problemTypeState.value = problemType
        }
    }

    private fun onItemDetailsChange(item: String){
        problemDetails.isExpended = false
        if(request.problemDetails.selectedKey != item) {
            request.problemDetails.setSelectedKey(item)
        } else {
            problemDetailsState.value = problemDetails
        }
    }

    private fun onDescriptionChange(text: String){
        request.description.setText(truncate(description.maxLength, text))
    }

    /**
     * Runs validateAll whenever focus is gained or lost; the hasFocus flag is not used.
     */
    private fun onFocusChange(hasFocus: Boolean){
        validateAll()
    }

    /**
     * The text is truncated first and then uppercased. Example: "5a12" becomes "5A12".
     */
    fun onTaxiMedallionChange(text: String){
        request.taxiMedallion.setText(truncate(taxiMedallion.maxLength, text).uppercase())
    }

    private fun onTaxiLicenseNumberChange(text: String){
        request.taxiLicenseNumber.setText(truncate(taxiLicense.maxLength, text).uppercase())
    }

    /**
     * Truncates to the model's maxLength, which is one below the request field's maxLength.
     */
    private fun onPaymentAmountChange(text: String){
        request.paymentAmount.setText(truncate(paymentAmount.maxLength, text))
    }

    private fun onPaymentTypeTapped(key: String){
        request.taxiPaymentType.setSelectedKey(key)
    }

    /**
     * Flips the toggle. The description hint is shown only while the toggle is on.
     * normalizeContactFields and submit both read this value.
     */
    private fun onCarGroupToggleChange(){
        taxiGroup.value = !taxiGroup.value
        taxiGroup.hint = if(taxiGroup.value) R.string.toggle_tlc_car_group_desc.appString else null
        taxiGroupState.value = taxiGroup
    }

    private fun onCarGroupInfoClicked(){
        statusState.value = FormRequestStatus.Information(title = R.string.label_cargroup_info.appString)
    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP. Below API 34, the slide animations are
     * applied with overridePendingTransition. From API 34 on, the window's Slide transitions are
     * set and the activity is started with scene transition options.
     */
    override fun onDetachActivity(activity: FormActivity) {
        val main = Intent(activity, MainActivity::class.java)
        main.flags = FLAG_ACTIVITY_CLEAR_TOP
        if(SDK_INT < UPSIDE_DOWN_CAKE) {
            ContextCompat.startActivity(activity, main, null)
            activity.overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_end_exit)
        } else {
            activity.window.apply {
                allowEnterTransitionOverlap = true
                exitTransition = Slide(Gravity.END)
                enterTransition = Slide(Gravity.START)
            }
            val opts = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.startActivity(main, opts.toBundle())
        }
    }

    override fun defaultTitle(): String {
        throw NullPointerException()
    }

    /**
     * The medallion value and error are saved in every mode. Without form mode only the garage is
     * added. With form mode every field is saved, and the medallion keys are written a second time
     * with the same values.
     */
    override fun onSaveViewModelState(): Bundle {
        val saved = super.onSaveViewModelState()

        //Car group info and TLC ID info
        saved.putString("field_taxi_medallion", taxiMedallion.value)
        saved.putString("field_taxi_medallion_err", taxiMedallion.error)

        if(!formModeEnabled) {
            saved.putParcelable("form_taxi_garage", taxiGarage)
        } else {
            //Item Observed Date and Time
            pickUpTime.millis?.let {
                saved.putLong("field_time_observed", it)
                saved.putSerializable("field_time_observed_state", pickUpTime.state)
            }
            saved.putString("field_time_observed_err", pickUpTime.error)

            //Item observed End Date and Time
            dropOffTime.millis?.let {
                saved.putLong("field_time_end", it)
                saved.putSerializable("field_time_end_state", dropOffTime.state)
            }
            saved.putString("field_time_end_err", dropOffTime.error)

            //Item Location Type
            saved.putString("field_location_type", itemLocation.value)
            saved.putString("field_location_type_err", itemLocation.error)

            //Problem Details
            saved.putString("field_problem_details", problemType.value)
            saved.putString("field_problem_details_err", problemType.error)

            //Problem Sub-Details
            saved.putString("field_additional_details", problemDetails.value)
            saved.putString("field_additional_details_err", problemDetails.error)

            //Description
            saved.putString("field_description", description.value)
            saved.putString("field_description_err", description.error)

            //Car Group selection toggle
            saved.putBoolean("field_taxi_group", taxiGroup.value)

            //Car Group and TLC ID
            saved.putString("field_taxi_medallion", taxiMedallion.value)
            saved.putString("field_taxi_medallion_err", taxiMedallion.error)

            //Car Group plate number
            saved.putString("field_license_plate", taxiLicense.value)
            saved.putString("field_license_plate_err", taxiLicense.error)

            //Payment Amount
            saved.putString("field_payment_amount", paymentAmount.value)
            saved.putString("field_payment_amount_err", paymentAmount.error)

            //Payment Type
            saved.putString("field_payment_type", paymentType.value)
            saved.putString("field_payment_type_err", paymentType.error)
        }

        return saved
    }

    override fun onRestoreViewModelState(): Bundle? {
        // Returns null when the base class has nothing to restore. Values go into the request, so
        // the models follow through applyFieldChanges; errors are written straight into the
        // models.
        val saved = super.onRestoreViewModelState() ?: return null

        //Car group info
        request.taxiMedallion.setText(saved.getString("field_taxi_medallion"))
        taxiMedallion.error = saved.getString("field_taxi_medallion_err")

        if(!formModeEnabled) {
            @Suppress("DEPRECATION")
            val garage = if (SDK_INT >= TIRAMISU) {
                // From API 33 (TIRAMISU) on, the typed getter is used. Before that, the untyped
                // getter's result is cast, and anything other than a TaxiGarage becomes null.
                saved.getParcelable("form_taxi_garage", TaxiGarage::class.java)
            } else {
                saved.getParcelable("form_taxi_garage") as? TaxiGarage
            }

            taxiGarage = garage

        } else {
            //Item Observed Date and Time
            val timeObserved = saved.getLong("field_time_observed")
            // getLong returns 0 for a missing key, so a date that was never saved is skipped here
            // rather than set to the epoch.
            if(timeObserved > 0) {

                //Item observed state
                val defState = FieldDateTimeState.NONE

                @Suppress("DEPRECATION")
                val timeState = if (SDK_INT >= TIRAMISU) {
                    saved.getSerializable("field_time_observed_state", FieldDateTimeState::class.java)
                } else {
                    saved.getSerializable("field_time_observed_state") as? FieldDateTimeState
                }

                // A missing or unreadable picker state falls back to NONE.
                pickUpTime.state = timeState ?: defState
                request.pickUpTime.setDate(Date(timeObserved))
            }
            pickUpTime.error = saved.getString("field_time_observed_err")

            //Item observed End Date and Time
            val timeEnd = saved.getLong("field_time_end")
            // Handled the same way as the pick-up date: 0 means no saved date.
            if(timeEnd > 0) {
                //Item observed End state
                val defState = FieldDateTimeState.NONE

                @Suppress("DEPRECATION")
                val endState = if (SDK_INT >= TIRAMISU) {
                    saved.getSerializable("field_time_end_state", FieldDateTimeState::class.java)
                } else {
                    saved.getSerializable("field_time_end_state") as? FieldDateTimeState
                }

                dropOffTime.state = endState ?: defState
                request.dropOffTime.setDate(Date(timeEnd))
            }
            dropOffTime.error = saved.getString("field_time_end_err")

            //Item Location Type
            request.itemLocation.setSelectedKey(saved.getString("field_location_type"))
            itemLocation.error = saved.getString("field_location_type_err")

            //Problem Details
            request.problemType.setSelectedKey(saved.getString("field_problem_details"))
            problemType.error = saved.getString("field_problem_details_err")

            //Problem Sub-Details
            request.problemDetails.setSelectedKey(saved.getString("field_additional_details"))
            problemDetails.error = saved.getString("field_additional_details_err")

            //Description
            request.description.setText(saved.getString("field_description"))
            description.error = saved.getString("field_description_err")

            //Car Group selection toggle
            taxiGroup.value = saved.getBoolean("field_taxi_group", false)

            //Car Group and TLC ID
            request.taxiMedallion.setText(saved.getString("field_taxi_medallion"))
            taxiMedallion.error = saved.getString("field_taxi_medallion_err")

            //Car Group plate number
            request.taxiLicenseNumber.setText(saved.getString("field_license_plate"))
            taxiLicense.error = saved.getString("field_license_plate_err")

            //Payment Amount
            request.paymentAmount.setText(saved.getString("field_payment_amount"))
            paymentAmount.error = saved.getString("field_payment_amount_err")

            //Payment Type
            request.taxiPaymentType.setSelectedKey(saved.getString("field_payment_type"))
            paymentType.error = saved.getString("field_payment_type_err")
        }

        return saved
    }

    /**
     * Runs after the base class's normalization. The description is trimmed. When the car group
     * toggle is off, all four car group values are cleared, so submit cannot pick them up; when it
     * is on, only the plate is trimmed.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()

        request.description.setText(request.description.text?.trim())
        //Car group specifics
        if(!taxiGroup.value) {
            request.taxiLicenseNumber.setText(null)
            request.taxiMedallion.setText(null)
            request.taxiPaymentType.setSelectedKey(null)
            request.paymentAmount.setText(null)
        } else {
            request.taxiLicenseNumber.setText(request.taxiLicenseNumber.text?.trim())
        }
    }
}
