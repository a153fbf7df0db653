package util

/** Yes/No texts for analytics attributes, in English whatever the locale. */
object BooleanStrings {
    /**
     * Fixed English rather than resources, so analytics values are the same in every locale.
     */
    fun toYesNo(value: Boolean): String = if (value) "Yes" else "No"
}
