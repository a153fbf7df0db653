package app.myrequests.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import components.SubwayLineText
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListScreen
import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestTapAction
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import icons.Circle
import icons.Request
import app.complaint.AddressType
import app.complaint.ComplaintStub
import model.SubwayLine
import app.theme.cellBody
import app.theme.cellTitle
import theme.attention
import theme.cellBody
import theme.cellTitle
import theme.iconTint
import theme.statusColor
import ui.cappedFontSize

/**
 * Row content for one request in the list, written as a composable function object so the screen
 * can hold it as a value.
 */
class RequestItemContent(
    val request: ComplaintStub,
    val sortState: RequestTapAction,
    val screen: RequestListScreen,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Intrinsic min height lets the icon column fill the row's full height, so the icon
        // centers against the text column however many lines it wraps to.
        Row(
            modifier = Modifier
                .padding(start = 5.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(MaterialTheme.colors.g())
                .clickable {
                    // Tapping hands both the screen and this request to the action, which decides
                    // what the tap does.
                    sortState.invoke(screen, request)
                }
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            Box(modifier = Modifier.fillMaxHeight()) {
                // Falls back to the generic request icon until the category icon is available
                val icon = request.icon.value ?: Nyc311.Request
                Icon(
                    imageVector = icon,
                    contentDescription = request.subject,
                    modifier = Modifier.align(Alignment.Center).padding(end = 20.dp),
                    tint = MaterialTheme.colors.iconTint,
                )

                // Small dot drawn over the icon, offset up and to the right of center, shown only
                // for requests flagged isLike311.
                if (request.isLike311) {
                    Box(
                        modifier = Modifier
                            .offset(x = 2.dp, y = (-15).dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .align(Alignment.Center)
                            .background(MaterialTheme.colors.b()),
                    )
                }
            }

            // Weight 1 gives the text column all width left over after the icon and the unread
            // marker.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = request.subject,
                    style = cellTitle,
                )

                val status = request.statusText.value
                val statusColor = MaterialTheme.colors.statusColor
                val date = request.dateText.value
                val dateColor = MaterialTheme.colors.d()
                // Font size is 15 with the user's scaling capped at 1.3, so status and date never
                // grow past 19.5 in size.
                val fontSize = cappedFontSize(15, 1.3f)
                val statusAndDate = buildAnnotatedString {
                    // The whole status-and-date span is tagged "date"; popping in finally keeps
                    // the annotation stack balanced even if an append throws.
                    val annotation = pushStringAnnotation(tag = "date", annotation = "date")
                    try {
                        withStyle(SpanStyle(color = statusColor, fontSize = fontSize, fontWeight = FontWeight.j)) {
                            append(status)
                        }
                        withStyle(SpanStyle(color = dateColor, fontSize = fontSize, fontWeight = FontWeight.j)) {
                            // The leading space separates the date from the status, as both share
                            // one string.
                            append(" $date")
                        }
                    } finally {
                        pop(annotation)
                    }
                }
                Text(
                    text = statusAndDate,
                    style = cellBody,
                )

                // Subway addresses show the route next to the description; a missing route name is
                // passed on as an empty name.
                if (request.addressType == AddressType.SUBWAY) {
                    SubwayLineText(
                        text = request.description,
                        line = SubwayLine.fromName(request.routeName ?: ""),
                        color = Color.h,
                        style = cellBody,
                    )
                } else {
                    Text(
                        text = request.description,
                        style = cellBody,
                    )
                }
            }

            // Marker shown only while the request has unread changes; its description carries the
            // meaning for screen readers.
            if (request.unreadChanges) {
                Icon(
                    imageVector = Nyc311.Circle,
                    contentDescription = stringResource(R.string.my_requests_list_changes_accessibility),
                    tint = MaterialTheme.colors.attention,
                )
            }
        }
    }
}
