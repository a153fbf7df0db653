/*
 * Describes an expandable single-choice form field. options lists the choices and onValueChange
 * receives a pick. isExpended and onToggle fulfil the ExpandableField contract.
 */
package app.field

data class FieldOptionModel(
    var value: String? = null,
    val hint: String,
    val label: String,
    var error: String? = null,
    var isVisible: Boolean = true,
    var isRequired: Boolean = true,
    var isEnabled: Boolean = true,
    override var isExpended: Boolean = false,
    val doCalculate: Boolean = false,
    val footer: FieldOptionFooterModel? = null,
    var options: List<String>,
    override val onToggle: () -> Unit,
    val onValueChange: (String) -> Unit
): ExpandableField
