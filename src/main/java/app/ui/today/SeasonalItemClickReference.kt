/*
 * Opens a seasonal item's link in the user's language and logs a Tapped event named by the item's
 * key. An item with a null url does nothing.
 */
package app.ui.today

import analytics.Analytics

import android.content.Context

import app.icons.openUrl
import app.text.getLanguageCode

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData

class SeasonalItemClickReference(private val viewModel: TodayViewModel) : (SeasonalFireData.SeasonalItem, Context) -> Unit {
    override fun invoke(item: SeasonalFireData.SeasonalItem, context: Context) {
        item.url?.let { url ->
            val locale = getLanguageCode()
            // Non-English locales get the page through the translation parameters
            val launchUrl = if (locale != "en") "$url&_x_tr_sl=auto&_x_tr_tl=$locale&_x_tr_hl=en&_x_tr_pto=wapp" else url
            openUrl(0, context, launchUrl)
            Analytics.tagLocalyticsEvent("${LogTags.SeasonalLinkItem.INSTANCE} Tapped",
                "Name", item.key ?: "?")
        }
    }
}
