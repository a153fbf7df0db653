package gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models

/**
 * A section heading in a form, shown above the fields that follow it.
 */
data class FieldHeaderModel(
    val title: String
)
