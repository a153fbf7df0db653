package app.text

import androidx.core.text.HtmlCompat

/**
 * Turns HTML entities and markup sent by the server into plain text.
 */
fun String.unescapeHtml(): String =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
