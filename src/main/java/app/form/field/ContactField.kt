/*
 * Groups four text sub-fields for a contact's first name, last name, email and phone, and
 * validates and submits them as one unit. Each sub-field's onValueChanged forwards to
 * onValueChangedHandler. That handler records the changed sub-field in pendingFields and, unless
 * batching is on, reports the contact itself to its own listener. The payload is a map from
 * sub-field id to its text.
 */
package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

class ContactField(id: String, name: String, inputState: InputState) : FormField(id, name, inputState) {

    /**
     * While true, sub-field changes only accumulate in pendingFields and the contact's listener is
     * not called.
     */
    var batching: Boolean = false

    val pendingFields = HashSet<FormField>()

    override fun setValid(v: Boolean) { }

    fun onValueChangedHandler(field: FormField) {
        // With no listener on the contact, nothing is recorded in pendingFields either.
        onValueChanged?.let {
            pendingFields.add(field)
            if (!batching) {
                it.invoke(this)
                pendingFields.clear()
            }
        }
    }

    /**
     * Declared after pendingFields, so that set exists before any handler can run. Inside the
     * lambda, this is the sub-field from apply, so the handler receives the sub-field.
     */
    val firstName = TextField(id = "firstName", name = "firstName", minLength = 0, maxLength = 50, pattern = "^[A-Za-z]+(?:['’ -][A-Za-z]+)*(?:[A-Za-z]+(?:['’ -][A-Za-z]+)*)?\$")
        .apply {
            this.onValueChanged = { onValueChangedHandler(this) }
        }

    val lastName = TextField(id = "lastName", name = "lastName", minLength = 0, maxLength = 50, pattern = "^[A-Za-z]+(?:['’ -][A-Za-z]+)*(?:[A-Za-z]+(?:['’ -][A-Za-z]+)*)?\$")
        .apply {
            this.onValueChanged = { onValueChangedHandler(this) }
        }

    val email = TextField(id = "notificationEmail", name = "email", minLength = 0, maxLength = 50,
        pattern = "[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?")
        .apply {
            this.onValueChanged = { onValueChangedHandler(this) }
        }

    /**
     * Equal min and max lengths of 10 plus the pattern admit exactly ten digits, e.g.
     * "5551234567".
     */
    val phone = TextField(id = "primaryPhone", name = "phone", minLength = 10, maxLength = 10, pattern = "\\d{10}")
        .apply {
            this.onValueChanged = { onValueChangedHandler(this) }
        }

    override fun isValid(): Boolean {
        clearValidationErrors()
        // every sub-field is validated so each one collects its own errors
        val firstNameValid = firstName.isValid()
        val lastNameValid = lastName.isValid()
        val phoneValid = phone.isValid()
        val emailValid = email.isValid()
        // An IGNORED contact passes even when sub-fields failed, though their own errors stay
        // recorded.
        val valid =  if (inputState == InputState.IGNORED) {
            true
        } else {
            firstNameValid && lastNameValid && emailValid && phoneValid
        }
        if (!valid) {
            addValidationError(ValidationError.INVALID_CONTACT)
        }
        return valid
    }

    /**
     * Keys are sub-field ids such as "notificationEmail", and values are the untrimmed text, which
     * can be null.
     */
    override fun getPayload(): Any {
        return mapOf(
            Pair(firstName.id, firstName.text),
            Pair(lastName.id, lastName.text),
            Pair(email.id, email.text),
            Pair(phone.id, phone.text)
        )
    }
}
