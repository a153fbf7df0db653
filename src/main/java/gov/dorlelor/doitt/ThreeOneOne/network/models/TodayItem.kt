package gov.dorlelor.doitt.ThreeOneOne.network.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.Serializable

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
    /**
     * This is computed and has no backing field, so it is not serialized. Any non-null
     * exceptionName counts.
     */
    val isSpecialEvent: Boolean
        get() = exceptionName != null

    /**
     * Whether the details show on the today tab: snapshot state, so the tab recomposes when a tap
     * flips it; kept by title in the saved state. Delegated, so it is not serialized.
     */
    var isExpanded: Boolean by mutableStateOf(false)
}
