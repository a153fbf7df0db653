/*
 * Tap handler that passes the context, the banner's url and its type to onContextAction; banners
 * without a url ignore the tap.
 */
package app.ui.today

import android.content.Context
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner

internal class BannerTapAction(
    private val banner: TodayBanner,
    private val onContextAction: (Context, String, String?) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        banner.url?.let { onContextAction(context, it, banner.type) }
    }
}
