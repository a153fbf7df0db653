/*
 * Holds an optional date and submits it as text in the "MM/dd/yyyy HH:mm:ss" format in New York
 * time. setDate applies the input-state rules and notifies on change, or on every call when
 * alwaysNotify is set. isValid rejects dates later than the current clock because allowFuture is
 * false.
 */
package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateField(id: String,
                name: String,
                inputState: InputState = InputState.REQUIRED) : FormField(id, name, inputState) {
    val format = "MM/dd/yyyy HH:mm:ss"
    var date: Date? = null; private set
    private val allowFuture = false

    /**
     * When true, setDate notifies even if the same date is set again.
     */
    var alwaysNotify = false

    override fun setValid(v: Boolean) { }

    fun setDate(date: Date?)  {
        // READONLY or IGNORED drops the call unless overwritingValueFlag is raised, and the flag
        // is cleared afterwards.
        if (!overwritingValueFlag) {
            if (inputState == InputState.READONLY || inputState == InputState.IGNORED) return
        }
        overwritingValueFlag = false
        if (alwaysNotify || this.date != date) {
            this.date = date
            onValueChanged?.invoke(this)
        }
    }

    override fun isValid(): Boolean {
        clearValidationErrors()
        return this.date?.run {
            when(allowFuture) {
                true -> true
                false -> {
                    // Example: a date one hour ahead of now has a larger time than
                    // currentTimeMillis, so it records INVALID_DATE and fails.
                    val valid = System.currentTimeMillis() >= time
                    if (!valid) {
                        addValidationError(ValidationError.INVALID_DATE)
                    }
                    valid
                }
            }
        } ?: run {
            // A null date fails only when REQUIRED.
            if (inputState == InputState.REQUIRED) {
                addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
                false
            } else true
        }
    }

    override fun getPayload(): Any? {
        return date?.run {
            // A new formatter is built on each call and always uses America/New_York. For example,
            // midnight UTC in winter formats as 19:00:00 on the previous day.
            SimpleDateFormat(format).apply {
                timeZone = TimeZone.getTimeZone("America/New_York")
            }.format(this)
        }
    }

    override fun getValue(): Any? {
        return date
    }
}
