package gov.dorlelor.doitt.ThreeOneOne.network.models

import kotlinx.serialization.Serializable

/** The today endpoint's answer: one NycToday per day of the asked range, first day first. */
@Serializable
data class TodayPayload(
    val days: List<NycToday> = emptyList(),
)
