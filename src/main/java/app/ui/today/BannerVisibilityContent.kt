/*
 * Chooses how a nullable today banner is handed to the screen: nothing happens when it is null,
 * type "survey" goes to showBannerWithClose together with onSurveyClick, and every other type,
 * null included, goes to showTodayBanner.
 */
package app.ui.today

import androidx.compose.runtime.Composable
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner
import android.content.Context

internal class BannerVisibilityContent(
    private val banner: TodayBanner?,
    private val screen: TodayScreen,
    private val onContextAction: (Context, String, String?) -> Unit,
    private val onSurveyClick: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        if (banner == null) return

        when (banner.type) {
            "survey" -> {
                screen.showBannerWithClose(banner, onContextAction, onSurveyClick)
            }
            else -> screen.showTodayBanner(banner, onContextAction)
        }
    }
}
