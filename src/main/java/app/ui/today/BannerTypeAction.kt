/*
 * Turns a banner into a no-argument callback that reports its type to onTypeSelected, sending an
 * empty string when the type is null.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner

class BannerTypeAction(
  private val onTypeSelected: (String) -> Unit,
  private val banner: TodayBanner
) : () -> Unit {
  override fun invoke() {
    onTypeSelected(banner.type.orEmpty())
  }
}
