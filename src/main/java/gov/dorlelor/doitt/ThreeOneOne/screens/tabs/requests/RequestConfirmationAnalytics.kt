package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import analytics.MyFirebase

internal object RequestConfirmationAnalytics {
  /**
   * The event names below embed this string, so renaming it renames the logged events.
   */
  override fun toString() = "Confirm Service Request"

  fun tag() = MyFirebase.logTag("$this")

  fun dismissed(isDoneButton: Boolean) =
    MyFirebase.logEvent("$this Dismissed",
      "Method", if (isDoneButton) "Done Button" else "View Button")
}
