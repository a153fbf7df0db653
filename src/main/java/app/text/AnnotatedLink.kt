/*
 * Pairs a text with an optional three-string link and two integer bounds.
 */
package app.text

data class AnnotatedLink(
    val text: String,
    val link: Triple<String, String, String>?,
    val start: Int,
    val end: Int
)
