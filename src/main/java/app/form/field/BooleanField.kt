/*
 * Holds an optional true/false answer and submits whichever object outTrue or outFalse holds.
 * setValue applies the input-state rules and notifies onValueChanged only on a real change.
 * runTransaction lets several edits through with a single notification at the end, including edits
 * a READONLY or IGNORED state would otherwise block.
 */
package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

class BooleanField(id: String,
                   name: String,
                   inputState: InputState = InputState.REQUIRED,
                   value: Boolean? = null,
                   val outTrue: Any = true,
                   val outFalse: Any = false) : FormField(id, name, inputState) {

    var value: Boolean? = value
        private set

    /**
     * Only a missing value on a REQUIRED field fails; every other state accepts null.
     */
    override fun isValid(): Boolean {
        clearValidationErrors()
       if (value == null && inputState == InputState.REQUIRED) {
            addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
            return false
        }
        return true
    }

    override fun setValid(v: Boolean) { }

    fun setValue(value: Boolean?) {
        // READONLY and IGNORED fields drop the call unless overwritingValueFlag was raised. The
        // flag is lowered right after, whether or not the value changes.
        if (!overwritingValueFlag) {
            if (inputState == InputState.READONLY || inputState == InputState.IGNORED) return
        }
        overwritingValueFlag = false
        if (this.value != value) {
            this.value = value
            onValueChanged?.invoke(this)
        }
    }


    override fun getPayload(): Any? {
        // Example: with outTrue = "Y", a true value submits "Y", and a null value submits null.
        return when(value) {
            true -> outTrue
            false -> outFalse
            else -> null
        }
    }

    override fun getValue(): Any? {
        return value
    }

    fun runTransaction(transaction: BooleanField.() -> Unit) {
        val prevOnValueChanged = onValueChanged
        val initialValue = value
        val prevInputState = inputState

        try {
            onValueChanged = null
            overwritingValueFlag = true
            transaction.invoke(this)
        } finally {
            overwritingValueFlag = false
            onValueChanged = prevOnValueChanged
            // This runs in finally, so the listener is restored and fired at most once, even when
            // the transaction throws. Setting true and then back to the starting null fires
            // nothing.
            if (initialValue != value || prevInputState != inputState) {
                onValueChanged?.invoke(this)
            }
        }
    }

}
