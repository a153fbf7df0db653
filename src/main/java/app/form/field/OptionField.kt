/*
 * Lets the user pick one key from a map of keys to display labels, and submits the label, or the
 * key when there is no label. Selections go through setSelectedKey with the usual input-state
 * guard, while setOptions replaces the map with no guard. Both notify only on an actual change.
 * runTransaction batches option, selection and state edits into one notification.
 */
package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

class OptionField(id: String,
                  name: String,
                  inputState: InputState = InputState.REQUIRED,
                  lov: Map<String, String?> = emptyMap()) : FormField(id, name, inputState) {

    var options: Map<String, String?> = lov
        private set

    var selectedKey: String? = null; private set

    fun getOptionKeys(): List<String> = options.keys.toList()

    fun getSelectedLabel(): String? {
        // A null or blank key, such as "  ", yields no label even if the map contains that key.
        if (selectedKey == null || selectedKey?.isBlank() == true) return null
        return options[selectedKey]
    }

    /**
     * The current selection is kept even when it is absent from the new options, so isValid fails
     * until another key is picked.
     */
    fun setOptions(value: Map<String, String?>) {
        if (options != value) {
            this.options = value
            onValueChanged?.invoke(this)
        }
    }

    fun setSelectedKey(value: String?) {
        if (!overwritingValueFlag) {
            if (inputState == InputState.READONLY || inputState == InputState.IGNORED) return
        }
        overwritingValueFlag = false
        if (selectedKey != value) {
            selectedKey =  value
            onValueChanged?.invoke(this)
        }
    }

    override fun isValid(): Boolean {
        clearValidationErrors()
        // Map keys are non-null, so a null selection fails here in any state but IGNORED.
        return if (inputState == InputState.IGNORED || options.containsKey(selectedKey)) {
            true
        } else {
            addValidationError(ValidationError.INVALID_OPTION)
            false
        }
    }

    override fun setValid(v: Boolean) { }

    fun runTransaction(transaction: OptionField.() -> Unit) {
        val prevOnValueChanged = onValueChanged
        val initialOptions = options
        val initialSelection = selectedKey
        val prevInputState = inputState
        try {
            onValueChanged = null
            overwritingValueFlag = true
            transaction.invoke(this)
        } finally {
            overwritingValueFlag = false
            onValueChanged = prevOnValueChanged
            // Maps are compared by content, so replacing the options with an equal map does not
            // notify.
            if (initialOptions != options || initialSelection != selectedKey || prevInputState != inputState) {
                onValueChanged?.invoke(this)
            }
        }
    }


    override fun getPayload(): Any? {
        // Example: options {"NY" to "New York"} with "NY" selected gives "New York"; a null label
        // or an unknown key gives the key itself.
        return options[selectedKey] ?: selectedKey
    }

    override fun getValue(): Any? {
        return selectedKey
    }
}
