/*
 * Holds the on/off value, texts, display flags and callbacks of a toggle field.
 */
package app.field

/**
 * onValueChange receives no new value, so its handler reads or sets value itself.
 */
data class FieldToggleModel(
	var value: Boolean,
	var label: String,
	var hint: String? = null,
	var error: String? = null,
	var isVisible: Boolean = true,
	val isRequired: Boolean = true,
	val isEnabled: Boolean = true,
	val showHintAlways: Boolean = true,
	var showSwitch: Boolean = true,
	val onValueChange: () -> Unit,
	val onInfoClick: (() -> Unit)? = null
)
