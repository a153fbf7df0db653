/*
 * Handles a tap on a link by opening its URL and then logging a tap event tagged with the link's
 * analytics name.
 */
package app.melneza

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.links.CityLink

class LinkTapHandler(
    val viewModel: MelneZaViewModel
) : (Context, CityLink) -> Unit {

    override fun invoke(context: Context, link: CityLink) {
        IntentLauncher.openUrl(0, context, link.url)
        // The event name is the link tag's event name with " Tapped" appended.
        AnalyticsTracker.tagEvent(CityLinkTags.Link.eventName + " Tapped", "Link", link.analyticsName)
    }
}
