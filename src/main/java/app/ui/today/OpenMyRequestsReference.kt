package app.ui.today

import app.analytics.Analytics
import app.util.BooleanStrings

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
        // The badge flag is true when scrollIndex has at least one element.
        val hasBadge = viewModel.scrollIndex.count() > 0
        Analytics.logEvent("${LogTags.MyRequests.toString()} Tapped",
            "Has Badge", BooleanStrings.toText(hasBadge))
    }
}
