/*
 * Describes a fixed DSNY report of snow or ice on a sidewalk, where every field this class adds is
 * read-only with preset text. The base Request supplies the shared fields. This class adjusts some
 * of them in init, then adds its own fields to the base form data and to the base validation
 * results.
 */
package gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dsny

import app.form.field.FormField
import app.form.field.FormField.InputState
import app.form.field.TextField
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.Request
import java.util.Date
import java.util.Locale

class LanmeTecRequest(
    locale: Locale = Locale.US
) : Request(Request.Agency.DSNY, Request.Source.ANDROID, locale) {

    /**
     * This request type overrides emergencyStatusId with "LanmeTec".
     */
    override val emergencyStatusId: String? = "LanmeTec"

    /**
     * These preset values fill the read-only fields below; problem details and location type carry
     * the same text.
     */
    private val _problem = "Snow or Ice"
    private val _problemDetails = "Sidewalk"
    private val _locationType = "Sidewalk"

    val problem =
        TextField("problem", "problem", InputState.READONLY, _problem)

    val problemDetails =
        TextField(
            "problemDetails",
            "problemDetails", InputState.READONLY, _problemDetails
        )

    val locationType = TextField(
        "locationType",
        "locationType", InputState.READONLY, _locationType
    )

    val additionalDetails =
        TextField("additionalDetails", "additionalDetails", InputState.READONLY, "N/A")

    val description =
        TextField("description", "description", InputState.READONLY, "N/A")

    /**
     * Kotlin runs the property initializers above before this block, so every field already exists
     * here; isInitialized is set only after the inherited fields are reconfigured.
     */
    init {
        dateTimeObserved.apply {
            inputState = InputState.READONLY
        }

        attachments.apply {
            inputState = InputState.OPTIONAL
            maxCount = 3
        }

        isInitialized = true
    }

    override fun getFormData(): Map<String, Any?> {
        // The observation time is always the time of submission
        setDateTimeObserved(Date())
        // Each own field is written under its id into the base map, so if a base key has the same
        // id, this class's value replaces it.
        return (super.getFormData() as MutableMap<String, Any?>).apply {
            this[problem.id] = problem.payload
            this[problemDetails.id] = problemDetails.payload
            this[locationType.id] = locationType.payload
            this[additionalDetails.id] = additionalDetails.payload
            // A blank description sends the literal "N/A" instead of its payload, e.g. text "  "
            // gives "N/A".
            this[description.id] = if (description.text.isNullOrBlank()) "N/A" else description.payload
        }
    }

    override fun validate(): List<FormField> {
        // Invalid own fields are appended after the base's invalid fields, in declaration order.
        return (super.validate() as MutableList<FormField>).apply {
            if (!problem.isValid) {
                add(problem)
            }
            if (!problemDetails.isValid) {
                add(problemDetails)
            }
            if (!locationType.isValid) {
                add(locationType)
            }
            if (!additionalDetails.isValid) {
                add(additionalDetails)
            }
            if (!description.isValid) {
                add(description)
            }
        }
    }
}
