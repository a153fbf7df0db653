package app.address

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.SavedStateHandle
import app.address.map.AddressRepo
import app.complaint.AddressType
import app.field.ExpandableField
import app.field.FieldContactInfoModel
import app.field.FieldPhotoModel
import app.form.field.TextField
import app.servicerequest.FormRepository
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Locale

/**
 * Base of the single-address service request forms: adds to [FormViewModel] the location field
 * (with its message when the request's [requestAddress] is missing) and the form's locale.
 *
 * Subclasses supply the request through [getRequest], hand it over with [bindRequest] once their
 * own fields exist, set up the form in [onEmergencyStatusLoaded] (calling [configure]) and store
 * the complaint in [submit] (srNumber, complaint).
 */
abstract class BaseFormViewModel(
    application: Application,
    protected val repository: FormRepository,
    protected val addressRepo: AddressRepo,
    savedStateHandle: SavedStateHandle
) : FormViewModel(application, repository, savedStateHandle) {

    /** Locale the requests are built in: the app's current configuration locale. */
    val currentLocale: Locale
        get() = getApplication<Application>().resources.configuration.locales[0]

    /**
     * neverEqualPolicy: the same FieldAddressModel object is written back after in-place changes,
     * and every write must still recompose its readers.
     */
    private val addressState = mutableStateOf(
        FieldAddressModel(
            label = getResourceString(R.string.location),
            addressSpecs = AddressSpecs()
        ) { line1, borough, zip, lat, lng, _, nycAddress, status ->
            onAddressChanged(line1, borough, zip, lat, lng, nycAddress, status)
        },
        neverEqualPolicy()
    )

    /** The form's location field; its text goes into the request's address field. */
    val addressField: FieldAddressModel
        get() = addressState.value

    /** The attachment field of [FormViewModel]. */
    @get:JvmName("attachmentModel")
    val attachmentField: FieldPhotoModel
        get() = getAttachmentField()

    /** The contact block of [FormViewModel]. */
    @get:JvmName("contactModel")
    val contactFields: FieldContactInfoModel
        get() = getContactFields()

    /** The request's field the location's text goes into: its address. */
    protected open val requestAddress: TextField
        get() = getRequest().address

    /** Label and map title of the location field. */
    open fun getLocationTitle(): String = getResourceString(R.string.location)

    /**
     * Hands the form its request: labels the location field and loads the emergency status, which
     * ends in [onEmergencyStatusLoaded]. Called from the subclass's init, after its own fields
     * exist.
     */
    protected fun bindRequest(request: Request) {
        // Runs only once the subclass's fields exist, because getLocationTitle is open and an
        // override may read them.
        addressField.label = getLocationTitle()
        addressField.addressSpecs.mapTitle = getLocationTitle()
        loadEmergencyStatus(request)
    }

    /**
     * Copies a picked address into the field and the request. Returns true when the address
     * changed.
     */
    private fun onAddressChanged(
        line1: String?,
        borough: String?,
        zip: String?,
        lat: Double?,
        lng: Double?,
        nycAddress: gov.dorlelor.doitt.nyc311.address.model.NycAddress?,
        status: FormRequestStatus
    ): Boolean {
        val field = addressField
        val subway = field.type == AddressType.SUBWAY
        // Computed before the writes below; a change of latitude, longitude or status alone does
        // not count as changed.
        val changed = field.line1 != line1 ||
            (if (subway) field.line2 != borough || field.locId != zip else field.borough != borough)
        field.line1 = line1
        // A subway pick brings the station name, its line and the station id; an address its
        // first line, borough and zip code.
        if (subway) {
            field.line2 = borough
            field.locId = zip
        } else {
            field.borough = borough
        }
        field.latitude = lat
        field.longitude = lng
        field.nycAddress = nycAddress
        field.status = status
        // A new pick clears any earlier missing-address message.
        field.error = null
        // Null when line1 is null; otherwise line1 and the borough argument, e.g. "10 Main St" and
        // "BROOKLYN" give "10 Main St, BROOKLYN".
        requestAddress.setText(line1?.let { "$it, $borough" })
        // Writes the changed object back so readers of addressField recompose.
        addressState.value = field
        return changed
    }

    /**
     * The unserviceable-building notice (BuildingExceptionContent) was acknowledged: the form goes
     * back to its idle state so another address can be picked.
     */
    fun onBuildingExceptionClick() {
        statusState.value = FormRequestStatus.Idle(true)
    }

    /** Shows changes made to [addressField] in place. */
    protected fun refreshAddressField() {
        // Callers change addressField in place first; writing the same object back recomposes only
        // because of neverEqualPolicy.
        addressState.value = addressField
    }

    /** Collapses every expanded field of the form except [field]. */
    fun collapseOthers(field: ExpandableField) {
        for (other in fieldList) {
            // Compared by identity, so only the given instance stays expanded even if another
            // field equals it.
            if (other !== field && other.isExpended) {
                other.isExpended = false
            }
        }
    }

    /** A missing location shows its message on the location field; the rest go on to the form. */
    override fun updateContactErrors(list: List<Any?>): ArrayList<Any?> =
        super.updateContactErrors(list).filterNotTo(ArrayList()) { field ->
            (field == requestAddress).also { missing ->
                if (missing) {
                    // The missing address is left out of the returned list, so its message shows
                    // only here, on the location field.
                    addressField.error = getResourceString(R.string.error_address_missing)
                    refreshAddressField()
                }
            }
        }
}
