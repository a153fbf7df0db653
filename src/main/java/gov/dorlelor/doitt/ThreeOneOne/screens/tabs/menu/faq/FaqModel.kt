/*
 * Serializable root of the FAQ data, holding a language, an integer version and the categories.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.faq

import kotlinx.serialization.Serializable

@Serializable
data class FaqModel(
    val language: String,
    val version: Int,
    val categories: List<FaqCategory>
)
