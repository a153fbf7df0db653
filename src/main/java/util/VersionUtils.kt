package util

/**
 * Dotted version names ("5.14.0") compared part by part as numbers, so "5.9.0" is lower than
 * "5.14.0". A missing part counts as 0 and only the leading digits of a part are read.
 */
object VersionUtils {
    /**
     * Example: "5.14b" reads as [5, 14]. An empty or non-numeric part, such as "" or "x", reads as
     * 0.
     */
    @JvmStatic
    fun parseVersion(version: String): Version =
        Version(version.split('.').map { part -> part.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 })

    class Version(private val parts: List<Int>) : Comparable<Version> {
        override fun compareTo(other: Version): Int {
            // The shorter list is padded with zeros, so "5.0" equals "5.0.0", though toString
            // still prints them differently.
            for (i in 0 until maxOf(parts.size, other.parts.size)) {
                val diff = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
                if (diff != 0) return diff
            }
            return 0
        }

        override fun toString() = parts.joinToString(".")
    }
}
