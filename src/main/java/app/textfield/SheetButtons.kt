package app.textfield

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import gov.dorlelor.doitt.ThreeOneOne.R

// The buttons as the map's sheets (HousingMessagesKt) call them: the label's resource as labelRes and
// the click as onClickAction.

@Composable
fun resourceButton(
    labelRes: Int,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 17.sp,
    shape: Shape = MaterialTheme.shapes.small
) = resourceButton(textRes = labelRes, onClick = onClickAction, modifier = modifier, fontSize = fontSize, shape = shape)

/**
 * Only renames: labelRes and onClickAction go through as textRes and onClick.
 */
@Composable
fun resourceIconTextButton(labelRes: Int, onClickAction: () -> Unit) =
    resourceIconTextButton(textRes = labelRes, onClick = onClickAction)

/** The empty sheet's button label: the call to 311 that its callback (ContextHandlerRef) offers. */
@Composable
fun SheetEmptyButtonContent() {
    // The label comes from resources, so it follows the app's language.
    Text(stringResource(R.string.nyc311_call_311))
}
