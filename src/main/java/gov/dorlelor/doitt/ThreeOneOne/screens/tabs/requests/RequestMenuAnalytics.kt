/*
 * Builds event names and attributes for the request menu and sends them to Localytics. Each nested
 * object's toString prefixes its events with the outer name, so Update's events read "New Request:
 * Update ...". Calls that reach Localytics directly catch any exception and report it to
 * Crashlytics, wrapped with the event name, so a Localytics failure does not escape to the caller.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import analytics.Analytics.Companion.tagLocalyticsEvent as event
import analytics.Analytics.Companion.tagLocalyticsScreen as tag
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import util.label

object RequestMenuAnalytics {

    /**
     * Used as the screen tag and, through string templates, as the prefix of every event name
     * below.
     */
    override fun toString() = "New Request"

    fun tag() {
        tag(toString())
    }

    fun refreshed() {

        val event = "$this Refreshed"

        // The exception is recorded rather than rethrown, so a Localytics failure does not escape
        // refreshed.
        try {

            Localytics.tagEvent(event, null)

        } catch (e: Exception) {

            FirebaseCrashlytics.getInstance().recordException(
                Exception("Localytics tagEvent: $event", e))
        }

    }



    object Update {

        override fun toString() = "$RequestMenuAnalytics: Update"

        /**
         * Reports which banner was tapped: true sends Type "Form", false sends "Main".
         */
        fun bannerTapped(form: Boolean) {

            event(
                event = "$this Banner Tapped",
                key = "Type",
                value = if (form) {
                    "Form"
                } else {
                    "Main"
                }
            )
        }

        /**
         * Only the three listed subclasses get a named Menu Type; any other RequestItem is
         * reported as "Unspecified".
         */
        fun dialogTapped(requestItem: RequestItem, isConfirmed: Boolean) {

            val event = "$this Dialog Button Tapped"

            try {

                Localytics.tagEvent(
                    event,
                    mapOf(
                        "Button" to isConfirmed.label,
                        "Menu Name" to requestItem.analytics,
                        "Menu Type" to when(requestItem) {
                            is FormRequestItem -> "Form"
                            is KaRequestItem -> "KA"
                            is UrlRequestItem -> "Url"
                            else -> "Unspecified"
                        }
                    )
                )

            } catch (e: Exception) {

                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Localytics tagEvent: $event", e))

            }

        }

    }

    object FindForm {
        override fun toString() = "$RequestMenuAnalytics: Find Form"

        fun cleared() {

            val event = "$RequestMenuAnalytics Cleared"

            try {

                Localytics.tagEvent(event, null)

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Localytics tagEvent: $event", e))
            }
        }
    }

    object MenuItem {

        override fun toString() = "$RequestMenuAnalytics: Menu Item"

        /**
         * With a null requestItem, Menu Name becomes "Search 311" and Status "Active", while Menu
         * Type falls through to the phrase check.
         */
        fun tapped(requestItem: RequestItem?, phrase: String) {

            val event = "$this Tapped"

            try {
                Localytics.tagEvent(
                    event,
                    mapOf(
                        "Menu Name" to (requestItem?.analytics ?: "Search 311"),

                        "Menu Type" to when {
                            // The type checks come before the phrase check, so a listed item type
                            // wins whatever the phrase; a null or unlisted item with phrase "  "
                            // gives "Unspecified", and with "noise" gives "311".
                            requestItem is MenuRequestItem -> "Submenu"
                            requestItem is FormRequestItem -> "Form"
                            requestItem is KaRequestItem -> "KA"
                            requestItem is UrlRequestItem -> "Url"
                            phrase.isBlank() -> "Unspecified"
                            else -> "311"
                        },

                        "Search Phrase" to phrase,

                        "Status" to if (requestItem?.updateRequired == true) {
                            "Needs Update"
                        } else {
                            "Active"
                        }
                    )
                )

            } catch (e: Exception) {

                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Localytics tagEvent: $event", e))

            }

        }

    }

}
