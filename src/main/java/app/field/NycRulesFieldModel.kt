package app.field

/**
 * The link to the city's rules under a form's problem type: an expandable label. Callers change it
 * in place and reassign it to its state holder to redraw; onToggle flips isExpanded.
 */
class NycRulesFieldModel {
    var isExpanded: Boolean = false
    var label: String = ""
    var isVisible: Boolean = true
    /**
     * The default does nothing; the owner sets the action that flips isExpanded.
     */
    var onToggle: () -> Unit = {}
}
