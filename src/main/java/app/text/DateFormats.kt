/*
 * Formats a Date as text in the app locale: a custom pattern with its first character uppercased,
 * a style-based date passed through capitalizeWords, or both joined with one space.
 */
package app.text

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatWithPattern(pattern: String): String =
    SimpleDateFormat(pattern, getAppLocale())
        .format(this)
        .replaceFirstChar { it.uppercase(Locale.ROOT) }

fun Date.formatShortDate(style: Int): String {
    val dateFormat = DateFormat.getDateInstance(
        style,
        getAppLocale()
    )
    val formattedDate = dateFormat.format(this)
    return formattedDate.capitalizeWords()
}

fun Date.formatDayAndDate(): String {
    val dayOfWeek = formatWithPattern("EEEE")
    // LONG style gives the full written date that follows the weekday name.
    val monthAndDay = formatShortDate(DateFormat.LONG)
    return "$dayOfWeek $monthAndDay"
}
