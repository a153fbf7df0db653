/*
 * Holds the editable text, labels, error, limits, visibility and enabled flags, and change
 * callbacks of one text input field.
 */
package app.field

/**
 * Unless given, hint copies label, value starts empty, and no length limit applies.
 */
data class FieldTextModel(
	var value: String = "",
	var label: String,
	var hint: String = label,
	var error: String? = null,
	var isVisible: Boolean = true,
	var isRequired: Boolean = true,
	var showOptional: Boolean = true,
	var isEnabled: Boolean = true,
	val doCounter: Boolean = false,
	val minLines: Int = 1,
	val maxLines: Int = Int.MAX_VALUE,
	var minLength: Int = 0,
	val isSingleLine: Boolean = false,
	var maxLength: Int = Int.MAX_VALUE,
	val onValueChange: (String) -> Unit,
	val onFocusChange: (Boolean) -> Unit = NoOpBooleanHandler,
	val onInfoClick: (() -> Unit)? = null
)
