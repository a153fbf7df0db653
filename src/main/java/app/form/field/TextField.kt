/*
 * Holds free text and checks it for presence, length bounds and an optional regular expression.
 * setText stores text with the input-state guard and notifies on change, and setTextForced
 * bypasses that guard once. runTransaction groups edits under one notification. Validation and
 * payload both use the trimmed text, while getValue returns it as typed.
 */
package app.form.field

import app.form.field.FormField.InputState
import app.form.field.FormField.ValidationError

class TextField(id: String,
                name: String,
                inputState: InputState = InputState.REQUIRED,
                text: String? = null,
                val minLength: Int = 0,
                val maxLength: Int = Int.MAX_VALUE,
                val pattern: String? = null) : FormField(id, name, inputState) {

    /**
     * Always false, so the pattern result is used as is.
     */
    val negate = false

    var text: String? = text
        private set

    override fun isValid(): Boolean {
        clearValidationErrors()
        // IGNORED and PROHIBITED pass whatever the text.
        if (inputState == InputState.IGNORED || inputState == InputState.PROHIBITED) return true
        text?.trim()?.run trimmed@{
            // Whitespace-only text counts as empty and fails only when REQUIRED.
            if (isBlank()) {
                val isValid = inputState != InputState.REQUIRED
                if (!isValid) {
                    addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
                }
                return isValid
            }
            var isValid = true
            // Lengths are measured on the trimmed text, and a length error can be added alongside
            // a format error. Example: "555-123-4567" is 12 long, over a max of 10, and fails
            // "\\d{10}", giving LENGTH_TOO_LONG and INCORRECT_FORMATTING.
            if (length < minLength) {
                addValidationError(ValidationError.LENGTH_TOO_SHORT)
                isValid = false
            }
            if (length > maxLength) {
                addValidationError(ValidationError.LENGTH_TOO_LONG)
                isValid = false
            }
            pattern?.run {
                // The expression is compiled on each call and ignores case. matches must cover the
                // whole trimmed text, not just a part of it.
                val formattedValid = Regex(this, setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)).run {
                    val res = matches(this@trimmed)
                    if (negate) !res
                    else res
                }
                if (!formattedValid) {
                    addValidationError(ValidationError.INCORRECT_FORMATTING)
                }
                return formattedValid && isValid
            }
            return isValid
        } ?: run {
            // Null text fails only when REQUIRED.
            return when (inputState) {
                InputState.REQUIRED -> {
                    addValidationError(ValidationError.REQUIRED_VALUE_MISSING)
                    return false
                }
                else -> true
            }
        }
    }

    override fun setValid(v: Boolean) { }

     fun setTextForced(newText: String?) {
        // Raises the flag so the following setText skips the READONLY/IGNORED guard; setText
        // lowers it again.
        overwritingValueFlag = true
        setText(newText)
    }

    fun setText(newText: String?) {
        if (!overwritingValueFlag) {
            if (inputState == InputState.READONLY || inputState == InputState.IGNORED) return
        }
        overwritingValueFlag = false
        if (text != newText) {
            text = newText
            onValueChanged?.invoke(this)
        }
    }

    /**
     * Runs [transaction] with change notifications suppressed and overwriting enabled,
     * then notifies once if [text] or [inputState] changed.
     */
    fun runTransaction(transaction: FormField.() -> Unit) {
        val prevOnValueChanged = onValueChanged
        val initialValue = text
        val prevInputState = inputState

        // The block's receiver is typed FormField, so TextField members need a cast inside it. The
        // finally block restores the listener and flag even if the block throws.
        try {
            onValueChanged = null
            overwritingValueFlag = true
            transaction.invoke(this)
        } finally {
            overwritingValueFlag = false
            onValueChanged = prevOnValueChanged
            if (initialValue != text || prevInputState != inputState) {
                onValueChanged?.invoke(this)
            }
        }
    }
    /**
     * Trimmed, so "  Ann " submits "Ann" while getValue still returns "  Ann ".
     */
    override fun getPayload(): Any? {
        return text?.trim()
    }

    override fun getValue(): Any? {
        return text
    }
}
