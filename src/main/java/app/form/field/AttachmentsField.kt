package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

/**
 * The attachments of a request: at most [maxCount] items.
 */
class AttachmentsField(id: String = "attachments",
                       name: String = "attachments",
                       inputState: InputState = InputState.OPTIONAL) : FormField(id, name, inputState) {

    val items: MutableList<Attachment> = ArrayList()

    var maxCount: Int = Int.MAX_VALUE

    override fun isValid(): Boolean {
        clearValidationErrors()
        // An ignored field passes and reports no errors, whatever it holds.
        if (inputState == InputState.IGNORED) return true
        if (items.isEmpty() && inputState == InputState.REQUIRED) {
            addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
            return false
        }
        // This is checked even when the field is optional; with the default maxCount,
        // Int.MAX_VALUE, no count fails.
        if (items.size > maxCount) {
            addValidationError(ValidationError.TOO_MANY_ATTACHMENTS)
            return false
        }
        return true
    }

    override fun setValid(v: Boolean) { }

    /** The attachments go out as parts of their own, not in the form data. */
    override fun getPayload(): Any? = null

    override fun getValue(): Any? = items
}
