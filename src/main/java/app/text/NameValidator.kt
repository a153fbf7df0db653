package app.text

/**
 * Validates a name.
 * It allows letters, plus single dash, hyphen, apostrophe or whitespace characters that
 * follow a word character. Numbers, underscores and the listed special characters are not allowed.
 */
object NameValidator {
fun isValidName(name: String): Boolean {
    val namePattern = Regex(
        "^([^0-9_!¡?÷?¿/\\\\+=@#\$%ˆ&*(){}|~<>;:\\P{L}]" +
                "|\\b(?<![-'\\s])[-'\\s](?![-'\\s])){${1},}$",
        setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE)
    )
    // matches() requires the whole string to match, so the empty string is rejected.
    return namePattern.matches(name)
}
}
