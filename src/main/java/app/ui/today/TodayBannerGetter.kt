/*
 * Reads FirebaseViewModel.todayBanner on each call and returns it untyped as Any?.
 */
package app.ui.today

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel

class TodayBannerGetter(private val viewModel: FirebaseViewModel) : () -> Any? {
	override fun invoke(): Any? = viewModel.todayBanner
}
