package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonColors
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textfield.SearchFieldDecorator
import app.textfield.MessageWithIcon
import app.textfield.ProgramDetails
import gov.dorlelor.doitt.ThreeOneOne.R

/**
 * The map screen's bottom sheet (FormMapActivity): the content shown in it, its measured height
 * (which the locate-me button sits above) and the scaffold the screen is built on. The sheet is
 * shown while it has content; [hide] takes the content away.
 */
class BottomSheetHolder(
    val scaffoldState: ScaffoldState,
    val content: MutableState<(@Composable () -> Unit)?>,
    val height: MutableState<Int>
) {
    /**
     * With the content set to null, BottomSheet draws nothing. The height drops to 0, so whatever
     * sits above the sheet, such as the locate-me button, moves back down.
     */
    suspend fun hide() {
        content.value = null
        height.value = 0
    }
}

/**
 * The holder is remembered per scaffold state. It survives recomposition but is rebuilt after a
 * configuration change, because this is remember rather than rememberSaveable.
 */
@Composable
fun rememberBottomSheetHolder(): BottomSheetHolder {
    val scaffoldState = rememberScaffoldState()
    return remember(scaffoldState) {
        BottomSheetHolder(scaffoldState, mutableStateOf(null), mutableIntStateOf(0))
    }
}

/**
 * Draws the holder's content in a sheet along the bottom of the screen; nothing while it has none.
 * [onDismiss] is the sheet's close action.
 */
@Composable
fun BottomSheet(
    modifier: Modifier,
    holder: BottomSheetHolder,
    backgroundColor: Color = MaterialTheme.colors.surface,
    onDismiss: () -> Unit
) {
    // With no content, this returns before any Box or Surface is composed.
    val content = holder.content.value ?: return
    // Passing Color.Unspecified falls back to the theme's surface colour, the same as the default.
    val color = if (backgroundColor == Color.Unspecified) MaterialTheme.colors.surface else backgroundColor
    // The full-size Box with bottom-centre alignment pins the sheet to the bottom of the screen.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Only the top corners are rounded, by 16 dp, and the sheet has 8 dp of elevation.
        Surface(
            modifier = modifier.fillMaxWidth(),
            color = color,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            elevation = 8.dp
        ) {
            content()
        }
    }
}

/**
 * A sheet telling why no address can be picked: the first commit's message panel
 * (app.textfield.MessageWithIcon), under [titleRes] when a message is given, else with that alone.
 */
@Composable
fun ErrorSheet(bottomPadding: Dp, titleRes: Int, messageRes: Int? = null) {
    // MessageWithIcon takes the padding as a plain dp number: 24.dp passes 24f. When a message is
    // given, it goes before the title, as that call expects.
    if (messageRes == null) {
        MessageWithIcon(bottomPadding.value, titleRes)
    } else {
        MessageWithIcon(bottomPadding.value, messageRes, titleRes)
    }
}

/** The location permission is missing; [onClick] leads to where it can be granted. */
@Composable
fun PermissionErrorSheet(bottomPadding: Dp, onClick: () -> Unit) {
    // Another 16 dp is added to the padding at the bottom, so a bottomPadding of 24 dp leaves 40
    // dp.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 25.dp, end = 25.dp, top = 24.dp, bottom = bottomPadding + 16.dp)
    ) {
        Text(stringResource(R.string.permission_denied_location), style = MaterialTheme.typography.h6)
        Text(
            stringResource(R.string.permission_location_access),
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(top = 8.dp)
        )
        // align(End) places the button at the end of the row, which is the left side in
        // right-to-left layouts.
        TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.permission_go_to_settings))
        }
    }
}

/**
 * The picked address is a building a housing program manages ([address], its [program]): the first
 * commit's program panel (app.textfield.ProgramDetails); each of its buttons hands on to [onClick].
 */
@Composable
fun BuildingErrorSheet(bottomPadding: Dp, address: String, program: String, onClick: () -> Unit) {
    // The panel's three callback arguments are dropped, so every button runs the same onClick.
    ProgramDetails(bottomPadding.value, address, program) { _, _, _ -> onClick() }
}

@Composable
fun CloseIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

/** Round map button with one icon, drawn in the content colour of [colors]. */
@Composable
fun MapFloatingButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier,
    size: DpSize,
    backgroundColor: Color,
    elevation: FloatingActionButtonElevation,
    colors: ButtonColors
) {
    // size sets both width and height. The icon colour is ButtonColors' enabled content colour,
    // read during composition.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(size),
        backgroundColor = backgroundColor,
        contentColor = colors.contentColor(true).value,
        elevation = elevation
    ) {
        Icon(icon, contentDescription = null)
    }
}

/**
 * The map's address search field: [text] with [hint] while empty, drawn in the first commit's
 * [SearchFieldDecorator] (its trailing search button runs [onDoneActionClicked], a spinner while
 * [isLoading]), and a close button that clears it.
 */
@Composable
fun MapSearchBarView(
    text: String?,
    hint: String,
    modifier: Modifier,
    textSize: Float,
    hintSize: Float,
    autoFocus: Boolean,
    isLoading: Boolean,
    onTextChange: (String) -> Unit,
    onCloseClicked: () -> Unit,
    onDoneActionClicked: () -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // A 28 dp corner radius gives the field its pill shape.
    Surface(modifier = modifier, shape = RoundedCornerShape(28.dp), elevation = 4.dp) {
        // A null text is shown as empty.
        BasicTextField(
            value = text.orEmpty(),
            onValueChange = onTextChange,
            textStyle = MaterialTheme.typography.body1.copy(fontSize = textSize.sp),
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            decorationBox = { innerTextField ->
                SearchFieldDecorator(
                    innerTextField = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the text field the rest of the row. The close
                            // button is composed only while there is text.
                            Box(Modifier.weight(1f)) { innerTextField() }
                            if (!text.isNullOrEmpty()) CloseIconButton(onClick = onCloseClicked)
                        }
                    },
                    value = text.orEmpty(),
                    placeholder = hint,
                    enabled = isLoading,
                    textStyle = MaterialTheme.typography.body1.copy(fontSize = hintSize.sp),
                    onClickClearOrExport = onDoneActionClicked
                )
            }
        )
    }
}
