package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the date strings of the service request records as New York wall-clock time, in the
 * format the requests are sent with ("MM/dd/yyyy HH:mm:ss") or as ISO date-time
 * ("yyyy-MM-dd'T'HH:mm:ss").
 */
object DateParser {
    private val patterns = listOf("MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")

    /** Milliseconds since the epoch, or null when the text is in none of the formats. */
    fun parseToMillis(text: String): Long? {
        // Formats are tried in list order, and the first that parses wins.
        for (pattern in patterns) {
            // A new format is made per attempt because SimpleDateFormat is not thread-safe.
            // Locale.US keeps parsing independent of the device language.
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("America/New_York")
            }
            try {
                return format.parse(text)?.time
            } catch (e: ParseException) {
                // try the next format
            }
        }
        return null
    }
}
