/*
 * Holds the label, hint, error, visibility and info callback of a tile.
 */
package app.field

data class FieldTileModel(
	val label: String,
	val hint: String? = null,
	var isVisible: Boolean = true,
	val isEnabled: Boolean = true,
	var error: String? = null,
	val onInfoClick: (() -> Unit)? = null
)
