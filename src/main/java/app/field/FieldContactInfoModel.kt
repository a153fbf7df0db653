package app.field

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The contact section of a form: the include and save toggles and the four contact fields, each in
 * its own state holder so one field can change without rebuilding the others. isEdited turns true
 * once the user edits the section, from then on the form's validation runs onEdit; it is state, as
 * the contact card switches between its summary row and its fields on it.
 */
class FieldContactInfoModel(
    val include: MutableState<FieldToggleModel>,
    val save: MutableState<FieldToggleModel>,
    val firstName: MutableState<FieldTextModel>,
    val lastName: MutableState<FieldTextModel>,
    val email: MutableState<FieldTextModel>,
    val phone: MutableState<FieldTextModel>,
    override var isExpended: Boolean = false,
    override val onToggle: () -> Unit = {},
    isEdited: Boolean = false,
    override val onEdit: () -> Unit,
) : ExpandableField {
    // Held as state so the card switches from its summary to its fields as soon as an edit sets
    // it; this class never resets it.
    override var isEdited by mutableStateOf(isEdited)
}
