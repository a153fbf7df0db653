package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textfield.PullRefreshIndicator
import gov.dorlelor.doitt.ThreeOneOne.R

/** The screen's main action: a filled button labelled with the string [textRes]. */
@Composable
fun PrimaryButton(textRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        // Vertical padding on the label makes the button taller without changing its width.
        Text(text = stringResource(textRes), modifier = Modifier.padding(vertical = 6.dp))
    }
}

/** A close (X) icon button, described for accessibility as closing the screen. */
@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // Screen readers announce this string. The icon alone carries no text.
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close_button_description))
    }
}

/**
 * The pull-to-refresh spinner: the app's [PullRefreshIndicator] in the given colours, with a
 * [strokeWidth] dp stroke, an [arrowSize] dp wide arrow head (half as high) and [elevation] dp of
 * shadow while it shows; its background is opaque.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    strokeWidth: Int = 3,
    elevation: Float = 0f,
    scale: Boolean = false,
    arrowSize: Int = 14,
) {
    // minAlpha of 1 is what keeps the background opaque. The arrow height uses integer division,
    // so arrowSize 14 gives 7 dp and 15 also gives 7 dp. The default elevation of 0 means no
    // shadow unless a caller passes one.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        strokeWidth = strokeWidth.dp,
        minAlpha = 1f,
        scale = scale,
        elevation = elevation.dp,
        arrowWidth = arrowSize.dp,
        arrowHeight = (arrowSize / 2).dp,
    )
}
