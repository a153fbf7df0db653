/*
 * Gives a semantics node a state description read from a string resource through IconResolver. The
 * string is looked up again on each invocation.
 */
package app.ui.today

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import app.icons.IconResolver
import gov.dorlelor.doitt.ThreeOneOne.R

object TodayBannerSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val todayBannerTitle = IconResolver.getString(R.string.today_get_updates_from_banner_go_to_requests_title)
        receiver.stateDescription = todayBannerTitle
    }
}
