/*
 * Holds one PayloadObject of type T and submits that object's payload. setValue follows the same
 * input-state guard and change-only notification as the other fields. isValid checks only that a
 * value is present when the field is REQUIRED.
 */
package app.form.field

import model.PayloadObject
import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

class ObjectField<T : PayloadObject>(id: String, name: String, inputState: InputState) : FormField(id, name, inputState) {

     var value: T? = null; private set

     fun setValue(v: PayloadObject?) {
         // READONLY or IGNORED drops the call unless overwritingValueFlag is raised; the flag is
         // cleared afterwards.
         if (!overwritingValueFlag) {
             if (inputState == InputState.READONLY || inputState == InputState.IGNORED) return
         }
         overwritingValueFlag = false
         if (value != v) {
             // T is erased at runtime, so this cast checks nothing; callers must pass a T or null.
             @Suppress("UNCHECKED_CAST")
             value = v as T?
             onValueChanged?.invoke(this)
         }
    }

    override fun setValid(v: Boolean) { }

    override fun getPayload(): Any? {
        // Null when no object is set.
        return value?.payload
    }

    override fun getValue(): Any? {
        return value
    }

     /**
      * Earlier errors are cleared first, so a failing check reports REQUIRED_VALUE_MISSING once
      * and a passing one reports none.
      */
     override fun isValid(): Boolean {
        clearValidationErrors()
        if (value == null && inputState == InputState.REQUIRED) {
            addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
            return false
        }
        return true
    }
}
