package app.field

/**
 * An alert shown at the top of a form. isVisible changes in place; callers hide the alert and then
 * reassign the model to its state holder so observers see the change. Only an alert given an
 * onClose action shows a close button.
 */
class FieldAlertModel(
    val value: String,
    var isVisible: Boolean = true,
    onClose: (() -> Unit)? = null,
) {
    val isCloseable: Boolean = onClose != null
    /**
     * Without onClose there is no close button, and closing does nothing.
     */
    val onClose: () -> Unit = onClose ?: {}
}
