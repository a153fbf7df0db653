/*
 * Shows parking holidays grouped by month, each holiday a tappable row that expands to reveal its
 * description. View gets the view model through Hilt and passes it to renderContent. renderContent
 * switches on the view model's request status and, once content shows, walks the calendar's months
 * through renderMonth and renderHoliday. Taps go through a ToggleHolidayAction that flips the
 * holiday's own expanded state, and refreshes go through a RefreshAction that calls load on the
 * same view model. cancelLoad reaches into that view model to stop an in-flight load.
 */
package holidays.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.AppCard
import app.ui2.ScaffoldScreen
import app.theme.DividerColor
import app.screens.ScreenContract as ScreenDispatchLambda
import app.theme.adaptive
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.contentColor
import app.icons3.ParkingHolidayIcon
import app.util.toDp
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHoliday
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidayMonth
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.holidays.ParkingHolidays

/**
 * Composable screen for displaying parking holidays information.
 */
class HolidaysScreen : ScaffoldScreen(), ScreenDispatchLambda {

    /**
     * Assigned only when View first composes, so any other member must check isInitialized before
     * touching it.
     */
    private lateinit var viewModel: HolidaysViewModel

    @Composable
    override fun View(modifier: Modifier) {
        viewModel = hiltViewModel()
        WithIconScreenScaffold(
            title = stringResource(id = R.string.holidays_navtitle),
            icon = ParkingHolidayIcon.getIcon()
        ) {
            // The view model is passed in explicitly, so the render functions read only their
            // argument, not the field.
            renderContent(viewModel)
        }
    }

    override fun cancelLoad() {
        // cancelLoad can be called before View has ever composed, when the lateinit field is still
        // unset and reading it would throw.
        if (::viewModel.isInitialized) {
            viewModel.loadJob?.cancel()
            // Clearing the job matters because load only starts a new fetch while loadJob is null.
            viewModel.loadJob = null
        }
    }

    @Composable
    fun renderHoliday(holiday: ParkingHoliday, toggle: ToggleHolidayAction) {
        // Reading the holiday's expanded state through a delegate makes this row recompose
        // whenever a toggle flips it.
        val isExpanded by holiday.expanded
        // One interaction source is shared by the row and the description, so a tap on either one
        // toggles the same holiday.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current
                ) { toggle(holiday) }
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The day number sits in a fixed-width, end-aligned column, so days 5 and 25 line up
            // on their last digit. The width comes from 20.sp converted to dp, so it grows with
            // the font scale.
            Text(
                text = holiday.day.toString(),
                modifier = Modifier
                    .padding(end = 18.dp)
                    .width(20.sp.toDp()),
                color = MaterialTheme.colorScheme.contentColor,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.captionStyle
            )
            Text(
                text = holiday.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                style = MaterialTheme.typography.captionStyle
            )
        }
        // The description expands and shrinks vertically whenever isExpanded changes.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Tapping the open description collapses it again. The null indication means it shows
            // no ripple of its own.
            Text(
                text = holiday.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null) { toggle(holiday) }
                    .padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyMediumStyle
            )
        }
    }

    @Composable
    fun renderMonth(month: ParkingHolidayMonth, toggle: ToggleHolidayAction) {
        // Each month's holidays share one flat card with a thin divider-colored border.
        AppCard(
            elevation = 0.dp,
            borderWidth = 0.1.dp,
            borderColor = adaptive(DividerColor)
        ) {
            Column {
                month.holidays.forEach { holiday ->
                    renderHoliday(holiday, toggle)
                }
            }
        }
    }

    @Composable
    fun renderContent(viewModel: HolidaysViewModel) {
        // The status is read from Compose state, so a change to requestStatus recomposes this
        // switch. The holidays field is plain and does not trigger recomposition by itself.
        ContentSwitcher(
            status = viewModel.requestStatus.value,
            onRefresh = RefreshAction(viewModel)
        ) {
            renderHolidays(
                holidays = viewModel.holidays,
                toggle = ToggleHolidayAction(viewModel)
            )
        }
    }

    @Composable
    fun renderHolidays(
        holidays: ParkingHolidays?,
        toggle: ToggleHolidayAction
    ) {
        // Nothing is drawn if there are no holidays yet or they have no calendar. Otherwise each
        // month gets a header line above its card.
        holidays?.calendar?.forEach { month ->
            Text(
                text = month.month,
                style = MaterialTheme.typography.bodyMediumStyle,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 16.dp)
            )
            renderMonth(month, toggle)
        }
    }
}
