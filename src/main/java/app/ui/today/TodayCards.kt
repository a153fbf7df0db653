package app.ui.today

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons2.Nyc311
import app.icons2.collectionsCircleIcon
import app.icons2.parkingCircle
import app.icons2.schoolsCircle
import app.text.formatDayAndDate
import app.theme.accent
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import java.util.Date

// The contents of the today tab's cards.

/** A today item's icon, by its type: parking, schools or collections; the app glyph otherwise. */
val TodayItem.icon: ImageVector
    /**
     * Types must match these strings exactly, case included; any other type, null included, gets
     * the app glyph.
     */
    @Composable get() = when (type) {
        "Alternate Side Parking" -> Nyc311.parkingCircle
        "Schools" -> Nyc311.schoolsCircle
        "Collections" -> Nyc311.collectionsCircleIcon
        else -> Nyc311.Nyc311
    }

/**
 * The my-requests card: ServiceHeaderContent's header row with the unread count [currentProgress]
 * as a badge and, while [doAnimation] holds, the sync progress [countdownProgress] (0 to 1) over its
 * end; a tap opens the requests ([onAutoExit]). The row's state description names what it offers
 * (TodayBannerSemantics).
 */
@Composable
fun ColumnScope.CountdownProgress(
    onAutoExit: (Context) -> Unit,
    context: Context,
    currentProgress: Int,
    doAnimation: MutableState<Boolean>,
    countdownProgress: Float,
) {
    // rememberUpdatedState hands ServiceHeaderContent one State whose value follows the latest
    // countdownProgress without being recreated on each recomposition.
    val progress = rememberUpdatedState(countdownProgress)
    Box(modifier = Modifier.semantics(properties = TodayBannerSemantics)) {
        // ServiceHeaderContent returns composable content, which the trailing parentheses call at
        // once.
        ServiceHeaderContent(onAutoExit, context, currentProgress, doAnimation, progress)()
    }
}

/**
 * The next-change card: the day of the next special event and its first changed item; a tap
 * opens the calendar on that day. [isNowPlaying] marks the change as today's, which hides the
 * date line.
 */
@Composable
fun ColumnScope.GoogleCalendarCard(
    isNowPlaying: Boolean,
    onCalendarLaunch: (Context, Date) -> Unit,
    context: Context,
    nycToday: NycToday,
) {
    // With no coverage date the card cannot be tapped and shows no date line.
    val date = nycToday.coverageDate
    // Only the first special-event item is shown; no items, or none marked special, leaves the
    // item line out.
    val item = nycToday.items?.firstOrNull { it.isSpecialEvent }
    // The card's top lies under the notices card (AnimatedTodayContent overlaps them), so the
    // lines are set at its bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(enabled = date != null, onClick = CalendarClickAction({ c, d -> d?.let { onCalendarLaunch(c, it) } }, context, nycToday))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The next-change label is always drawn, even when there is neither a date nor an item.
        Text(text = stringResource(R.string.today_next_change), fontSize = 13.sp, color = MaterialTheme.colors.accent)
        if (!isNowPlaying && date != null) {
            Text(
                text = date.formatDayAndDate(),
                modifier = Modifier.semantics(properties = DateVoiceSemantics(nycToday)),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        item?.let {
            Text(text = "${it.title}: ${it.status}", fontSize = 15.sp, maxLines = 1)
        }
    }
}

/** A seasonal card's row: its icon, title and message; a tap runs [onClicked] for the item. */
@Composable
fun ColumnScope.CardListItem(
    onClicked: (SeasonalFireData.SeasonalItem, Context) -> Unit,
    item: SeasonalFireData.SeasonalItem,
    context: Context,
) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SeasonalItemClickAction(onClicked, item, context))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A row without an icon keeps the text column's 16dp start padding.
        item.iconVector?.let {
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(36.dp), tint = MaterialTheme.colors.accent)
        }
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // A missing title shows as an empty line, keeping the row's height for the message
            // below.
            Text(text = item.title.orEmpty(), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            item.message?.let { Text(text = it, fontSize = 15.sp) }
        }
    }
}

/**
 * The top banner with a close button: a tap on the banner opens its url ([onClick] with the url
 * and type), the close button hides it ([onClose] with its type).
 */
@Composable
fun ColumnScope.BannerThatClosesContent(
    onClose: (String) -> Unit,
    banner: TodayBanner,
    onClick: (Context, String, String) -> Unit,
    context: Context,
) {
    // The banner takes taps only when its url is non-blank; the close button works either way.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !banner.url.isNullOrBlank(), onClick = BannerClickAction(banner, onClick, context))
    ) {
        // BannerContent returns composable content, which the trailing parentheses call at once.
        Column { BannerContent(banner)() }
        IconButton(onClick = BannerTypeAction(onClose, banner), modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close_button_description))
        }
    }
}
