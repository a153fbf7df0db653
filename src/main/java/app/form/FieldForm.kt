package app.form

import app.field.FieldChipModel

/** What the form's chip-option fields report back to it. */
object FieldForm {
    /** Gets the whole chip the user tapped. */
    fun interface Actions {
        /**
         * The whole chip comes back, so a handler can read its value and its label.
         */
        fun onOptionClick(option: FieldChipModel)
    }
}
