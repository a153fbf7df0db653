/*
 * Keeps the screen state for a taxi/FHV driver complaint and ties each on-screen field model to a
 * field of one TaxiDriverRequest. Input from the screen goes through the setters and callbacks
 * into the request's fields. The fields the base form reports as changed come back through
 * applyFieldChanges, and the missing or wrong ones through updateContactErrors, which copy values,
 * visibility and messages into the models. Models are Compose states with neverEqualPolicy: each
 * is changed in place and then assigned to its own state again, so every assignment reaches the
 * screen even when it is the same object. submit copies the request's texts into the complaint and
 * records it through the repository.
 */
package app.driverinfo

import android.app.Application
import android.os.Bundle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import app.address.map.AddressRepo
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldChipModel
import app.field.FieldDateTimeModel
import app.field.FieldOptionModel
import app.field.FieldState
import app.field.FieldTextModel
import app.field.FieldToggleModel
import app.form.field.FormField.ValidationError.REQUIRED_VALUE_MISSING
import app.form.field.OptionField
import app.form.field.TextField
import app.servicerequest.FormRepository
import app.address.BaseFormViewModel as BaseFormState
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import app.icons.IconResolver
import app.text.removeWhitespace
import app.text.truncate
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.EmergencyStatusResponse
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.tlc.TaxiDriverRequest

/**
 * The form's state for one driver complaint. It has one field model per request field, reached
 * through optionFlows and driverTextFlows by the request field's own object.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DriverInfoState(
  application: Application,
  repo: FormRepository,
  addressRepo: AddressRepo,
  savedStateHandle: SavedStateHandle
) : BaseFormState(application, repo, addressRepo, savedStateHandle) {

  //region Form state
  /** The taxi/FHV driver complaint this form fills in. */
  private val serviceRequest = TaxiDriverRequest(currentLocale)

  /** The request's fields, as the setters reach them. */
  private val fields: TaxiDriverRequest
    get() = serviceRequest

  /** The problem type picker; its choices follow the complaint type. */
  val optionFlow: MutableState<FieldOptionModel> = mutableStateOf(
    FieldOptionModel(
      label = IconResolver.getAppString(R.string.problem_type),
      hint = IconResolver.getAppString(R.string.problem_type_hint),
      options = emptyList(),
      onToggle = ::toggleProblemType,
      onValueChange = ::setProblemType
    ),
    neverEqualPolicy()
  )

  /** The time the problem was seen. */
  val dateTimeFlow: MutableState<FieldDateTimeModel> = mutableStateOf(
    FieldDateTimeModel(
      label = IconResolver.getAppString(R.string.field_time_observed_label),
      hint = IconResolver.getAppString(R.string.field_time_observed_hint),
      dateLabel = IconResolver.getAppString(R.string.field_date_label),
      dateHint = IconResolver.getAppString(R.string.field_date_hint),
      timeLabel = IconResolver.getAppString(R.string.field_time_label),
      timeHint = IconResolver.getAppString(R.string.field_time_hint),
      onDateChange = ::setDateTimeObserved,
      onTimeChange = ::setDateTimeFromParts,
      onStateChange = ::setDateTime
    ),
    neverEqualPolicy()
  )

  /** Whether the taxi's medallion, licence and plate are asked for and checked. */
  val taxiValidationFlow: MutableState<FieldToggleModel> = mutableStateOf(
    FieldToggleModel(
      value = fields.taxiDriverField.shouldValidateTaxi.value == true,
      label = IconResolver.getAppString(R.string.driver_info_validate_taxi),
      onValueChange = ::toggleTaxiValidation
    ),
    neverEqualPolicy()
  )

  /** The complaint type: a choice sets the request's, which gives the problem type its choices. */
  val complaintTypeFlow = optionFlow(R.string.driver_info_complaint_type, R.string.driver_info_complaint_type_hint, fields.complaintType) {
    // Unlike the vehicle and payment choices, this choice calls setSelectedKey directly, without
    // setting overwritingValueFlag first.
    fields.complaintType.setSelectedKey(it)
  }
  /** The vehicle type; setVehicleType takes a chip and reads only its value. */
  val vehicleTypeFlow = optionFlow(R.string.driver_info_vehicle_type, R.string.driver_info_vehicle_type_hint, fields.vehicleType) {
    setVehicleType(FieldChipModel(it, it, null, Color.Unspecified, Color.Unspecified, 0.dp))
  }
  /**
   * A payment choice goes through setPaymentType, which chooses the key through the forced setter
   * at the end of this file.
   */
  val paymentTypeFlow = optionFlow(R.string.driver_info_payment_type, R.string.driver_info_payment_type_hint, fields.paymentType, ::setPaymentType)
  /**
   * Keyed by the request's OptionField objects, so applyFieldChanges and updateContactErrors can
   * test a reported field with "in" and find its model; the problem type is not here because it
   * has its own model, optionFlow.
   */
  private val optionFlows = mapOf(fields.complaintType to complaintTypeFlow, fields.vehicleType to vehicleTypeFlow, fields.paymentType to paymentTypeFlow)

  /**
   * Description is kept out of driverTextFlows; applyFieldChanges falls back to this model when a
   * changed TextField has no entry in that map.
   */
  val descriptionFlow = textFlow(R.string.screen_form_description_label, fields.description, ::setDescription)

  /** The driver and vehicle texts, each on its request field and setter; shown while the request uses the field. */
  val driverTextFlows = with(fields.taxiDriverField) {
    // The keys are the request's TextField objects, so a reported field finds its model by lookup,
    // and updateContactErrors can walk the visible entries to set each text's message.
    mapOf(
      medallionNumber to textFlow(R.string.medallion_number_placeholder, medallionNumber, ::setMedallionNumber),
      permitNumber to textFlow(R.string.driver_info_permit_number, permitNumber, ::setPermitNumber),
      licensePlate to textFlow(R.string.field_license_plate, licensePlate, ::setLicensePlate),
      driverName to textFlow(R.string.driver_info_driver_name, driverName, ::setDriverName),
      driversLicense to textFlow(R.string.driver_info_drivers_license, driversLicense, ::setDriversLicense),
      carTlcLicense to textFlow(R.string.driver_info_car_tlc_license, carTlcLicense, ::setCarTlcLicense),
      carServiceName to textFlow(R.string.driver_info_car_service_name, carServiceName, ::setCarServiceName),
      carServicePhone to textFlow(R.string.driver_info_car_service_phone, carServicePhone, ::setCarServicePhone),
      carServiceLicense to textFlow(R.string.driver_info_car_service_license, carServiceLicense, ::setCarServiceLicense)
    )
  }

  /** The drop-off address, shown while the request requires one (a passenger's complaint); a pick is the request's destination. */
  val dropOffFlow: MutableState<FieldAddressModel> = mutableStateOf(FieldAddressModel(
    label = IconResolver.getAppString(R.string.field_map_location_dropoff), isVisible = !fields.getDropOffAddress().isIgnored,
    addressSpecs = AddressSpecs(mapTitle = IconResolver.getAppString(R.string.map_title_dropoff))
  ) { line1, borough, _, lat, lng, _, nycAddress, status ->
    val changed = dropOffFlow.value.line1 != line1 || dropOffFlow.value.borough != borough
    // Copies the pick into the model and clears any earlier message, then republishes the model
    // through update.
    dropOffFlow.update { this.line1 = line1; this.borough = borough; latitude = lat; longitude = lng; this.nycAddress = nycAddress; this.status = status; error = null }
    // The request holds "line1, borough"; for example "10 Main St" and "Queens" give "10 Main St,
    // Queens". A null line1 clears the request text.
    fields.getDropOffAddress().setText(line1?.let { "$it, $borough" })
    // The result compares the new line and borough with the model's values taken before the update
    // above; read after it, they would always match.
    changed
  }, neverEqualPolicy())

  /** An option field on [field]'s choices, shown while the request uses it: a tap opens or closes it, a choice goes to [choose]. */
  private fun optionFlow(label: Int, hint: Int, field: OptionField, choose: (String) -> Unit): MutableState<FieldOptionModel> {
    // lateinit is needed because the toggle and choice lambdas must refer to the state they sit
    // in, which is only assigned once mutableStateOf returns; they run only on user action, after
    // the assignment.
    lateinit var flow: MutableState<FieldOptionModel>
    // Choices and visibility are read from the field once here; applyFieldChanges later keeps the
    // value and visibility current. A choice first closes the list and republishes, then passes
    // the key to choose.
    flow = mutableStateOf(FieldOptionModel(
      hint = IconResolver.getAppString(hint), label = IconResolver.getAppString(label), isVisible = !field.isIgnored,
      options = field.getOptionKeys(), onToggle = { flow.update { isExpended = !isExpended; error = null } },
      onValueChange = { flow.update { isExpended = false }; choose(it) }
    ), neverEqualPolicy())
    return flow
  }

  /**
   * A text model on one request field: its length limit comes from the field, each edit goes to
   * set, and any focus change checks the whole form again through refresh.
   */
  private fun textFlow(label: Int, field: TextField, set: (String) -> Unit) = mutableStateOf(FieldTextModel(
    label = IconResolver.getAppString(label), isVisible = !field.isIgnored, maxLength = field.maxLength, onValueChange = set, onFocusChange = { refresh() }
  ), neverEqualPolicy())

  /** Changes the model in place and publishes it again. */
  private fun <T> MutableState<T>.update(change: T.() -> Unit) { value.change(); value = value }

  /**
   * Returns the live problem-type model; callers change it in place and then assign it to
   * optionFlow again to publish it.
   */
  fun currentOption(): FieldOptionModel = optionFlow.value

  fun dateTimeModel(): FieldDateTimeModel = dateTimeFlow.value

  fun taxiValidation(): FieldToggleModel = taxiValidationFlow.value

  /** Takes the problem type choices and the chosen one from the request into [option]. */
  fun updateOption(option: FieldOptionModel) {
    // Read again on each call, so the choices follow whatever complaint type the request now
    // holds.
    option.options = fields.problemType.getOptionKeys()
    option.value = fields.problemType.selectedKey
  }

  /** Checks the edited fields again, as a field losing or gaining focus asks. */
  fun refresh() = validateAll()

  /**
   * These accessors return the request's own field objects; the setters below read maxLength from
   * them on every edit.
   */
  private fun medallionSpec() = fields.taxiDriverField.medallionNumber
  private fun driverNameSpec() = fields.taxiDriverField.driverName
  private fun licensePlateSpec() = fields.taxiDriverField.licensePlate
  private fun permitNumberSpec() = fields.taxiDriverField.permitNumber
  private fun driversLicenseSpec() = fields.taxiDriverField.driversLicense
  private fun descriptionSpec() = fields.description
  private fun carTlcLicenseSpec() = fields.taxiDriverField.carTlcLicense
  private fun carServicePhoneSpec() = fields.taxiDriverField.carServicePhone
  private fun carServiceNameSpec() = fields.taxiDriverField.carServiceName
  private fun carServiceLicenseSpec() = fields.taxiDriverField.carServiceLicense

  /**
   * Property initialisers above run before this block, so serviceRequest and every model already
   * exist here.
   */
  init {
    // Registers the problem-type model with the base form's fieldList before the request is bound.
    fieldList.add(currentOption())
    bindRequest(serviceRequest)
  }

  /**
   * Returns the same request object on every call, so the base form works on the fields this class
   * edits.
   */
  override fun getRequest(): Request = serviceRequest

  /** The location is where the ride began or the driver was seen: the request's pick-up address (in the city). */
  override val requestAddress: TextField
    get() = fields.getPickupAddress()

  override fun onEmergencyStatusLoaded(emergencyStatusResponse: EmergencyStatusResponse) {
    // The observed time is stamped when the request is sent, so it is left out of the form hash.
    configure(false, true, setOf(serviceRequest.dateTimeObserved))
    // configure runs first, so the base handler runs with the form already configured.
    super.onEmergencyStatusLoaded(emergencyStatusResponse)
  }

  /**
   * Shows the request's changes in the problem type, time and taxi check models; the rest go back
   * to the caller.
   */
  override fun applyFieldChanges(list: List<Any?>): ArrayList<Any?> {
    // Collects the changes this override does not handle, for the caller.
    val rest = ArrayList<Any?>()
    // Only the changes that super.applyFieldChanges passes back are handled here; a when branch
    // matches a change by equality with a request field.
    for (change in super.applyFieldChanges(list)) {
      when (change) {
        // Reloads the choices and the chosen key, clears the message, then publishes the model
        // again.
        fields.problemType -> {
          updateOption(currentOption())
          currentOption().error = null
          optionFlow.value = currentOption()
        }
        serviceRequest.dateTimeObserved -> {
          // Only the date is copied back; the model's time parts are left as they are.
          dateTimeModel().date = serviceRequest.dateTimeObserved.date
          dateTimeModel().error = null
          dateTimeFlow.value = dateTimeModel()
        }
        // Either the whole taxi-driver field or its validation flag brings the toggle in line with
        // the request's value; a null value shows as off.
        fields.taxiDriverField, fields.taxiDriverField.shouldValidateTaxi -> {
          taxiValidation().value = fields.taxiDriverField.shouldValidateTaxi.value == true
          taxiValidationFlow.value = taxiValidation()
        }
        in optionFlows -> optionFlows.getValue(change as OptionField).update {
          // change is smart-cast to OptionField by the cast above, so its chosen key and ignored
          // flag can be read.
          value = change.selectedKey
          isVisible = !change.isIgnored
          error = null
        }
        // Description is not a key in driverTextFlows, so the lookup gives null and the elvis
        // picks descriptionFlow; a driver text finds its own model.
        fields.description, in driverTextFlows -> (driverTextFlows[change as TextField] ?: descriptionFlow).update {
          // A null request text shows as an empty box.
          value = change.text ?: ""
          isVisible = !change.isIgnored
          error = null
        }
        // The in-city flag becomes true when the pick-up text is set and null when it is not; this
        // line never sets it to false.
        fields.getPickupAddress() -> fields.isPickupAddressInNYC().setValue(fields.getPickupAddress().text?.let { true })
        fields.getDropOffAddress() -> {
          // Same rule as the pick-up flag; then the drop-off box is shown or hidden as the request
          // now uses it, and its message is cleared.
          fields.isDropOffAddressInNYC().setValue(fields.getDropOffAddress().text?.let { true })
          dropOffFlow.update { isVisible = !fields.getDropOffAddress().isIgnored; error = null }
        }
        else -> rest.add(change)
      }
    }
    // Returns only the changes no branch handled.
    return rest
  }

  /** A missing or wrong value shows its message on its field; the rest go on to the form. */
  override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> {
    // Read once and shared by every field that lacks a value.
    val provide = getResourceString(R.string.error_provide)
    // filterNotTo drops every field for which the lambda returns true (handled here) and keeps the
    // rest in a new list for the caller.
    return super.updateContactErrors(list).filterNotTo(ArrayList()) { field ->
      when (field) {
        in optionFlows -> optionFlows.getValue(field as OptionField).update { error = provide }
        // The problem type is not in optionFlows, so it gets its message on its own model.
        fields.problemType -> optionFlow.update { error = provide }
        fields.description -> descriptionFlow.update { error = provide }
        serviceRequest.dateTimeObserved -> dateTimeFlow.update { error = provide }
        // The drop-off address gets its own message instead of the shared one.
        fields.getDropOffAddress() -> dropOffFlow.update { error = getResourceString(R.string.error_address_missing) }
        // A wrong text shows its own message; an empty one asks for a value only while the check misses one.
        fields.taxiDriverField -> {
          // Read once for all driver texts: whether the taxi-driver field reports a required value
          // as missing.
          val valueMissing = REQUIRED_VALUE_MISSING in fields.taxiDriverField.validationErrors
          // Only texts on screen get a message, and hidden ones are left as they are. A text's own
          // message wins. Otherwise a blank text gets the shared message only while valueMissing
          // holds, and a filled one gets null, which clears its box.
          driverTextFlows.filterValues { it.value.isVisible }.forEach { (text, flow) ->
            flow.update { error = errorMessageFor(this@DriverInfoState, text) ?: provide.takeIf { valueMissing && text.text.isNullOrBlank() } }
          }
        }
        else -> return@filterNotTo false
      }
      // Every matched branch reaches here, so that field is taken off the list passed on.
      true
    }
  }

  override suspend fun submit(tag: String, complaint: Complaint) {
    // The application is the context for building the address summary and saving attachments.
    val context = getApplication<Application>()
    // The request's description and problem texts are copied into the complaint before it is
    // recorded.
    complaint.description = fields.description.text
    complaint.problem = fields.problem.text
    // Besides the address, attachments and contact, only one extra field is sent: the chosen
    // problem type's key under the given tag; the profile flag is passed as cache.
    repository.recordComplaint(
      complaint = complaint,
      address = addressField.buildSummary(context, tag),
      attachments = attachmentField.saveAttachments(context, tag),
      fields = arrayListOf(
        ComplaintField(tag, "field_problem_details", fields.problemType.selectedKey)
      ),
      contact = contactFields.toComplaintContact(tag),
      cache = contactFields.saveToProfile
    )
  }
  //endregion

  fun setProblemType(text: String) {
    // The list closes on every choice, even when the key does not change.
    currentOption().isExpended = false
    fields.run {
      // A new key is written with the forced setter. When the key is the same, the request has
      // nothing to report, so the model is republished here and the closed list reaches the
      // screen.
      if (problemType.selectedKey != text)
        problemType.setTextForced(text)
      else
        optionFlow.value = currentOption()
    }
  }

  /**
   * Reloads the choices from the request, opens or closes the list, clears the message and
   * republishes the problem-type model.
   */
  fun toggleProblemType() = ResetAndToggleFlag(this)()

  //region FlagFlows
  fun toggleTaxiValidation() = ToggleTaxiValidation(this)()

  //endregion

  //region for user fields
  fun setMedallionNumber(text: String) = fields.run {
    // removeWhitespace runs before truncate, so the length limit applies to the text it returns;
    // the result is then uppercased.
    taxiDriverField.medallionNumber.setText(
      truncate(medallionSpec().maxLength, text.removeWhitespace()).uppercase()
    )
  }

  fun setDriverName(text: String) = fields.run {
    // The driver name keeps its case and spaces; only the length limit applies.
    taxiDriverField.driverName.setText(truncate(driverNameSpec().maxLength, text))
  }

  fun setLicensePlate(text: String) = fields.run {
    // The plate is uppercased but, unlike the medallion and permit numbers, keeps its whitespace.
    taxiDriverField.licensePlate.setText(
      truncate(licensePlateSpec().maxLength, text).uppercase()
    )
  }

  fun setPermitNumber(text: String) = fields.run {
    // Handled like the medallion number: whitespace is removed, then the text is truncated and
    // uppercased.
    taxiDriverField.permitNumber.setText(
      truncate(permitNumberSpec().maxLength, text.removeWhitespace()).uppercase()
    )
  }

  fun setDriversLicense(text: String) = fields.run {
    taxiDriverField.driversLicense.setText(
      truncate(driversLicenseSpec().maxLength, text).uppercase()
    )
  }

  fun setDescription(text: String) = fields.run {
    // The description keeps its case and is only cut to the request field's limit.
    description.setText(
      truncate(descriptionSpec().maxLength, text)
    )
  }

  fun setDateTimeObserved(value: Long) {
    // mergeTime combines the picked date with the model's current time; the model shows the new
    // date once applyFieldChanges reports dateTimeObserved.
    serviceRequest.dateTimeObserved.setDate(dateTimeModel().mergeTime(value))
  }

  fun setDateTime(state: FieldState) {
    // Lets the base form apply the picker state to this model, then republishes it.
    onContactStateChanged(state, dateTimeModel())
    dateTimeFlow.value = dateTimeModel()
  }

  fun setDateTimeFromParts(hour: Int, min: Int) {
    // The hour and minute are combined into the model's date by withTime before the request's date
    // is set.
    serviceRequest.dateTimeObserved.setDate(dateTimeModel().withTime(hour, min))
  }

  fun setPaymentType(payment: String) = fields.run {
    // The forced setter chooses the key even while the field is read-only or ignored.
    paymentType.setTextForced(payment)
  }

  fun setVehicleType(chip: FieldChipModel) = fields.run {
    // Only the chip's value is used as the key.
    vehicleType.setTextForced(chip.value)
  }

  fun setCarTlcLicense(text: String) = fields.run {
    // The TLC licence is cut to its limit and uppercased; whitespace is kept.
    taxiDriverField.carTlcLicense.setText(
      truncate(carTlcLicenseSpec().maxLength, text).uppercase()
    )
  }

  fun setCarServicePhone(text: String) = fields.run {
    // The phone is stored as typed, only cut to its limit; no digits are checked here.
    taxiDriverField.carServicePhone.setText(truncate(carServicePhoneSpec().maxLength, text))
  }

  fun setCarServiceName(text: String) = fields.run {
    // The service name keeps its case; only the length limit applies.
    taxiDriverField.carServiceName.setText(truncate(carServiceNameSpec().maxLength, text))
  }

  fun setCarServiceLicense(text: String) = fields.run {
    // The service licence is cut to its limit and uppercased, like the other licence numbers.
    taxiDriverField.carServiceLicense.setText(
      truncate(carServiceLicenseSpec().maxLength, text).uppercase()
    )
  }

  //endregion


  private class SetProblemType(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.currentOption().isExpended = false

      if (receiver.fields.problemType.selectedKey != p1)
        receiver.fields.problemType.setTextForced(p1)
      else
        receiver.optionFlow.value = receiver.currentOption()
    }
  }

  private class ResetAndToggleFlag(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      // The choices are reloaded before the list opens, so a complaint type chosen since the last
      // open is reflected.
      receiver.updateOption(receiver.currentOption())
      receiver.currentOption().isExpended = !receiver.currentOption().isExpended
      receiver.currentOption().error = null
      receiver.optionFlow.value = receiver.currentOption()
    }
  }

  private class RefreshAfterToggle1(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle2(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle3(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle4(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle5(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle6(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle7(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle8(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle9(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  private class RefreshAfterToggle10(private val receiver: DriverInfoState) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
      receiver.refresh()
    }
  }

  // Flips taxi validation based on the current validation state
  private class ToggleTaxiValidation(private val receiver: DriverInfoState) : () -> Unit {
    /**
     * Only the request's flag is written here; the toggle model changes in applyFieldChanges's
     * branch for the taxi-driver field.
     */
    override fun invoke() {
      // The new value is computed from taxiValidation().value rather than from the field's own
      // value, so repeated calls alternate only if isChecked tracks shouldValidateTaxi.
      receiver.fields.taxiDriverField.shouldValidateTaxi.setValue(!receiver.taxiValidation().value)
    }
  }

  private class ShowInfoBanner(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      receiver.statusState.value =
        FormRequestStatus.Information(title = IconResolver.getAppString(R.string.report_background_info))
    }
  }

  private class ShowInfoBannerCopy(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      receiver.statusState.value =
        FormRequestStatus.Information(title = IconResolver.getAppString(R.string.report_background_info))
    }
  }


  private class SetCarTlcLicense(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.carTlcLicense.setText(truncate(receiver.carTlcLicenseSpec().maxLength, p1).uppercase())
    }
  }

  private class SetMedallionNumber(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.medallionNumber.setText(
        truncate(receiver.medallionSpec().maxLength, p1.removeWhitespace()).uppercase()
      )
    }
  }

  private class SetDriverName(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.driverName.setText(truncate(receiver.driverNameSpec().maxLength, p1))
    }
  }

  private class SetLicensePlate(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.licensePlate.setText(truncate(receiver.licensePlateSpec().maxLength, p1).uppercase())
    }
  }

  private class SetPermitNumber(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.permitNumber.setText(
        truncate(receiver.permitNumberSpec().maxLength, p1.removeWhitespace()).uppercase()
      )
    }
  }

  private class SetDriversLicense(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.driversLicense.setText(
        truncate(receiver.driversLicenseSpec().maxLength, p1).uppercase()
      )
    }
  }

  private class SetDescription(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.description.setText(
        truncate(receiver.descriptionSpec().maxLength, p1)
      )
    }
  }

  private class ApplyDateSelection(private val receiver: DriverInfoState) :
    (FieldState) -> Unit {
    override fun invoke(p1: FieldState) {
      receiver.onContactStateChanged(p1, receiver.dateTimeModel())
      receiver.dateTimeFlow.value = receiver.dateTimeModel()
    }
  }

  private class SetDateTimeFromParts(private val receiver: DriverInfoState) :
    (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
      receiver.serviceRequest.dateTimeObserved.setDate(receiver.dateTimeModel().withTime(p1, p2))
    }
  }

  private class SetDateTimeObserved(private val receiver: DriverInfoState) : (Long) -> Unit {
    override fun invoke(p1: Long) {
      receiver.serviceRequest.dateTimeObserved.setDate(receiver.dateTimeModel().mergeTime(p1))
    }
  }

  private class SetVehicleType(private val receiver: DriverInfoState) : (FieldChipModel) -> Unit {
    override fun invoke(p1: FieldChipModel) {
      receiver.fields.vehicleType.setTextForced(p1.value)
    }
  }

  private class SetPaymentType(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.paymentType.setTextForced(p1)
    }
  }

  private class SetCarServicePhone(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.carServicePhone.setText(
        truncate(receiver.carServicePhoneSpec().maxLength, p1)
      )
    }
  }

  private class SetCarServiceName(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.carServiceName.setText(truncate(receiver.carServiceNameSpec().maxLength, p1))
    }
  }

  private class SetCarServiceLicense(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      receiver.fields.taxiDriverField.carServiceLicense.setText(
        truncate(receiver.carServiceLicenseSpec().maxLength, p1).uppercase()
      )
    }
  }
}

/** Chooses [key] even while the field is read-only or ignored, as TextField.setTextForced writes text. */
private fun OptionField.setTextForced(key: String?) {
  overwritingValueFlag = true
  setSelectedKey(key)
}
