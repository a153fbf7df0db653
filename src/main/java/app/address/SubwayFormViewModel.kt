/*
 * Backs a subway complaint form by mirroring a SubwayRequest's station location, entrance,
 * platform and location-details inputs into Compose-observed field models, and writing user
 * choices back into the request. configure adds the three option fields to fieldList, binds
 * reqSubway, seeds visibility and values, and then hands off to the base class. Request changes
 * come back through applyFieldChanges, which refreshes each subway model (loading entrance and
 * platform options from StationLookup when first needed) and passes every field it does not handle
 * on to the caller; updateContactErrors turns subway validation failures into inline errors in the
 * same way. Each mutated model is assigned to itself so Compose sees the change, and
 * onSaveViewModelState/onRestoreViewModelState carry the subway values and errors across
 * recreation.
 */
package app.address

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import gov.dorlelor.doitt.ThreeOneOne.R
import app.address.map.AddressRepo
import app.complaint.AddressType
import app.complaint.ComplaintField
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldTileModel
import app.form.field.FormField
import app.icons.IconResolver.getAppString
import app.servicerequest.FormRepository
import app.subway.StationLookup
import app.text.isOptionalInput
import app.text.isRequiredInput
import app.text.isRequiredOrOptional
import app.text.truncate
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Entrance
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.subway.model.Platform
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.SubwayRequest

/**
 * ViewModel that provides access to the properties of a [SubwayRequest] to the
 * View layer.
 */
abstract class SubwayFormViewModel(
    application: Application,
    repo: FormRepository,
    addressRepo: AddressRepo,
    private val subwayRepo: StationLookup,
    savedStateHandle: SavedStateHandle,
) : BaseFormViewModel(application, repo, addressRepo, savedStateHandle) {

    final override fun configure(
        isRestoring: Boolean,
        isNewRequest: Boolean,
        excludeFromSnapshot: Set<FormField>,
        stringIdLocked: Int,
        stringIdUnlocked: Int,
    ) {
        // Binding starts the form clean (configure takes the baseline), and the address field is
        // included by default.
        includeAddress = true

        // Only the three option fields are added to fieldList; locationDetailsField and the
        // station tile are not added here.
        fieldList.apply {
            add(subwayStationLocationField)
            add(subwayEntranceField)
            add(subwayPlatformField)
        }

        // This is the first assignment of the lateinit reqSubway, so every callback and override
        // below needs configure to have run first. The cast throws ClassCastException if
        // getRequest returns any other request type.
        reqSubway = getRequest() as SubwayRequest

        // The station tile is shown only when the station location input is required or optional.
        // Its visibility later gates what is saved to the bundle and which errors are shown.
        subwayStationState.isVisible = reqSubway.subwayStationLocation.isRequiredOrOptional()
        subwayStationLocationField.apply {
            value = reqSubway.subwayStationLocation.selectedKey
            options = reqSubway.subwayStationLocation.getOptionKeys()
        }

        // A null details text is shown as an empty field rather than null.
        locationDetailsField.value = reqSubway.locationDetails.text.orEmpty()

        // The base configure runs last, after reqSubway and the subway models have been seeded.
        super.configure(isRestoring, isNewRequest, excludeFromSnapshot, stringIdLocked, stringIdUnlocked)
    }

    /**
     * [FieldTileModel] representing the Subway Station non-actionable field.
     */
    var subwayStationState: FieldTileModel by mutableStateOf(
        FieldTileModel(
            label = getAppString(R.string.subway_station),
        ),
    )
        private set

    /**
     * [FieldOptionModel] presented to the user for selecting a subway station
     * location.
     */
    var subwayStationLocationField: FieldOptionModel by mutableStateOf(
        FieldOptionModel(
            options = emptyList(),
            hint = getAppString(R.string.subway_location_hint),
            label = getAppString(R.string.subway_location_label),
            onToggle = {
                collapseOthers(subwayStationLocationField)
                subwayStationLocationField.isExpended = !subwayStationLocationField.isExpended
                subwayStationLocationField.error = null
                // workaround to trigger Compose recomposition
                subwayStationLocationField = subwayStationLocationField
            },
            onValueChange = { selection ->
                subwayStationLocationField.isExpended = false
                if (reqSubway.subwayStationLocation.selectedKey != selection) {
                    // The key is written only when it differs from the current selection. If it
                    // matches, the model is reassigned to itself instead, so Compose still redraws
                    // the collapsed dropdown.
                    reqSubway.subwayStationLocation.setSelectedKey(selection)
                } else {
                    // workaround to trigger Compose recomposition
                    subwayStationLocationField = subwayStationLocationField
                }
            },
        ),
    )
        private set

    /**
     * [FieldOptionModel] presented to the user for selecting a subway entrance.
     */
    var subwayEntranceField: FieldOptionModel by mutableStateOf(
        FieldOptionModel(
            options = emptyList(),
            hint = getAppString(R.string.subway_entrance_hint),
            label = getAppString(R.string.subway_entrance_label),
            onToggle = {
                collapseOthers(subwayEntranceField)
                subwayEntranceField.isExpended = !subwayEntranceField.isExpended
                subwayEntranceField.error = null
                // workaround to trigger Compose recomposition
                subwayEntranceField = subwayEntranceField
            },
            onValueChange = { selection ->
                subwayEntranceField.isExpended = false
                val selectionId = entrances.firstOrNull { it.name == selection }?.id
                if (reqSubway.subwayEntrance.text != selectionId) {
                    // The dropdown shows entrance names but the request stores ids. For example,
                    // picking a name that matches an Entrance with id "E2" stores "E2". If no
                    // cached entrance has that name, selectionId is null and the stored entrance
                    // is cleared.
                    reqSubway.subwayEntrance.setText(selectionId)
                } else {
                    // workaround to trigger Compose recomposition
                    subwayEntranceField = subwayEntranceField
                }
            },
        ),
    )
        private set
    /**
     * Cache of the current station's entrances. applyFieldChanges fills it on first need and
     * empties it when the entrance input is hidden. onValueChange uses it to turn a chosen name
     * into an id.
     */
    private var entrances: List<Entrance> = emptyList()

    /**
     * [FieldOptionModel] presented to the user for selecting a subway platform.
     */
    var subwayPlatformField: FieldOptionModel by mutableStateOf(
        FieldOptionModel(
            options = emptyList(),
            hint = getAppString(R.string.subway_platform_hint),
            label = getAppString(R.string.subway_platform_label),
            onToggle = {
                collapseOthers(subwayPlatformField)
                subwayPlatformField.isExpended = !subwayPlatformField.isExpended
                subwayPlatformField.error = null
                // workaround to trigger Compose recomposition
                subwayPlatformField = subwayPlatformField
            },
            onValueChange = { selection ->
                subwayPlatformField.isExpended = false
                val selectionId = platforms.firstOrNull { it.name == selection }?.id
                if (reqSubway.subwayPlatform.text != selectionId) {
                    // Works the same way as the entrance mapping: the chosen platform name is
                    // looked up in the cached platforms, and its id (or null when no name matches)
                    // is stored only if it differs from the current text.
                    reqSubway.subwayPlatform.setText(selectionId)
                } else {
                    // workaround to trigger Compose recomposition
                    subwayPlatformField = subwayPlatformField
                }
            },
        ),
    )
        private set
    /**
     * Platforms of the current station and line, loaded lazily in applyFieldChanges and used to
     * map between names and ids in both directions.
     */
    protected var platforms: List<Platform> = emptyList()

    /**
     * [FieldTextModel] presented to the user for entering location details.
     */
    var locationDetailsField: FieldTextModel by mutableStateOf(
        FieldTextModel(
            hint = getAppString(R.string.hint_location_details),
            minLength = 0,
            maxLength = 500,
            isRequired = false,
            showOptional = true,
            maxLines = 2,
            label = getAppString(R.string.title_location_details),
            onValueChange = { newValue ->
                reqSubway.locationDetails.setText(truncate(locationDetailsField.maxLength, newValue))
            },
            onInfoClick = { validateAll() },
        ),
    )
        private set

    /**
     * Request associated with the [SubwayFormViewModel].
     */
    lateinit var reqSubway: SubwayRequest

    /** Whether the address field reaches the caller of updateFieldValues; set by configure. */
    private var includeAddress = false

    /**
     * Subway values and errors are saved only while the station tile is visible. Each field stores
     * the model's displayed value and its error under its own fixed key, added to the base bundle.
     */
    override fun onSaveViewModelState(): Bundle {

        val bundle = super.onSaveViewModelState()

        if (subwayStationState.isVisible) {
            with(subwayStationLocationField) {
                // The error key for the location uses mixed case. The restore side reads the same
                // string, so the two must be changed together.
                bundle.putString("field_mta_location", value)
                bundle.putString("field_mtA_location_err", error)
            }
            with(subwayEntranceField) {
                bundle.putString("field_mta_entrance", value)
                bundle.putString("field_mta_entrance_err", error)
            }
            with(subwayPlatformField) {
                bundle.putString("field_mta_platform", value)
                bundle.putString("field_mta_platform_err", error)
            }
            with(locationDetailsField) {
                bundle.putString("field_location_description", value)
                bundle.putString("field_location_description_err", error)
            }
        }

        return bundle
    }

    /**
     * Returns null when the base class has nothing to restore. The subway entries are applied only
     * when a location key was saved, which by the save logic means the tile was visible.
     */
    override fun onRestoreViewModelState(): Bundle? {

        val bundle = super.onRestoreViewModelState()

        if (bundle == null) {
            return null
        }

        bundle.getString("field_mta_location")?.let {

            // Restored values are written into the request, not the models. Only the errors are
            // set on the models directly.
            reqSubway.subwayStationLocation.setSelectedKey(it)
            subwayStationLocationField.error = bundle.getString("field_mtA_location_err")

            reqSubway.subwayEntrance.setText(bundle.getString("field_mta_entrance"))
            subwayEntranceField.error = bundle.getString("field_mta_entrance_err")

            reqSubway.subwayPlatform.setText(bundle.getString("field_mta_platform"))
            subwayPlatformField.error = bundle.getString("field_mta_platform_err")

            reqSubway.locationDetails.setText(bundle.getString("field_location_description"))
            locationDetailsField.error = bundle.getString("field_location_description_err")
        }

        return bundle
    }

    /**
     * After the base normalization, the location details are trimmed. A null text stays null
     * through the safe call.
     */
    override fun normalizeContactFields() {
        super.normalizeContactFields()
        reqSubway.locationDetails.setText(reqSubway.locationDetails.text?.trim())
    }

    /**
     * Fields are matched by equality against the request's own field objects. Example: if the base
     * check returns [subwayEntrance, someOtherField], the entrance gets an inline required error
     * and only [someOtherField] is returned.
     */
    override fun updateContactErrors(fields: List<Any?>): ArrayList<Any?> {

        val filteredFields = ArrayList<Any?>()

        // Subway fields found invalid by the base check are shown inline here and removed from the
        // returned list, so only the remaining fields reach the caller. A station error goes to
        // the address tile instead of an option field.
        super.updateContactErrors(fields).forEach { field ->
            when {
                // A missing station is reported on the address field, and refreshAddressField
                // redraws that field.
                field == reqSubway.subwayStation -> {
                    addressField.error = getResourceString(R.string.error_subway_station)
                    refreshAddressField()
                }
                field == reqSubway.subwayStationLocation -> {
                    // The location and details errors are shown only while the station tile is
                    // visible. The entrance and platform errors are shown unconditionally, and all
                    // five cases are removed from the returned list either way.
                    if (subwayStationState.isVisible) {
                        subwayStationLocationField.error = getResourceString(R.string.error_required)
                        // workaround to trigger Compose recomposition
                        subwayStationLocationField = subwayStationLocationField
                    }
                }
                field == reqSubway.subwayEntrance -> {
                    subwayEntranceField.error = getResourceString(R.string.error_required)
                    // workaround to trigger Compose recomposition
                    subwayEntranceField = subwayEntranceField
                }
                field == reqSubway.subwayPlatform -> {
                    subwayPlatformField.error = getResourceString(R.string.error_required)
                    // workaround to trigger Compose recomposition
                    subwayPlatformField = subwayPlatformField
                }
                field == reqSubway.locationDetails -> {
                    if (subwayStationState.isVisible) {
                        locationDetailsField.error = getResourceString(R.string.error_required)
                        // workaround to trigger Compose recomposition
                        locationDetailsField = locationDetailsField
                    }
                }
                else -> {
                    filteredFields.add(field)
                }
            }
        }

        return filteredFields
    }

    /**
     * Uses the same filtering pattern as updateContactErrors: each request field changed by the
     * base pass either updates a subway model here or is passed on in the returned list.
     */
    override fun applyFieldChanges(updatedFields: List<Any?>): ArrayList<Any?> {

        val filteredFields = ArrayList<Any?>()

        super.applyFieldChanges(updatedFields).forEach { updatedField ->

            when {
                updatedField == reqSubway.address -> { // overrides default address field presented to user...

                    // The borough key is derived from the address type. For a SUBWAY address,
                    // line1 is stored as the station and line2 as the line, and the station code
                    // parsed from locId looks up the borough. A missing locId passes -1, and a
                    // non-numeric locId throws NumberFormatException.
                    reqSubway.borough.setSelectedKey(when (addressField.type) {
                        AddressType.SUBWAY -> {
                            reqSubway.subwayStation.setTextForced(addressField.line1)
                            reqSubway.subwayLine.setTextForced(addressField.line2)
                            subwayRepo.boroughForStation(addressField.locId?.toInt() ?: -1)
                        }
                        else -> {
                            // For any other address type, the borough is taken from the NYC
                            // address only when it is a required input; otherwise it is cleared to
                            // null.
                            when (reqSubway.borough.isRequiredInput()) {
                                true -> addressField.nycAddress?.getBoroughName()
                                else -> null
                            }
                        }
                    })

                    // The address field is passed on to the caller only when
                    // includeAddress is set. configure sets it to true.
                    if (includeAddress) {
                        // allow inclusion of the address field...
                        filteredFields.add(updatedField)
                    }
                }
                updatedField == reqSubway.subwayStation -> {
                    // The tile needs both a station text and a required or optional station input.
                    // A cleared station hides it even if the input is still required.
                    subwayStationState.isVisible = reqSubway.subwayStation.text != null &&
                        reqSubway.subwayStation.isRequiredOrOptional()
                    // workaround to trigger Compose recomposition
                    subwayStationState = subwayStationState
                }
                updatedField == reqSubway.subwayStationLocation -> {
                    subwayStationLocationField.apply {
                        error = null
                        value = reqSubway.subwayStationLocation.selectedKey
                    }
                    // workaround to trigger Compose recomposition
                    subwayStationLocationField = subwayStationLocationField
                }
                updatedField == reqSubway.subwayEntrance -> {
                    subwayEntranceField.apply {
                        isVisible = reqSubway.subwayEntrance.isRequiredOrOptional()
                    }
                    if (subwayEntranceField.isVisible) {
                        // The entrance list is fetched only when the cache is empty. On that pass
                        // only the options are set, not the displayed value; a later update maps
                        // the stored id back to a name.
                        if (entrances.isEmpty()) {
                            addressField.locId?.let { stationCode ->
                                entrances = subwayRepo.entrancesForStation(id = stationCode.toInt())
                                subwayEntranceField.options = entrances.map { it.name }
                            }
                        } else {
                            if (reqSubway.subwayEntrance.text.isNullOrEmpty()) {
                                subwayEntranceField.value = ""
                            } else {
                                // An id with no matching cached entrance shows an empty value
                                // instead of the raw id.
                                subwayEntranceField.value = entrances
                                    .firstOrNull { it.id == reqSubway.subwayEntrance.text }
                                    ?.name
                                    ?: ""
                            }
                        }
                    } else {
                        // Hiding the entrance input empties the cache, so the next visible update
                        // fetches a fresh list for whatever station is current then.
                        entrances = emptyList()
                        subwayEntranceField.value = ""
                        subwayEntranceField.options = emptyList()
                    }
                    // workaround to trigger Compose recomposition
                    subwayEntranceField = subwayEntranceField
                }
                updatedField == reqSubway.subwayPlatform -> {
                    subwayPlatformField.apply {
                        isVisible = reqSubway.subwayPlatform.isRequiredOrOptional()
                    }
                    if (subwayPlatformField.isVisible) {
                        if (platforms.isEmpty()) {
                            val params = arrayOf(addressField.locId, addressField.line2)
                            // Platforms need both the station code and the line. If either is
                            // null, nothing is loaded and the options keep their previous
                            // contents.
                            if (params.all { it != null }) {
                                val values = params.filterNotNull()
                                // values[0] is the station code parsed to an Int, and values[1] is
                                // the line. A non-numeric code throws NumberFormatException.
                                platforms = subwayRepo.platformsForLine(values[0].toInt(), values[1])
                                subwayPlatformField.options = platforms.map { it.name }
                            }
                        } else {
                            if (reqSubway.subwayPlatform.text.isNullOrEmpty()) {
                                subwayPlatformField.value = ""
                            } else {
                                subwayPlatformField.value = platforms
                                    .firstOrNull { it.id == reqSubway.subwayPlatform.text }
                                    ?.name
                                    ?: ""
                            }
                        }
                    } else {
                        subwayPlatformField.value = ""
                        subwayPlatformField.options = emptyList()
                        // As with entrances, hiding the platform input clears the cache so the
                        // next visible update refetches the list.
                        platforms = emptyList()
                    }
                    // workaround to trigger Compose recomposition
                    subwayPlatformField = subwayPlatformField
                }
                updatedField == reqSubway.locationDetails -> {
                    locationDetailsField.apply {
                        // Whether details are required is re-read from the request on every
                        // change, and any shown error is cleared along with the value refresh.
                        isRequired = reqSubway.locationDetails.isRequiredInput()
                        error = null
                        value = reqSubway.locationDetails.text.orEmpty()
                    }
                    // workaround to trigger Compose recomposition
                    locationDetailsField = locationDetailsField
                }
                else -> {
                    filteredFields.add(updatedField)
                }
            }
        }

        return filteredFields
    }

    /**
     * Produces the subway complaint fields only for ADDRESS-type addresses that have a selected
     * station location; every other case yields an empty list.
     */
    fun buildSubwayFields(srNumber: String): List<ComplaintField> = when (addressField.type) {
        AddressType.ADDRESS -> {
            reqSubway.subwayStationLocation.selectedKey?.let { selectedKey ->
                mutableListOf(
                    ComplaintField(
                        srNumber,
                        "field_mta_location",
                        selectedKey,
                    ),
                ).also {
                    // The when picks the first true branch, so at most one of entrance or platform
                    // is exported, and both use the same key. Example: with entrance "E2" and
                    // platform "P1" both optional and set, only "E2" is sent.
                    when {
                        reqSubway.subwayEntrance.isOptionalInput() && !reqSubway.subwayEntrance.text.isNullOrEmpty() -> {
                            it.add(
                                ComplaintField(
                                    srNumber,
                                    "field_location_details",
                                    reqSubway.subwayEntrance.text,
                                ),
                            )
                        }
                        reqSubway.subwayPlatform.isOptionalInput() && !reqSubway.subwayPlatform.text.isNullOrEmpty() -> {
                            it.add(
                                ComplaintField(
                                    srNumber,
                                    "field_location_details",
                                    reqSubway.subwayPlatform.text,
                                ),
                            )
                        }
                    }
                    // The location description is sent whenever it has text, whether the input is
                    // required or not.
                    if (!reqSubway.locationDetails.text.isNullOrEmpty()) {
                        it.add(
                            ComplaintField(
                                srNumber,
                                "field_location_description",
                                reqSubway.locationDetails.text,
                            ),
                        )
                    }
                }
            } ?: listOf()
        }
        else -> {
            listOf()
        }
    }

    /**
     * Resets the subway values in the request. Line and station use setTextForced, as
     * applyFieldChanges does when it sets them. The entrance and platform caches and the field
     * models are left as they are.
     */
    fun clearSubwayFields() {
        reqSubway.subwayPlatform.setText(null)
        reqSubway.subwayEntrance.setText(null)
        reqSubway.subwayStationLocation.setSelectedKey(null)
        reqSubway.subwayLine.setTextForced(null)
        reqSubway.subwayStation.setTextForced(null)
    }
}
