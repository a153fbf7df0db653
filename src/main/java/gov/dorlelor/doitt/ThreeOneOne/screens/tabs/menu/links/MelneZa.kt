package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links

import kotlinx.serialization.Serializable

/**
 * The city links feed (content host, one file per language): the links in the order shown.
 */
@Serializable
data class MelneZa(
    val links: List<CityLink>? = null
)
