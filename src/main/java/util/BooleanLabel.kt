package util

/** The Yes/No text of a flag, as analytics attributes take it. */
val Boolean.label: String
    get() = BooleanStrings.toYesNo(this)
