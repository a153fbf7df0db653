package app.ui.field

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.highlight
import kotlinx.coroutines.delay

// The names the photo field (FieldComponents) reads, written from their calls; the scrambled
// ones are read from where they stand.

/** The photo field's background: the theme's surface. */
fun Colors.g(): Color = surface

/** The photo field's rows: photos at the start, the buttons at the end. */
val Arrangement.g: Arrangement.Horizontal
    get() = Arrangement.SpaceBetween

/** A thumbnail fills its square. */
val ContentScale.Companion.a: ContentScale
    get() = ContentScale.Crop

/** The bordered box's bottom padding when its caller gives none. */
val DefaultBorderedBoxPadding: Dp = 8.dp

/** A dashed outline of [shape], [width] dp wide, in [color]. */
fun Modifier.dashedBorder(shape: Shape, width: Float, color: Color): Modifier = drawBehind {
    // Sizes are in dp and turned into px at the current density. At density 2, a width of 1f draws
    // a 2 px line with 8 px dashes and gaps.
    val stroke = Stroke(width = width.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())))
    // The outline is built from the current size on every draw, so it follows resizes.
    drawOutline(shape.createOutline(size, layoutDirection, this), color, style = stroke)
}

/** Highlights the element for [millis] ms each time [activate] turns true, then clears it. */
fun Modifier.activationEffect(activate: MutableState<Boolean>, millis: Long): Modifier = composed {
    // Keyed on the flag, so each change to true starts a fresh timer. A change back to false
    // cancels a running one.
    LaunchedEffect(activate.value) {
        // Only true starts the timer, so setting the flag back to false does not start another
        // reset.
        if (activate.value) {
            delay(millis)
            activate.value = false
        }
    }
    if (activate.value) background(MaterialTheme.colors.highlight) else this
}

/**
 * A new image entry in the shared pictures for the camera to write the photo into; an empty URI
 * when none can be made, which the camera reports as not saved.
 */
fun createCameraImageUri(context: Context): Uri =
    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues()) ?: Uri.EMPTY

/** A box under [label], outlined in [contentColor] ([error]'s colour when there is one), holding [content]. */
@Composable
fun BorderedBox(
    modifier: Modifier,
    backgroundColor: Color,
    shape: Shape,
    enabled: Boolean,
    contentColor: Color,
    paddingStart: Dp,
    paddingTop: Dp,
    paddingEnd: Dp,
    error: String?,
    label: String,
    paddingBottom: Dp,
    content: @Composable () -> Unit,
) {
    // An error overrides contentColor for the border.
    val borderColor = if (error != null) MaterialTheme.colors.error else contentColor
    // The padding wraps the label, the box and the error text together.
    Column(modifier.padding(start = paddingStart, top = paddingTop, end = paddingEnd, bottom = paddingBottom)) {
        Text(label)
        // A disabled box draws its border at 40% opacity. This includes the error colour.
        Box(Modifier.background(backgroundColor, shape).border(1.dp, borderColor.copy(alpha = if (enabled) 1f else 0.4f), shape)) {
            content()
        }
        error?.let { Text(it, color = MaterialTheme.colors.error) }
    }
}
