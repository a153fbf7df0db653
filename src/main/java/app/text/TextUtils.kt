package app.text

/**
 * Keeps at most maxLength characters of text: a longer input is cut to its first maxLength
 * characters, a shorter one is returned as it is.
 */
fun truncate(maxLength: Int, text: String): String =
    if (text.length > maxLength) text.substring(0, maxLength) else text

/**
 * The text with every whitespace character taken out: "1A 23" gives "1A23".
 */
fun String.removeWhitespace(): String = filterNot { it.isWhitespace() }
