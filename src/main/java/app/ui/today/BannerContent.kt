/*
 * Renders a today banner as a bold title on a full-width strip tinted by banner type, followed by
 * its message. Calling the instance emits both texts without a wrapping layout, so the caller's
 * container decides how they are arranged.
 */
package app.ui.today

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.banners.bannerTitleColor
import app.ui.theme.emergencyBannerColor
import app.ui.theme.infoBannerColor
import app.ui.theme.maintenanceBannerColor
import app.ui.theme.otherBannerColor
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner

class BannerContent(private val banner: TodayBanner) {

    @Composable
    operator fun invoke() {
        // A null title becomes an empty string, so the colored strip is still drawn, showing only
        // its padding.
        val title = banner.title ?: ""
        val titleColor = bannerTitleColor(banner.type)
        // Background follows the banner type; unknown or missing types use the emergency color
        val background = when (banner.type) {
            "info" -> MaterialTheme.colorScheme.infoBannerColor
            "other" -> MaterialTheme.colorScheme.otherBannerColor
            "maintenance" -> MaterialTheme.colorScheme.maintenanceBannerColor
            "emergency" -> MaterialTheme.colorScheme.emergencyBannerColor
            else -> MaterialTheme.colorScheme.emergencyBannerColor
        }

        // Background comes before fillMaxWidth and padding, so the color spans the full width and
        // also fills the 20 dp side and 8 dp vertical padding around the text.
        Text(
            text = title,
            modifier = Modifier
                .background(background, RectangleShape)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 8.dp
                ),
            color = titleColor,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        // A null message likewise renders as empty text that still takes its 10 dp top and 15 dp
        // bottom padding.
        val message = banner.message ?: ""
        Text(
            text = message,
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    bottom = 15.dp
                )
                .padding(horizontal = 20.dp),
            fontSize = 16.sp,
            letterSpacing = (-0.32).sp,
            lineHeight = 22.sp
        )
    }
}
