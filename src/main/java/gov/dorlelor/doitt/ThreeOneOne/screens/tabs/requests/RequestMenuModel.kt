/*
 * Carries a request menu's minimum app version, language, category items and update-required flag.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = RequestMenuSerializer::class)
@Keep
data class RequestMenuModel(
  var minAppVer: String,
  val language: String,
  val categories: List<RequestItem>,
  val updateRequired: Boolean
)
