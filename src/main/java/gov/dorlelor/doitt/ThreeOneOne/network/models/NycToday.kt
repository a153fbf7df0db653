/*
 * Holds one day's items with their coverage date and load status. From these it derives the sorted
 * special-event items and three formatted date strings, each of which is empty when no coverage
 * date is set.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import app.text.formatDayAndDate
import app.text.formatWithPattern

import java.util.Date

import kotlinx.serialization.Serializable

@Serializable(with = NycTodaySerializer::class)
data class NycToday(
    val items: List<TodayItem>? = null,
    val isSpecialEvent: Boolean = false,
    val coverageDate: Date? = null,
    val status: TodayStatus = TodayStatus.LOADING
) {
    enum class TodayStatus(private val id: Int) {
        LOADING(0),
        SUCCESS(1)
    }

    /**
     * Null items give an empty list rather than null.
     */
    val specialEvents: List<TodayItem>
        get() = items?.filter { it.isSpecialEvent }?.sortedBy { it.order } ?: listOf()

    val date: String
        get() = coverageDate?.let { it.formatWithPattern("EEE MMM d, yyyy") } ?: ""

    val day: String
        get() = coverageDate?.let { it.formatWithPattern("EEEE") } ?: ""

    val dateVoice: String
        get() = coverageDate?.let { it.formatDayAndDate() } ?: ""
}
