package app.driverinfo

import app.field.FieldChipModel
import app.field.FieldState
import form.BaseFormState
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import app.icons.IconResolver
import text.removeWhitespace
import text.truncate

/**
 * Form state for the driver info report. Every text setter trims input to its field spec's
 * maxLength before storing, so stored values never exceed that limit.
 */
class DriverInfoState : BaseFormState() {

  fun setProblemType(text: String) {
    // Collapse before the text changes, so whichever branch runs below publishes an option that is
    // already closed.
    currentOption().isExpanded = false
    fields.run {
      // setTextForced runs only when the chosen text differs. When the same problem type is picked
      // again, optionFlow is re-emitted with the current option so observers still see the
      // collapsed state.
      if (problemType.text != text)
        problemType.setTextForced(text)
      else
        optionFlow.value = currentOption()
    }
  }

  fun toggleProblemType() = ResetAndToggleFlag(this)()

  //region FlagFlows
  fun toggleTaxiValidation() = ToggleTaxiValidation(this)()

  //endregion

  //region for user fields
  fun setMedallionNumber(text: String) = fields.run {
    // Whitespace is stripped before truncation, so maxLength counts only the kept characters. For
    // example, "1A 23" with a limit of 4 becomes "1A23" rather than "1A 2".
    taxiDriverField.medallionNumber.setText(
      truncate(medallionSpec().maxLength, text.removeWhitespace()).uppercase()
    )
  }

  fun setDriverName(text: String) = fields.run {
    taxiDriverField.driverName.setText(truncate(driverNameSpec().maxLength, text))
  }

  fun setLicensePlate(text: String) = fields.run {
    // Inner spaces are kept here, unlike the medallion and permit numbers, so they count toward
    // maxLength.
    taxiDriverField.licensePlate.setText(
      truncate(licensePlateSpec().maxLength, text).uppercase()
    )
  }

  fun setPermitNumber(text: String) = fields.run {
    // Whitespace is removed first for the same reason as the medallion number. Uppercasing then
    // runs on the already truncated text.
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
    description.setText(
      truncate(descriptionSpec().maxLength, text)
    )
  }

  fun setDateTimeObserved(value: Long) {
    // mergeTime combines the picked value with the current dateTimeModel, so the existing model
    // feeds into the new observed value.
    serviceRequest.dateTimeObserved.setValue(dateTimeModel().mergeTime(value))
  }

  fun setDateTime(state: FieldState) {
    // The model is re-read after onDateStateChanged, so dateTimeFlow publishes whatever that call
    // left in place.
    onDateStateChanged(state, dateTimeModel())
    dateTimeFlow.value = dateTimeModel()
  }

  fun setDateTimeFromParts(hour: Int, min: Int) {
    // hour and min are passed straight to withTime without any range check.
    serviceRequest.dateTimeObserved.setValue(dateTimeModel().withTime(hour, min))
  }

  fun setPaymentType(payment: String) = fields.run {
    // Payment and vehicle values come from fixed choices, so they skip truncation and always go
    // through setTextForced.
    paymentType.setTextForced(payment)
  }

  fun setVehicleType(chip: FieldChipModel) = fields.run {
    vehicleType.setTextForced(chip.value)
  }

  fun setCarTlcLicense(text: String) = fields.run {
    taxiDriverField.carTlcLicense.setText(
      truncate(carTlcLicenseSpec().maxLength, text).uppercase()
    )
  }

  fun setCarServicePhone(text: String) = fields.run {
    taxiDriverField.carServicePhone.setText(truncate(carServicePhoneSpec().maxLength, text))
  }

  fun setCarServiceName(text: String) = fields.run {
    taxiDriverField.carServiceName.setText(truncate(carServiceNameSpec().maxLength, text))
  }

  fun setCarServiceLicense(text: String) = fields.run {
    taxiDriverField.carServiceLicense.setText(
      truncate(carServiceLicenseSpec().maxLength, text).uppercase()
    )
  }

  //endregion


  private class SetProblemType(private val receiver: DriverInfoState) : (String) -> Unit {
    /**
     * Same steps as setProblemType: collapse the option, then either set the text or re-emit the
     * option.
     */
    override fun invoke(p1: String) {
      receiver.currentOption().isExpanded = false

      if (receiver.fields.problemType.text != p1)
        receiver.fields.problemType.setTextForced(p1)
      else
        receiver.optionFlow.value = receiver.currentOption()
    }
  }

  private class ResetAndToggleFlag(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      // updateOption runs first so the option being flipped and cleared is the one stored for the
      // current problem type.
      receiver.updateOption(receiver.currentOption())
      // Each call flips isExpanded, so two calls return the option to its starting state. The
      // error is cleared on every toggle, whether opening or closing.
      receiver.currentOption().isExpanded = !receiver.currentOption().isExpanded
      receiver.currentOption().error = null
      // Reassign the option to optionFlow last, after all mutations, so observers receive the
      // final state.
      receiver.optionFlow.value = receiver.currentOption()
    }
  }

  /**
   * Ignores the Boolean argument and always calls refresh().
   */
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
    override fun invoke() {
      // The new value is computed from taxiValidation().isChecked rather than from the field's own
      // value, so repeated calls alternate only if isChecked tracks shouldValidateTaxi.
      receiver.fields.taxiDriverField.shouldValidateTaxi.setValue(!receiver.taxiValidation().isChecked)
    }
  }

  private class ShowInfoBanner(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      // Sets statusState to an information status built from the report_background_info string.
      receiver.statusState.value =
        FormRequestStatus.Information(IconResolver.getAppString(R.string.report_background_info))
    }
  }

  private class ShowInfoBannerCopy(private val receiver: DriverInfoState) : () -> Unit {
    override fun invoke() {
      receiver.statusState.value =
        FormRequestStatus.Information(IconResolver.getAppString(R.string.report_background_info))
    }
  }


  private class SetCarTlcLicense(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      // Stores the text truncated to carTlcLicenseSpec().maxLength and uppercased, matching
      // setCarTlcLicense.
      receiver.fields.taxiDriverField.carTlcLicense.setText(truncate(receiver.carTlcLicenseSpec().maxLength, p1).uppercase())
    }
  }

  private class SetMedallionNumber(private val receiver: DriverInfoState) : (String) -> Unit {
    override fun invoke(p1: String) {
      // Strips whitespace before truncating and uppercasing, matching setMedallionNumber.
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
      // Strips whitespace before truncating and uppercasing, matching setPermitNumber.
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
      // Same order as setDateTime: apply the change, then publish the model read afterwards.
      receiver.onDateStateChanged(p1, receiver.dateTimeModel())
      receiver.dateTimeFlow.value = receiver.dateTimeModel()
    }
  }

  private class SetDateTimeFromParts(private val receiver: DriverInfoState) :
    (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
      // p1 is the hour and p2 the minute, as in setDateTimeFromParts.
      receiver.serviceRequest.dateTimeObserved.setValue(receiver.dateTimeModel().withTime(p1, p2))
    }
  }

  private class SetDateTimeObserved(private val receiver: DriverInfoState) : (Long) -> Unit {
    override fun invoke(p1: Long) {
      receiver.serviceRequest.dateTimeObserved.setValue(receiver.dateTimeModel().mergeTime(p1))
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
