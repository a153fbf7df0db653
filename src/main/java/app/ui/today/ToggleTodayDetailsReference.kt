/*
 * A single callback serves two cases, chosen by variant. Variant 0 flips a TodayItem's expanded
 * state, saves it and logs the tap. Any other variant selects an NycAddress on a MapViewModel. The
 * item and view model arrive as Any and are cast for each variant, so a mismatch throws
 * ClassCastException.
 */
package app.ui.today

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics

import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import gov.dorlelor.doitt.nyc311.address.model.NycAddress

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel

import util.BooleanStrings

class ToggleTodayDetailsReference(private val variant: Int, private val viewModel: Any) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (variant) {
            0 -> {
                val todayItem = item as TodayItem
                val todayViewModel = viewModel as TodayViewModel
                // The flag is toggled before saving so that saveExpanded receives the new state.
                todayItem.isExpanded = !todayItem.isExpanded
                todayViewModel.saveExpanded(todayItem)
                val isExpanded = todayItem.isExpanded
                val tag = "${LogTags.CalendarItem.INSTANCE} Tapped"
                val action = if (isExpanded) "Expand" else "Collapse"
                val hasException = BooleanStrings.toYesNo(todayItem.isSpecialEvent)
                // Only these three type strings map to a label; any other value, including null,
                // logs as "?".
                val type = when (todayItem.type) {
                    "Alternate Side Parking" -> "Parking"
                    "Schools" -> "School"
                    "Collections" -> "Collections"
                    else -> "?"
                }
                val data = mapOf("Action" to action, "Has Exception" to hasException, "Type" to type)
                // A failing Localytics call is recorded to Crashlytics instead of propagating, so
                // the state that was already saved stays in effect.
                try {
                    Localytics.tagEvent(tag, data)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $tag", e))
                }
            }
            else -> {
                val address = item as NycAddress
                val mapViewModel = viewModel as MapViewModel
                mapViewModel.selectAddress(address)
            }
        }
    }
}
