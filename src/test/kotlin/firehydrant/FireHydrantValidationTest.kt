package firehydrant

import app.address.firstErrorIn
import app.form.field.FormField.ValidationError
import app.text.ValidationUtils
import app.text.truncate
import gov.dorlelor.doitt.nyc311.servicerequest.create.requests.dep.FireHydrantRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A non-emergency fire hydrant request filled in the way FireHydrantViewModel fills it (its
 * description cut to maxLength as onDescriptionChange does) is refused while the problem type is
 * empty, and passes once one is picked. FireHydrantViewModel itself is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class FireHydrantValidationTest {
    // FormViewModel.fieldOrder (the form view models rank errors by it)
    private val order = listOf(
        ValidationError.INCORRECT_FORMATTING, ValidationError.INVALID_DATE, ValidationError.INVALID_OPTION,
        ValidationError.INVALID_CONTACT, ValidationError.INVALID_FIELD, ValidationError.LENGTH_TOO_LONG,
        ValidationError.LENGTH_TOO_SHORT, ValidationError.ATTACHMENT_TOO_LARGE,
        ValidationError.CANNOT_LOAD_ATTACHMENT, ValidationError.REQUIRED_VALUE_MISSING
    )

    @Test
    fun emptyProblemTypeIsRefusedUntilOneIsPicked() {
        val request = FireHydrantRequest(false)
        // The description is optional: not required, but still checked when filled.
        assertFalse(ValidationUtils.isRequiredInput(request.description))
        assertTrue(ValidationUtils.isRequiredOrOptional(request.description))
        // 600 characters cut to maxLength keep the description within its limit, so the only
        // invalid field left is the problem type.
        request.description.setText(truncate(request.description.maxLength, "x".repeat(600)))

        val invalid = request.validate()
        assertTrue(request.problemType in invalid)
        assertFalse(request.description in invalid)
        // Errors are ranked by the order list, and the empty selection's top-ranked error is
        // INVALID_OPTION.
        assertEquals(ValidationError.INVALID_OPTION, request.problemType.validationErrors.firstErrorIn(order))

        // Any listed option is enough to clear the error; the first key is used.
        request.problemType.setSelectedKey(request.problemType.getOptionKeys().first())
        assertFalse(request.problemType in request.validate())
        // firstErrorIn gives null once the field holds no errors.
        assertTrue(request.problemType.validationErrors.firstErrorIn(order) == null)
    }
}
