/*
 * Logs analytics for the request confirmation screen, using this object's toString as both the
 * screen name and the prefix for event names.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import analytics.Analytics as MyFirebase

internal object RequestConfirmationAnalytics {
  override fun toString() = "Confirm Service Request"

  fun tag() = MyFirebase.tagLocalyticsScreen("$this")

  fun dismissed(isDoneButton: Boolean) =
    MyFirebase.tagLocalyticsEvent("$this Dismissed",
      "Method", if (isDoneButton) "Done Button" else "View Button")
}
