package app.field

import app.form.FieldForm

/**
 * A chip-option field: an optional [label] row (info button, optional marker, [hint]) above its
 * [options], at most [maxItemsInRow] to a row; a tapped chip goes to [onSelect]. [title] is the
 * line FieldOptionTitle's card shows under the chips.
 */
data class FieldChipOptionModel(
    val label: String? = null,
    val hint: String? = null,
    val title: String? = null,
    var isVisible: Boolean = true,
    val isRequired: Boolean = true,
    val isEnabled: Boolean = true,
    val maxItemsInRow: Int = Int.MAX_VALUE,
    val onInfoClick: (() -> Unit)? = null,
    val options: List<FieldChipModel>,
    val onSelect: FieldForm.Actions,
)
