/*
 * Draws the tappable header row of the today section: an accent-tinted icon, the today label
 * taking the remaining width, and a numeric badge when count is positive. The row sits in a Box
 * aligned to the center end, and an animated banner is layered over that end while the shared
 * visible state is true. This class only reads visible and never changes it, and it hands progress
 * on to AnimatedBannerContent without reading it.
 */
package app.ui.today

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons2.MyRequestCircle
import app.ui.text.scaledTextSize
import app.ui.theme.accentColor
import app.ui.units.toScaledDp
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

internal class ServiceHeaderContent(
    private val onClick: (Context) -> Unit,
    private val context: Context,
    private val count: Int,
    private val visible: MutableState<Boolean>,
    private val progress: State<Float>
) {

    @Composable
    operator fun invoke() {
        // Box children are stacked, so the animated content draws on top of the header row at its
        // end rather than after it. In the row, clickable comes before padding, so the padded
        // edges are tappable too.
        Box(contentAlignment = Alignment.CenterEnd) {
            // header
            Row(
                modifier = Modifier.fillMaxWidth()
                    .clickable { onClick(context) }
                    .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // image
                Icon(
                    imageVector = Nyc311.MyRequestCircle,
                    contentDescription = "",
                    modifier = Modifier.size(40.sp.toScaledDp()),
                    tint = MaterialTheme.colorScheme.accentColor()
                )
                // weight(1f) makes the label fill the space between the icon and the badge, which
                // pushes the badge to the row's end.
                Text(
                    text = stringResource(id = R.string.today_label),
                    modifier = Modifier.weight(1f, fill = true).padding(start = 16.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                // Zero or negative counts show no badge; for example, a count of 3 shows a pill
                // reading 3.
                if (count > 0) {
                    // Using the returned size for both fontSize and lineHeight keeps the pill's
                    // height close to the glyph height plus its 3 dp vertical padding.
                    val badgeTextSize = scaledTextSize(12, 1.3f)
                    val counsString = count.toString()
                    Text(
                        text = counsString,
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                            .padding(horizontal = 10.dp, vertical = 3.dp)
                            .align(Alignment.CenterVertically),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = badgeTextSize,
                        fontWeight = FontWeight.Bold,
                        lineHeight = badgeTextSize
                    )
                }
            }
            // visible.value is read during composition, so changing that state elsewhere
            // recomposes this header and animates the banner in or out.
            AnimatedVisibility(visible = visible.value) {
                AnimatedBannerContent(progress)()
            }
        }
    }
}
