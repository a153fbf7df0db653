/*
 * Turns a banner click into a no-argument callback that passes the context, the banner's url and
 * its type to the link handler.
 */
package app.ui.today

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner

class BannerClickAction(
  private val banner: TodayBanner,
  private val onLinkClick: (Context, String, String) -> Unit,
  private val context: Context
) : () -> Unit {
  override fun invoke() {
    // A banner without a url does nothing on click, and a null type is sent as an empty string.
    banner.url?.let { url -> onLinkClick(context, url, banner.type.orEmpty()) }
  }
}
