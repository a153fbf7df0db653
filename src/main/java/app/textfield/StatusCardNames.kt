package app.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.address.RefreshEmergencyStatusRef
import app.ui2.ScaffoldScreen
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

// The status card's parts by the names its wrappers call: ScaffoldScreen's status layouts, whose
// parameters they take one for one (header, subtitle, footer, back, status, padding, refresh,
// content). The layouts use no state of their screen; one screen built with its defaults draws them.
private val layouts by lazy { ScaffoldScreen() }

/** ScaffoldScreen.ContentProgress: the loading sweep or the error text, a pull runs [refresh]. */
@Composable
fun StatusContent(
    header: String?, subtitle: String?, footer: String?, status: RequestStatus,
    refresh: RefreshEmergencyStatusRef, onBack: () -> Unit,
) = layouts.ContentProgress(header, subtitle, footer, status, refresh, onBack)

/** ScaffoldScreen.ContentBody: the description, then [content] in a scrolling column. */
@Composable
fun ErrorContent(
    header: String?, subtitle: String?, footer: String?, onBack: () -> Unit,
    padding: PaddingValues, content: ComposableLambda,
) = layouts.ContentBody(header, subtitle, footer, onBack, padding) { content(this, currentComposer, 0) }

/** ScaffoldScreen.ScreenDescription: the header, with the subtitle and footer link when given. */
@Composable
fun LabeledText(header: String?, subtitle: String?, footer: String?, onBack: () -> Unit) =
    layouts.ScreenDescription(header, subtitle, footer, onBack)

/** ScaffoldScreen.ContentSwitcher: the status layout while loading or failed, else [content]. */
@Composable
fun ContentSwitcher(
    header: String?, subtitle: String?, footer: String?, onBack: () -> Unit, status: RequestStatus,
    padding: PaddingValues, refresh: RefreshEmergencyStatusRef, content: ComposableLambda,
) = layouts.ContentSwitcher(header, subtitle, footer, onBack, status, padding, refresh) { content(this, currentComposer, 0) }

/**
 * The labelled field: [AnimatedVisibilityContent] (a surface of [backgroundColor] and [contentColor],
 * packed colours, raised by [elevation] dp, [padding] dp under the field above) shown while [visible].
 */
@Composable
fun LabeledField(
    modifier: Modifier, elevation: Float, padding: Float, backgroundColor: Long, contentColor: Long, shape: Shape,
    visible: Boolean, enter: EnterTransition, exit: ExitTransition, content: ComposableLambda,
) = AnimatedVisibility(visible, enter = enter, exit = exit) {
    // Colours arrive as a Color's packed ULong bits in a Long and are rebuilt with Color(ULong),
    // so a plain ARGB int would give a different colour. Padding and elevation floats are read as
    // dp. The built content runs in this AnimatedVisibilityScope, so it enters and exits with the
    // given transitions.
    AnimatedVisibilityContent(
        padding.dp, modifier, shape, Color(backgroundColor.toULong()), Color(contentColor.toULong()), elevation.dp, content
    )(this)
}
