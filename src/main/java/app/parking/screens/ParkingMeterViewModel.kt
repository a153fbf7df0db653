/*
 * Backs a form for reporting a parking meter problem: it holds Compose state for a problem-details
 * dropdown, a meter picker and a free-text description, and writes user choices into a
 * ParkingMeterRequest. The overrides of the base form's hooks take the list that the base
 * implementation returns, handle the request fields this form owns, and return the rest to the
 * caller. Changing the address starts a lookup of nearby meters, whose result drives the picker's
 * state. The picker, dropdown and text values survive process death through fixed Bundle keys. On
 * submit, the selected meter supplies the complaint address and custom fields.
 */
package app.parking.screens

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.BaseFormViewModel
import app.address.map.AddressRepo
import app.complaint.AddressType
import app.complaint.ComplaintAddress
import app.complaint.ComplaintField
import app.data.Complaint
import app.field.FieldAssetModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.form.field.FormField
import app.icons.IconResolver
import app.icons.IntentLauncher
import app.servicerequest.FormRepository
import app.text.ValidationUtils
import app.text.capitalizeWords
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAssetState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.ParkingMeter
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dot.ParkingMeterRequest
import app.animation.AnimationItem as BaseAsset
import parking.AssetRepository as AssetFinderRepo
import gov.dorlelor.doitt.ThreeOneOne.R
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repositories and saved-state handle go to the base form; only the asset repository is kept
 * here for meter lookups.
 */
class ParkingMeterViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    assetFinderRepo: AssetFinderRepo,
    savedStateHandle: SavedStateHandle
) :
BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {
    private val assetFinder: AssetFinderRepo = assetFinderRepo
    /**
     * request and meterRequest name the same object: getRequest hands it to the base class, and
     * every field below reads and writes it through meterRequest.
     */
    private val request: ParkingMeterRequest = ParkingMeterRequest(currentLocale)
    private val meterRequest: ParkingMeterRequest = request

    /**
     * neverEqualPolicy makes every assignment notify readers, even of the same instance, so this
     * file mutates the model in place and then assigns it to itself to redraw.
     */
    var problemDetailsState: FieldOptionModel by mutableStateOf(policy = neverEqualPolicy(), value =
        FieldOptionModel(
            label = IconResolver.getAppString(R.string.nyc311_problemdetails),
            hint = IconResolver.getAppString(R.string.nyc311_problemdetails_value),
            options = meterRequest.problemDetails.getOptionKeys(),
            onValueChange = { value ->
                val isUpdate = meterRequest.problemDetails.selectedKey != value
                problemDetailsState.isExpended = false
                if (isUpdate) {
                    // The shown value is copied from the request in applyFieldChanges, where the
                    // error is also cleared.
                    meterRequest.problemDetails.setSelectedKey(value)
                } else {
                    // Same key picked again: the request is left untouched, and this
                    // self-assignment only redraws with the dropdown closed.
                    problemDetailsState = problemDetailsState
                }
            },
            onToggle = {
                collapseOthers(problemDetailsState)
                problemDetailsState.isExpended = !problemDetailsState.isExpended
                problemDetailsState.error = null
                problemDetailsState = problemDetailsState
            }
        )
    )

    /**
     * The picker's behaviour on tap depends on its current FieldAssetState, and the error is
     * cleared before any branch runs.
     */
    var meterNumberState: FieldAssetModel by mutableStateOf(policy = neverEqualPolicy(), value =
        FieldAssetModel(
            title = IconResolver.getAppString(R.string.nyc311_parking_meter),
            onValueChanged = ::onMeterNumberChange,
            onToggleExpand = {
                collapseOthers(meterNumberState)
                meterNumberState.error = null
                // Branches follow the declaration order of FieldAssetState
                when (meterNumberState.state.ordinal) {
                    // In these two states a tap only redraws, which shows the cleared error.
                    0, 1 -> meterNumberState = meterNumberState

                    2 -> {
                        // This state re-runs the lookup, which first moves the picker to LOADING.
                        getParkingMeters()
                    }

                    3 -> {
                        meterNumberState = meterNumberState
                        // This state passes the new-task flag, the application context and the
                        // call string to the launcher, after the redraw.
                        IntentLauncher.launch(Intent.FLAG_ACTIVITY_NEW_TASK, getApplication<Application>(), getResourceString(R.string.nyc311_call_311))
                    }

                    4 -> {
                        // Only this state opens or closes the list of found meters.
                        meterNumberState.isExpanded = !meterNumberState.isExpanded
                        meterNumberState = meterNumberState
                    }

                    else -> {}
                }
            }
        )
    )

    /**
     * Text is stored in the request cut to maxLength; as with the other fields, the displayed
     * value comes back through applyFieldChanges.
     */
    var descriptionState: FieldTextModel by mutableStateOf(policy = neverEqualPolicy(), value =
        FieldTextModel(
            label = IconResolver.getAppString(R.string.nyc311_additionaldetails),
            hint = IconResolver.getAppString(R.string.nyc311_additionaldetails_value),
            isSingleLine = false,
            minLength = meterRequest.description.minLength,
            maxLength = meterRequest.description.maxLength,
            onValueChange = { value ->
                meterRequest.description.setText(truncate(descriptionState.maxLength, value))
            },
            onFocusChange = {
                validateAll()
            },
            isRequired = ValidationUtils.isRequiredInput(meterRequest.description)
        )
    )

    /**
     * Any failure in the lookup coroutine ends here on a worker thread, so the state change is
     * moved to the main thread before touching Compose state.
     */
    private val lookupExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            IntentLauncher.runOnMainThread {
                meterNumberState.state = FieldAssetState.ERROR
                meterNumberState.hint = getResourceString(R.string.nyc311_load_error)
                meterNumberState = meterNumberState
            }
        }

    init {
        // The dropdown and the picker are registered with the base form's list, for example so
        // that collapseOthers can close them.
        fieldList.add(problemDetailsState)
        fieldList.add(meterNumberState)
        addressField.label = getResourceString(R.string.nyc311_form_type_DOT_ParkingMeter)
        addressField.isEnabled = true
        addressField.addressSpecs.mapTitle = getResourceString(R.string.nyc311_form_type_DOT_ParkingMeter)
        addressField.onTap = { validateAll() }
        configure(false, true, setOf(meterRequest.dateTimeObserved))
    }

    fun getParkingMeters() {
        // Both coordinates must be set; if either is null the call returns and leaves the picker
        // exactly as it was.
        val coordinates = arrayOf(addressField.latitude, addressField.longitude)
        if (coordinates.any { it == null }) return

        // filterNotNull keeps order, so index 0 is latitude and index 1 is longitude.
        val latLng = coordinates.filterNotNull()
        val latitude = latLng[0]
        val longitude = latLng[1]
        // Any earlier selection and results are dropped before loading, so a stale meter is never
        // shown beside a new address.
        meterNumberState.isVisible = true
        meterNumberState.state = FieldAssetState.LOADING
        meterNumberState.asset = null
        meterNumberState.options = arrayListOf()
        meterNumberState.hint = getResourceString(R.string.nyc311_loading)
        meterNumberState = meterNumberState

        // The fetch runs on the IO dispatcher; exceptions go to lookupExceptionHandler instead of
        // crashing the scope.
        viewModelScope.launch(lookupExceptionHandler + Dispatchers.IO) {
            val items = assetFinder.fetchMeters(
                LatLng(latitude, longitude),
                500
            )
            // Compose state is only written on Main.
            withContext(Dispatchers.Main) {
                // A non-empty result becomes SUCCESS with selectable options; an empty list
                // becomes EMPTY with the none-nearby hint.
                if (items.isNotEmpty()) {
                    meterNumberState.state = FieldAssetState.SUCCESS
                    meterNumberState.options = items
                    meterNumberState.hint = getResourceString(R.string.nyc311_tap_to_select)
                    meterNumberState = meterNumberState
                } else {
                    meterNumberState.state = FieldAssetState.EMPTY
                    meterNumberState.hint = getResourceString(R.string.nyc311_none_nearby)
                    meterNumberState = meterNumberState
                }
            }
        }
    }

    /**
     * Called by the picker and by state restore; any tap closes the list first.
     */
    fun onMeterNumberChange(meter: BaseAsset?) {
        meterNumberState.isExpanded = false
        // Only a change of the selected value updates the request, and applyFieldChanges then
        // fills in the asset and location type. Choosing the same meter again only forces a
        // redraw, which closes the dropdown.
        if (meterNumberState.asset?.value != meter?.value) {
            // A null or non-ParkingMeter choice stores null in the request.
            meterRequest.meterNumber.setValue((meter as? ParkingMeter)?.getMeterSdk())
        } else {
            meterNumberState = meterNumberState
        }
    }

    /**
     * Each missing field this form owns gets its message on its own model; description uses a
     * different text than the other two.
     */
    override fun updateContactErrors(errors: List<Any?>): ArrayList<Any?> {
        return ArrayList<Any?>().also { newErrors ->
            super.updateContactErrors(errors).forEach { v ->
                when (v) {
                    meterRequest.problemDetails ->
                        problemDetailsState = problemDetailsState.also { it.error = getResourceString(R.string.nyc311_missing_required_field) }

                    meterRequest.meterNumber ->
                        meterNumberState = meterNumberState.also { it.error = getResourceString(R.string.nyc311_missing_required_field) }

                    meterRequest.description ->
                        descriptionState = descriptionState.also { it.error = getResourceString(R.string.nyc311_please_add_description) }

                    else -> newErrors.add(v)
                }
            }
        }
    }

    /**
     * Reflects request changes into the UI models; unknown fields go back to the caller.
     */
    override fun applyFieldChanges(values: List<Any?>): ArrayList<Any?> {
        return ArrayList<Any?>().also { newValues ->
            super.applyFieldChanges(values).forEach { v ->
                when (v) {
                    // The lookup is skipped during restore because onRestoreViewModelState decides
                    // itself whether to fetch.
                    meterRequest.address -> if (!isRestoring) {
                        getParkingMeters()
                    }

                    meterRequest.problemDetails ->
                        problemDetailsState = problemDetailsState.also {
                            it.value = meterRequest.problemDetails.selectedKey
                            it.error = null
                        }

                    meterRequest.meterNumber -> {
                        // The request stores only the meter value, which is wrapped back into a
                        // ParkingMeter; null clears the picker's asset.
                        val meter = meterRequest.meterNumber.value?.let { ParkingMeter(it) }
                        meterNumberState.isVisible = true
                        meterNumberState.asset = meter
                        meterNumberState.error = null
                        meterNumberState = meterNumberState
                        // Location type always follows the selected meter, so clearing the meter
                        // clears it too.
                        meterRequest.locationType.setText(meter?.locationType)
                    }

                    meterRequest.description ->
                        descriptionState = descriptionState.also {
                            // Null text is shown as an empty string.
                            it.value = meterRequest.description.text ?: ""
                            it.error = null
                        }

                    else -> newValues.add(v)
                }
            }
        }
    }

    /**
     * The asset is written only when one is selected; the options are written as a ParkingMeter
     * list.
     */
    override fun onSaveViewModelState(): Bundle {
        return super.onSaveViewModelState().also { state ->
            state.putString("field_problem_details", problemDetailsState.value)
            state.putString("field_problem_details_err", problemDetailsState.error)

            state.putParcelable("field_parking_meterstate", meterNumberState.state)
            meterNumberState.asset?.let { state.putParcelable("field_parking_meter", it as ParkingMeter) }
            state.putParcelableArrayList("field_parking_meters", meterNumberState.options as ArrayList<ParkingMeter>)
            state.putString("field_parking_meter_err", meterNumberState.error)

            state.putString("field_description", descriptionState.value)
            state.putString("field_description_err", descriptionState.error)
        }
    }

    /**
     * Options and state are restored before onMeterNumberChange, so the picker is filled when the
     * selection is replayed into the request.
     */
    override fun onRestoreViewModelState(): Bundle? {
        return super.onRestoreViewModelState()?.also { state ->
            meterRequest.problemDetails.setSelectedKey(state.getString("field_problem_details"))
            problemDetailsState.error = state.getString("field_problem_details_err")
            // From API 33 the typed Bundle getters are used; older versions use the untyped
            // getters with a safe cast.
            val sdkInt = Build.VERSION.SDK_INT
            meterNumberState.options =
                (if (sdkInt >= 33) {
                    state.getParcelableArrayList("field_parking_meters", ParkingMeter::class.java)
                } else {
                    state.getParcelableArrayList<ParkingMeter>("field_parking_meters")
                }) ?: emptyList()
            meterNumberState.state =
                (if (sdkInt >= 33) {
                    state.getParcelable("field_parking_meterstate", FieldAssetState::class.java)
                } else {
                    state.getParcelable<Parcelable>("field_parking_meterstate") as? FieldAssetState
                }) ?: FieldAssetState.IDLE
            // The restored meter usually differs from the picker's current asset, so it is written
            // to the request and flows back through applyFieldChanges.
            onMeterNumberChange(
                if (sdkInt >= 33) {
                    state.getParcelable("field_parking_meter", ParkingMeter::class.java)
                } else {
                    state.getParcelable<Parcelable>("field_parking_meter") as? ParkingMeter
                }
            )
            meterNumberState.error = state.getString("field_parking_meter_err")

            meterRequest.description.setText(state.getString("field_description"))
            descriptionState.error = state.getString("field_description_err")

            // With no saved options the lookup runs again; it does nothing if the restored address
            // has no coordinates.
            if (meterNumberState.options.isEmpty()) {
                getParkingMeters()
            }
        }
    }

    override fun defaultTitle(): String = getResourceString(R.string.nyc311_form_type_DOT_ParkingMeter)

    override fun getRequest(): Request = request

    /**
     * Validation runs before the base submit, and the description is trimmed only after it
     * returns.
     */
    override fun submit() {
        validateAll()
        super.submit()
        meterRequest.description.setText(meterRequest.description.text?.trim())
    }

    /**
     * Builds the complaint from the request and the selected meter, then records it with
     * attachments and contact data under the same key.
     */
    override suspend fun submit(key: String, crmRequest: Complaint) {
        val context = getApplication<Application>()
        crmRequest.description = meterRequest.description.text
        crmRequest.problem = meterRequest.problem.text
        val fields = arrayListOf(
            ComplaintField(key, "field_location_type", meterRequest.locationType.text),
            ComplaintField(key, "field_problem_details", meterRequest.problemDetails.selectedKey),
            ComplaintField(key, "field_additional_details", meterRequest.additionalDetails.text),
            ComplaintField(key, "field_parking_meter", meterNumberState.getAssetValue())
        )
        // A ParkingMeter must be selected here; its street and cross streets form line1, such as
        // "Main St between First Ave and Second Ave", and its borough and coordinates fill the
        // rest.
        val meter = meterNumberState.asset as ParkingMeter
        val address = ComplaintAddress(
            srNumber = key,
            line1 = "${meter.street.capitalizeWords()} between ${meter.fromStreet.capitalizeWords()} and ${meter.toStreet.capitalizeWords()}",
            type = AddressType.ADDRESS,
            borough = meter.borough,
            latitude = meter.latitude,
            longitude = meter.longitude,
            line2 = null, map = null, isPrimary = true, isNyc = true
        )
        // Attachments are saved under the request key before the record is written, and contact
        // data is stored to the profile according to saveToProfile.
        repository.recordComplaint(
            complaint = crmRequest,
            address = address,
            fields = fields,
            attachments = attachmentField.saveAttachments(context, key),
            contact = contactFields.toComplaintContact(key),
            cache = contactFields.saveToProfile
        )
    }
}
