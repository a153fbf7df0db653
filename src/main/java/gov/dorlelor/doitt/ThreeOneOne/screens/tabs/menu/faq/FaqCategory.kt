/*
 * Serializable grouping of FaqItem entries under a name, with an analytics string.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq

import kotlinx.serialization.Serializable

@Serializable
data class FaqCategory(
    val name: String,
    val analytics: String,
    val faqs: List<FaqItem>
)
