package app.field

/**
 * A form field the view model keeps in its field list: it can be expanded and collapsed, and once
 * edited it runs its onEdit action when the form validates its fields.
 */
interface ExpandableField {
    var isExpended: Boolean
    val onToggle: () -> Unit

    /** Fields that do not track edits count as unedited, so validation never runs their action. */
    val isEdited: Boolean get() = false
    /**
     * This does nothing by default, so a field that reports edits should supply its own action.
     */
    val onEdit: () -> Unit get() = {}
}
