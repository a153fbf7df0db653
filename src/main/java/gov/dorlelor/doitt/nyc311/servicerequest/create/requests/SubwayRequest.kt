/*
 * Extends the base request form with subway location fields: borough, line, station, location type
 * within the station, entrance, platform and extra location details. Every field starts IGNORED,
 * and its change callback goes either to the base onChangeHandler or to one of two private
 * handlers. Those handlers switch the input states of dependent fields while suppressEvent is set,
 * then raise a single field-changed event. getFormData and validate add these fields to the base
 * results, and clear and resetSubway return them to the ignored state with address required.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests

import java.util.Locale
import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.OptionField
import app.form.field.TextField

abstract class SubwayRequest(
    agency: Request.Agency, source: Request.Source, locale: Locale = Locale.US)
    : Request(
    agency, source, locale)
{
    val BOROUGH_SUBWAY_ID = "subwayBorough"
    /**
     * Read once when borough is built and again in getFormData, so reassigning it later changes
     * the payload key but not the borough field's own id.
     */
    var BOROUGH_ACTIVE_ID = BOROUGH_SUBWAY_ID

    /**
     * Keys and display values are identical, so the stored value equals the label that the when in
     * onSubwayLocationTypeChanged matches on.
     */
    val lovSubwayLocationType = mapOf<String, String>(
        "Entrance" to "Entrance",
        "Platform" to "Platform",
        "Mezzanine" to "Mezzanine",
        "Stairway" to "Stairway",
        "Passageway" to "Passageway",
        "Other" to "Other"
    )

    val lovBorough = mapOf<String, String>(
        "Bronx" to "Bronx",
        "Brooklyn" to "Brooklyn",
        "Manhattan" to "Manhattan",
        "Queens" to "Queens",
        "Staten Island" to "Staten Island"
    )

    val borough = OptionField(
        id = BOROUGH_ACTIVE_ID,
        name = "borough",
        inputState = InputState.IGNORED,
        lov = lovBorough
        ).apply {
            onValueChanged = { onChangeHandler(it) }
        }

    val subwayLine = TextField("subwayLine", "subwayLine", InputState.IGNORED).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    val subwayStation = TextField("subwayStation", "subwayStation", InputState.IGNORED).apply {
        onValueChanged = { onChangeHandler(it) }
    }
       
    
    val subwayStationLocation = OptionField(
        id = "subwayStationLocation",
        name = "subwayStationLocation",
        inputState = InputState.IGNORED,
        lov = lovSubwayLocationType
    ).apply {
        onValueChanged = { onSubwayLocationTypeChanged(it) }
    }

    val subwayEntrance =  TextField(
        id = "subwayEntrance",
        name = "subwayEntrance",
        inputState = InputState.IGNORED
    ).apply {
        onValueChanged = { onSubwayEntranceOrPlatformChanged(it) }
    }

    val subwayPlatform =  TextField(
        id = "subwayPlatform",
        name = "subwayPlatform",
        inputState = InputState.IGNORED
    ).apply {
        onValueChanged = { onSubwayEntranceOrPlatformChanged(it) }
    }

    val locationDetails = TextField(
        id = "additionalLocationDetails",
        name = "locationDetails",
        inputState = InputState.IGNORED
    ).apply {
        onValueChanged = { onChangeHandler(it) }
    }

    // Location details become optional once an entrance or platform has been entered
    private fun onSubwayEntranceOrPlatformChanged(field: FormField) {
        // The previous flag is saved and restored rather than reset to false, so a handler that
        // runs while events are already suppressed leaves them suppressed.
        val oldState = suppressEvent
        suppressEvent = true
        changedFieldList.add(field)
        // Only subwayEntrance and subwayPlatform use this handler, and both are TextFields. For
        // example, typing "A" into either makes details optional, and clearing it back to blank
        // makes them required again.
        if (!(field as TextField).text.isNullOrBlank()) {
            locationDetails.inputState = InputState.OPTIONAL
        }
        else {
            locationDetails.inputState = InputState.REQUIRED
        }
        suppressEvent = oldState
        // Called after the flag is restored, so the whole batch of state changes produces one
        // event.
        raiseFieldChangedEvent()
    }

    private fun onSubwayLocationTypeChanged(field: FormField) {
        val oldState = suppressEvent
        // The finally block restores suppressEvent even if a field setter throws partway through
        // the state changes.
        try {
            suppressEvent = true
            changedFieldList.add(field)
            when (field.value) {
                "Entrance" -> {
                    subwayEntrance.inputState = InputState.OPTIONAL
                    changedFieldList.add(subwayEntrance)
                    // Moving from Platform to Entrance clears and hides the platform field, so a
                    // stale platform value is dropped from getFormData.
                    if (subwayPlatform.inputState != InputState.IGNORED) {
                        subwayPlatform.setText(null)
                        subwayPlatform.inputState = InputState.IGNORED
                    }
                }
                "Platform" -> {
                    subwayPlatform.inputState = InputState.OPTIONAL
                    if (subwayEntrance.inputState != InputState.IGNORED) {
                        subwayEntrance.setText(null)
                        subwayEntrance.inputState = InputState.IGNORED
                    }
                }
                else -> {
                    subwayEntrance.inputState = InputState.IGNORED
                    subwayPlatform.inputState = InputState.IGNORED
                }
            }
            // Every change of location type makes the details required again. The text is cleared
            // only when the field was not already required, so a detail typed while it was
            // required is kept.
            if (locationDetails.inputState != InputState.REQUIRED) {
                locationDetails.inputState = InputState.REQUIRED
                locationDetails.setText(null)
            }
        }
        finally {
            suppressEvent = oldState
        }
        raiseFieldChangedEvent()
    }

    override fun clear() {
        super.clear()
        // Only borough is reset here, because resetSubway does not touch it.
        borough.setSelectedKey(null)
        borough.inputState = InputState.IGNORED

        resetSubway()
    }

    /**
     * Casting assumes the base map is mutable. Ignored fields are left out: with Mezzanine chosen,
     * no entrance or platform keys appear. Borough is keyed by BOROUGH_ACTIVE_ID rather than by
     * borough.id.
     */
    override fun getFormData(): Map<String, Any?> =
        (super.getFormData() as MutableMap<String, Any?>).apply {
            if (borough.inputState != InputState.IGNORED)
                put(BOROUGH_ACTIVE_ID, borough.payload)
            if (subwayLine.inputState != InputState.IGNORED)
                put(subwayLine.id, subwayLine.payload)
            if (subwayStation.inputState != InputState.IGNORED)
                put(subwayStation.id, subwayStation.payload)
            if (subwayStationLocation.inputState != InputState.IGNORED)
                put(subwayStationLocation.id, subwayStationLocation.payload)
            if (subwayEntrance.inputState != InputState.IGNORED)
                put(subwayEntrance.id, subwayEntrance.payload)
            if (subwayPlatform.inputState != InputState.IGNORED)
                put(subwayPlatform.id, subwayPlatform.payload)
            if (locationDetails.inputState != InputState.IGNORED)
                put(locationDetails.id, locationDetails.payload)
        }

    fun resetSubway() {
        // Puts the form back into address mode: address becomes required and all subway fields
        // other than borough become ignored.
        address.inputState = InputState.REQUIRED
        subwayLine.inputState = InputState.IGNORED
        subwayStation.inputState = InputState.IGNORED
        subwayStationLocation.inputState = InputState.IGNORED
        subwayEntrance.inputState = InputState.IGNORED
        subwayPlatform.inputState = InputState.IGNORED
        locationDetails.inputState = InputState.IGNORED
    }

    override fun validate(): List<FormField> {
        // Casting assumes the base list is mutable. Failing subway fields are appended after the
        // base failures, in the order they are declared.
        return (super.validate() as MutableList<FormField>).apply {
            if (!borough.isValid())
                add(borough)
            if (!subwayLine.isValid())
                add(subwayLine)
            if (!subwayStation.isValid())
                add(subwayStation)
            if (!subwayStationLocation.isValid())
                add(subwayStationLocation)
            if (!subwayEntrance.isValid())
                add(subwayEntrance)
            if (!subwayPlatform.isValid())
                add(subwayPlatform)
            if (!locationDetails.isValid())
                add(locationDetails)
        }
    }
}
