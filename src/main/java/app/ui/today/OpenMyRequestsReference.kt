/*
 * Opens the My Requests screen with a slide transition, then logs a Tapped event with a Has Badge
 * flag taken from the view model's scroll index.
 */
package app.ui.today

import analytics.Analytics
import util.BooleanStrings

import android.app.Activity
import android.content.Context
import android.content.Intent

import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.MyRequestsActivity

class OpenMyRequestsReference(private val viewModel: TodayViewModel) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val intent = Intent(context, MyRequestsActivity::class.java)
        (context as Activity).apply {
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
        }
        // An index of 3 counts as a badge; an index of 0 does not.
        val hasBadge = viewModel.scrollIndex.intValue > 0
        Analytics.tagLocalyticsEvent("${LogTags.ServiceRequestItem.INSTANCE} Tapped",
            "Has Badge", BooleanStrings.toYesNo(hasBadge))
    }
}
