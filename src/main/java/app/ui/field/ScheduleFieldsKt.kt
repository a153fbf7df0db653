/*
 * Renders a date-and-time field inside a bottom sheet that switches among three views by
 * field.state: a collapsed row showing the chosen value, a date picker and a time picker.
 * TimeTransitionCard wraps TimeTransitionContent in a FieldCard fed with the field's error,
 * enabled and visibility flags. TimeTransitionContent cross-fades to the matching section whenever
 * the state changes and clears focus at the same moment. Each picker section measures itself once
 * and launches slideBottomSheet with its height plus a 16 dp offset. Picker selections stay in
 * local state until a button hands them to field.onDateChange, onTimeChange or onStateChange, and
 * the model's new state drives the next composition.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldDateTimeModel
import app.field.FieldState
import app.textfield.textIconButton as ActionTextButton
import app.textfield.BottomSheetScreenState
import app.text.formatWithPattern
import app.theme.AppShapes
import app.theme.border
import app.theme.divider
import app.theme.fieldTitle
import app.theme.highlight
import app.theme.pickerSelected
import app.theme.pickerSurface
import app.theme.secondaryButtonColors
import app.theme.selectedContent
import app.ui.field.FieldTextWrapper
import app.ui.field.DefaultElevation as FieldCardDefaultPadding
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.launch

@Composable
fun TimeTransitionContent(modifier: Modifier?, textStyle: TextStyle?, screenState: BottomSheetScreenState, field: FieldDateTimeModel) {
    // All three sections get this full-width modifier built here rather than the caller's modifier
    // parameter.
    val contentModifier = Modifier.fillMaxWidth()
    // Runs when field.state changes, not on every composition. Passing true forces
    // focus off even when the focused element would keep it, so a text field elsewhere in the
    // sheet gives up focus whenever this field changes state.
    val focusManager = LocalFocusManager.current
    LaunchedEffect(field.state) { focusManager.clearFocus(true) }
    // Keyed on field.state: the outgoing and incoming sections are composed together while they
    // fade, so for the length of the fade two sections can be on screen.
    AnimatedContent(
        targetState = field.state,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Time Transition"
    ) { state ->
        when (state) {
            // Date and Time pick their picker sections; every other state, including NONE, falls
            // to the collapsed row.
            FieldState.Date -> DateTimeFieldSection(contentModifier, textStyle, screenState, field)
            FieldState.Time -> TimePickerSection(contentModifier, textStyle, screenState, field)
            else -> TextFieldWithAction(contentModifier, textStyle, field)
        }
    }
}

/**
 * The padding defaults cover start, end and top; paddingBottom is handed to FieldCard as its
 * elevation argument, and it defaults to FieldCardDefaultPadding.
 */
@Composable
fun TimeTransitionCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    shape: Shape = AppShapes.cardShape,
    showBorder: Boolean = true,
    borderColor: Color = MaterialTheme.colors.surface,
    paddingStart: Dp = 1.dp,
    paddingEnd: Dp = 0.dp,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = FieldCardDefaultPadding,
    textStyle: TextStyle = MaterialTheme.typography.fieldTitle,
    screenState: BottomSheetScreenState,
    field: FieldDateTimeModel
) {
    // The first nine arguments are positional, so their order must match FieldCard's parameter
    // list, with field.error in ninth place.
    FieldCard(
        modifier,
        color,
        shape,
        showBorder,
        borderColor,
        paddingStart,
        paddingEnd,
        paddingTop,
        field.error,
        isEnabled = field.isEnabled, visible = field.isVisible,
        elevation = paddingBottom
    ) {
        // Passes null for the modifier because TimeTransitionContent builds its own full-width
        // modifier.
        TimeTransitionContent(null, textStyle, screenState, field)
    }
}

/**
 * Header row used at the top of both picker sections; onClick fires when the text is tapped.
 */
@Composable
fun LabeledTextField(
    label: String,
    value: String?,
    textStyle: TextStyle?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FieldTextWrapper(label = label, hint = value, enabled = enabled, textStyle = textStyle, onClick = onClick)()
        // The weighted spacer with fill set to true takes all remaining width, which keeps the
        // text pushed to the start.
        Spacer(Modifier.size(3.dp).weight(1f, true))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateTimeFieldSection(
    modifier: Modifier,
    textStyle: TextStyle?,
    screenState: BottomSheetScreenState,
    field: FieldDateTimeModel) {
    // Initial values are read only when this section first composes. Later changes to field.millis
    // do not move the picker while the section stays on screen.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = field.millis,
        yearRange = field.yearRange,
        selectableDates = field.selectableDates
    )
    val scope = rememberCoroutineScope()
    // Each time the Date state is entered, a fresh section is composed, so this flag resets and
    // the sheet is sized again.
    var isFirstLayout by remember { mutableStateOf(true) }
    val density = LocalDensity.current
    // Converted to pixels once, with the density in effect at first composition.
    val topOffsetPx = remember { with(density) { 16.dp.toPx() } }

    Column(
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Reports the content height to the sheet once, after the first measurement.
            if (isFirstLayout) {
                isFirstLayout = false
                // The height reported includes the header offset. For example, a 1200 px tall
                // column at density 2.75 gives 1200 + 44, so slideBottomSheet receives 1244 px.
                scope.launch { slideBottomSheet(screenState, placeable.height + topOffsetPx) }
            }
            // Lays out at exactly the measured size and origin, so this modifier only observes the
            // height and leaves layout unchanged.
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the header asks for the Date state, the state this section already shows.
        LabeledTextField(field.dateLabel, field.dateHint, textStyle, field.isEnabled) { field.onStateChange(FieldState.Date) }

        // With showModeToggle false, the picker stays in calendar mode and offers no typed entry.
        DatePicker(
            state = datePickerState,
            headline = { Text(text = field.dateLabel) },
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = MaterialTheme.colors.surface,
                weekdayContentColor = MaterialTheme.colors.onBackground,
                navigationContentColor = MaterialTheme.colors.onBackground,
                yearContentColor = MaterialTheme.colors.primary,
                currentYearContentColor = MaterialTheme.colors.onBackground,
                selectedYearContentColor = MaterialTheme.colors.surface,
                selectedYearContainerColor = MaterialTheme.colors.onBackground,
                dayContentColor = MaterialTheme.colors.onBackground,
                selectedDayContentColor = MaterialTheme.colors.surface,
                selectedDayContainerColor = MaterialTheme.colors.primary,
                todayContentColor = MaterialTheme.colors.onBackground,
                todayDateBorderColor = MaterialTheme.colors.highlight,
                dividerColor = MaterialTheme.colors.divider
            )
        )

        // The negative offset draws the buttons 16 dp higher, into the picker's bottom space.
        // Offset does not change measured size, so the reported column height is unaffected.
        Row(
            modifier = Modifier.offset(y = (-16).dp),
            horizontalArrangement = Arrangement.End
        ) {
            Spacer(Modifier.size(1.dp).weight(1f, true))
            // Cancel returns to NONE without calling onDateChange, so the selection made in the
            // picker is dropped.
            if (field.showCancelButton) {
                ActionTextButton(
                    text = stringResource(2131820673),
                    onClick = { field.onStateChange(FieldState.NONE) },
                    colors = secondaryButtonColors()
                )
                Spacer(Modifier.size(16.dp))
            }
            // The label depends on field.isSet. The button is enabled only when a day is selected,
            // which is what keeps the non-null assertion in onClick from failing. The millis
            // passed are the picker's selected day as DatePicker reports it.
            ActionTextButton(
                text = stringResource(if (field.isSet) 2131820690 else 2131820688),
                onClick = { field.onDateChange(datePickerState.selectedDateMillis!!) },
                enabled = datePickerState.selectedDateMillis != null
            )
        }
    }
}

/**
 * Row of at least 64 dp that shows only the field error. The caller's modifier is applied after
 * the size constraints and before the padding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ActionRow(modifier: Modifier, textStyle: TextStyle?, field: FieldDateTimeModel) {
    Row(
        Modifier
            .heightIn(min = 64.dp)
            .fillMaxWidth()
            .then(modifier)
            .padding(start = 16.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        ) {
            // Bottom arrangement keeps the error text aligned to the bottom of the flow.
            FlowRow(verticalArrangement = Arrangement.Bottom) {
                FieldError(visible = field.error != null, text = field.error)
            }
        }
}

/**
 * Collapsed view: the label and the current value, with tap targets that open the date picker.
 */
@Composable
private fun TextFieldWithAction(
        modifier: Modifier, textStyle: TextStyle?, field: FieldDateTimeModel,
    ) {
    Row(
        Modifier
            .heightIn(min = 60.dp)
            .then(modifier)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The chosen date and time, as the forms record them with the complaint; the hint until then.
        FieldTextWrapper(
            label = field.label,
            hint = field.date?.formatWithPattern("MMM dd, yyyy h:mm a") ?: field.hint,
            enabled = field.isEnabled,
            textStyle = textStyle,
            onClick = { field.onStateChange(FieldState.Date) }
        )()
        // Weighted spacer that pushes the calendar icon to the end of the row.
        Spacer(Modifier.size(16.dp).weight(1f, true))
        // Same action as tapping the text, so both the text and the icon lead into the Date state.
        IconButton(onClick = { field.onStateChange(FieldState.Date) }) {
            Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimePickerSection(modifier: Modifier, textStyle: TextStyle?, screenState: BottomSheetScreenState, field: FieldDateTimeModel) {

    // Seeds the dial from field.date, read in the device's default time zone. A date at 14:05
    // local gives hour 14 and minute 5; a null date gives 0 and 0.
    val time = field.date
    val (hour, minute) = if (time != null) {
        val cal = Calendar.getInstance(TimeZone.getDefault())
        cal.time = time
        cal.get(Calendar.HOUR_OF_DAY) to cal.get(Calendar.MINUTE)
    } else {
        0 to 0
    }
    // is24Hour false shows a 12-hour dial with an AM/PM selector. The hour held in the state still
    // runs 0 to 23, so the 0:00 fallback appears as 12:00 AM.
    val timePickerState = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = false)
    val scope = rememberCoroutineScope()
    var isFirstLayout by remember { mutableStateOf(true) }
    val density = LocalDensity.current
    // Same one-time pixel conversion as the date section, giving a matching 16 dp offset in the
    // reported height.
    val topOffsetPx = remember { with(density) { 16.dp.toPx() } }

    Column(
        modifier = modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Reports the content height to the sheet once, after the first measurement.
            if (isFirstLayout) {
                isFirstLayout = false
                scope.launch { slideBottomSheet(screenState, placeable.height + topOffsetPx) }
            }
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header tap asks for the Date state, which moves the sheet from the time picker back
        // to the date picker.
        LabeledTextField(field.timeLabel, field.timeHint, textStyle, field.isEnabled) { field.onStateChange(FieldState.Date) }
        Spacer(Modifier.size(16.dp))

        TimePicker(
            state = timePickerState,
            colors = TimePickerDefaults.colors(
                clockDialColor = MaterialTheme.colors.pickerSurface,
                clockDialSelectedContentColor = MaterialTheme.colors.background,
                clockDialUnselectedContentColor = MaterialTheme.colors.onBackground,
                selectorColor = MaterialTheme.colors.onBackground,
                containerColor = Color.Transparent,
                periodSelectorBorderColor = MaterialTheme.colors.border,
                periodSelectorSelectedContainerColor = MaterialTheme.colors.pickerSelected,
                periodSelectorUnselectedContainerColor = Color.Transparent,
                periodSelectorSelectedContentColor = MaterialTheme.colors.selectedContent,
                periodSelectorUnselectedContentColor = MaterialTheme.colors.border,
                timeSelectorSelectedContainerColor = MaterialTheme.colors.pickerSelected,
                timeSelectorSelectedContentColor = MaterialTheme.colors.onBackground,
                timeSelectorUnselectedContainerColor = MaterialTheme.colors.pickerSurface,
                timeSelectorUnselectedContentColor = MaterialTheme.colors.onBackground
            )
        )

        Row(
            modifier = Modifier.offset(y = (-16).dp),
            horizontalArrangement = Arrangement.End
        ) {
            Spacer(Modifier.size(1.dp).weight(1f, true))
            // Cancel behaves as in the date section: it goes to NONE and discards the dial's
            // values.
            if (field.showCancelButton) {
                ActionTextButton(
                    text = stringResource(2131820673),
                    onClick = { field.onStateChange(FieldState.NONE) },
                    colors = secondaryButtonColors()
                )
                Spacer(Modifier.size(16.dp))
            }
            // Always enabled, because the time state always holds an hour and minute. Its label
            // does not depend on field.isSet, unlike the date confirm button.
            ActionTextButton(
                text = stringResource(2131820690),
                onClick = { field.onTimeChange(timePickerState.hour, timePickerState.minute) }
            )
        }
    }
}
