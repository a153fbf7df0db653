package app.text

/**
 * Lowercases the text and uppercases the first letter of each space-separated word.
 */
fun String.capitalizeWords(): String =
    lowercase(getAppLocale()).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(getAppLocale()) }
    }
