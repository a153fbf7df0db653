package gov.dorlelor.doitt.ThreeOneOne.network.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One notice of a day (parking, schools, collections, ...). An item with an exceptionName is a
 * special event: NycTodaySerializer marks the whole day special when any item has one.
 */
@Serializable
data class TodayItem(
    val type: String? = null,
    val title: String = "",
    val status: String = "",
    val details: String = "",
    val exceptionName: String? = null,
    val order: Int = 0,
) {
    val isSpecialEvent: Boolean
        get() = exceptionName != null

    /** Whether the details show on the today tab; kept by title in the saved state. */
    @Transient
    var isExpanded: Boolean = false
}
