package app.address

import app.form.field.FormField.ValidationError

/**
 * Returns the error of this list that ranks first in order (the view model's fieldOrder), or null
 * when the list is null, empty or holds only unranked errors.
 */
fun List<ValidationError>?.firstErrorIn(order: List<ValidationError>): ValidationError? =
    order.find { this?.contains(it) == true }
