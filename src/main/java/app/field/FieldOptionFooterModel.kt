/*
 * Carries footer link annotations and a callback taking two strings.
 */
package app.field

import app.text.AnnotatedLink

data class FieldOptionFooterModel(
    val annotations: List<AnnotatedLink>,
    val onFooter: (String, String) -> Unit,
)
