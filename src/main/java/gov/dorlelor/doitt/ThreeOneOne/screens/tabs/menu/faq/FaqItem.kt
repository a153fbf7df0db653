/*
 * Serializable FAQ entry; the three link fields default to null when absent from the input.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.Serializable

@Serializable
data class FaqItem(
    val question: String,
    val answer: String,
    val analytics: String,
    val link_text: String? = null,
    val url: String? = null,
    val analytics_link: String? = null,
) {
    /**
     * As a delegated property it has no backing field, so serialization skips it; equals and copy
     * ignore it, and Compose recomposes readers when it changes.
     */
    var expanded: Boolean by mutableStateOf(false)
}
