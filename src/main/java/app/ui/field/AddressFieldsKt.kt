/*
 * Renders form address inputs that open a map picker and write the chosen address back into a
 * FieldAddressModel. MapAddressField is the shared row. Tapping it launches the picker for a
 * result, and a returned NycAddress goes to the model's onAddressSelected, after which the row
 * shows the model's lines instead of its hint. AddressSection wraps either a pickup/drop-off pair
 * or a single field in a FieldCard, decides which error the card shows and tells the inner fields
 * whether to show theirs. AddressFieldPair measures the two icons after layout and draws a line
 * joining them.
 */
package app.ui.field

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityOptionsCompat
import app.ui.components.FieldDivider
import app.ui.icons.Dropoff
import app.ui.icons.Pickup
import app.ui.icons.Search
import app.ui.map.mapPickerIntent
import app.ui.theme.FieldCardCornerRadius
import app.ui.theme.fieldCardShape
import app.ui.theme.fieldDividerColor
import app.ui.theme.fieldHintStyle
import app.ui.theme.fieldIconColor
import app.ui.theme.fieldLabelColor
import app.ui.theme.fieldLabelStyle
import app.ui.theme.fieldValueStyle
import app.ui.theme.sectionHeaderBackground
import app.ui.theme.sectionTitleStyle
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import gov.dorlelor.doitt.nyc311.address.model.NycAddress

/**
 * Draws one tappable row. The modifier argument is applied only to the leading icon, which lets a
 * caller measure where that icon sits. An error can appear only while the model has no first line.
 */
@Composable
public fun MapAddressField(
    modifier: Modifier = Modifier,
    model: FieldAddressModel,
    icon: ImageVector,
    color: Color = MaterialTheme.colorScheme.fieldIconColor,
    padTop: Dp = 0.dp,
    padBottom: Dp,
    error: String?,
) {
    val context = LocalContext.current
    // The callback acts only on RESULT_OK with non-null extras. Any other outcome leaves the model
    // unchanged.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data?.extras
            if (extras != null) {
                // The untyped getParcelable is deprecated from API 33 on
                val address = if (Build.VERSION.SDK_INT >= 33) {
                    extras.getParcelable("map_param_address", NycAddress::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("map_param_address") as? NycAddress
                }
                // Below API 33 the as? cast turns a parcelable of another type into null. In both
                // branches a missing or mistyped value therefore skips the update.
                if (address != null) {
                    // The address is passed both as separate parts and whole. The zip is converted
                    // to text, or stays null when absent. A successful status is passed with it.
                    model.onAddressSelected(
                        address.streetAddress,
                        address.boroughName,
                        address.zipCode?.toString(),
                        address.latitude,
                        address.longitude,
                        address.details,
                        address,
                        FormRequestStatus.Success(true),
                    )
                }
            }
        }
    }
    Row(
        modifier = Modifier
            .clickable {
                // The intent is built from the current model, and onOpenMap runs only after the
                // launch has been requested.
                val intent = mapPickerIntent(context, model)
                launcher.launch(intent, ActivityOptionsCompat.makeCustomAnimation(context, 2130771997, 2130772021))
                model.onOpenMap()
            }
            .padding(horizontal = 16.dp, vertical = 14.dp)
            .padding(top = padTop, bottom = padBottom),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = modifier, tint = color)
        // weight(1f) gives the text all the width left between the leading and trailing icons.
        Column(Modifier.weight(1f).padding(start = 12.dp, end = 8.dp)) {
            val line1 = model.line1
            if (line1 != null) {
                if (model.label.isNotBlank()) {
                    Text(model.label, Modifier.padding(bottom = 4.dp), style = MaterialTheme.typography.fieldLabelStyle)
                }
                // When a second line is set it is appended after a comma, e.g. "1 Main St, Apartment".
                Text(line1 + (model.line2?.let { ", $it" } ?: ""), style = MaterialTheme.typography.fieldValueStyle)
            } else {
                Text(model.hint, style = MaterialTheme.typography.fieldHintStyle)
                // The error shows only for a non-null, non-blank message, so callers hide it by
                // passing null.
                FieldError(visible = !error.isNullOrBlank(), text = error)
            }
        }
        Icon(N.c_2.a(), contentDescription = null, tint = MaterialTheme.colorScheme.fieldDividerColor)
    }
}

/**
 * Stacks the pickup and drop-off fields and overlays a vertical line at the icons' x position. The
 * three remembered y values start at 0 and are set by onGloballyPositioned after layout. Because
 * they are state, writing them recomposes the Box and redraws the line at the measured place.
 */
@Composable
public fun AddressFieldPair(modifier: Modifier, fieldAddressTop: FieldAddressModel, fieldAddressBottom: FieldAddressModel, hideErrors: Boolean) {
    Box {
        var columnY by remember { mutableFloatStateOf(0f) }
        var topFieldY by remember { mutableFloatStateOf(0f) }
        var bottomFieldY by remember { mutableFloatStateOf(0f) }
        Column(Modifier.fillMaxWidth().onGloballyPositioned { columnY = it.positionInRoot().y }.then(modifier)) {
            MapAddressField(
                modifier = Modifier.onGloballyPositioned { topFieldY = it.positionInRoot().y },
                model = fieldAddressTop,
                icon = Nyc311.Pickup,
                padBottom = 8.dp,
                error = if (!hideErrors) fieldAddressTop.error else null,
            )
            FieldDivider(color = MaterialTheme.colorScheme.fieldDividerColor, thickness = 0.8.dp, startIndent = 54.dp)
            MapAddressField(
                modifier = Modifier.onGloballyPositioned { bottomFieldY = it.positionInRoot().y },
                model = fieldAddressBottom,
                icon = Nyc311.Dropoff,
                padTop = 8.dp,
                padBottom = 6.dp,
                error = if (!hideErrors) fieldAddressBottom.error else null,
            )
        }
        // Line joining the pickup icon to the drop-off icon
        val density = LocalDensity.current
        // The 27.dp serves both as the line's x and as the distance below the top icon's top edge
        // where the line starts.
        val lineX = with(density) { 27.dp.toPx() }
        // Subtracting columnY turns the icon's root y into a y relative to the Box, which is where
        // the Canvas draws.
        val lineTop = topFieldY - columnY + lineX
        // Worked example at density 2: the column is at 100px, the top icon at 130px and the
        // bottom icon at 230px. That gives lineTop 84 and lineLength 230 - 130 - 60 = 40, so the
        // line runs from y 84 to 124, which is 6px (3dp) above the bottom icon.
        val lineLength = bottomFieldY - topFieldY - with(density) { 30.dp.toPx() }
        val lineColor = MaterialTheme.colorScheme.fieldLabelColor
        Canvas(Modifier) {
            drawLine(lineColor, Offset(lineX, lineTop), Offset(lineX, lineTop + lineLength))
        }
    }
}

/**
 * Single-field variant. It shows the drop-off icon once the model has a non-blank first line, and
 * the search icon otherwise.
 */
@Composable
public fun AddressField(modifier: Modifier, fieldAddress: FieldAddressModel, hideErrors: Boolean) {
    val line1 = fieldAddress.line1
    val icon = if (line1 != null && line1.isNotBlank()) Nyc311.Dropoff else Nyc311.Search
    val error = if (hideErrors) null else fieldAddress.error
    MapAddressField(model = fieldAddress, icon = icon, padTop = 8.dp, padBottom = 8.dp, error = error)
}

/**
 * Shows a titled card holding one or two address fields. With both fields visible it uses the pair
 * layout, otherwise the single field. The card's error decides whether the inner fields show their
 * own.
 */
@Composable
public fun AddressSection(
    modifier: Modifier = Modifier,
    shape: Shape = fieldCardShape(FieldCardCornerRadius),
    enabled: Boolean = false,
    color: Color = MaterialTheme.colorScheme.g(),
    padStart: Dp = 0.dp,
    padEnd: Dp = 0.dp,
    padTop: Dp = DefaultFieldCardPadding,
    label: String,
    fieldAddressTop: FieldAddressModel,
    fieldAddressBottom: FieldAddressModel,
) {
    val fieldVisible = fieldAddressTop.isVisible && fieldAddressBottom.isVisible
    // With both fields shown, the card only reports an error when both fields have one
    val error = if (fieldVisible) {
        // For example, top "Required" and bottom null gives no card error. When both are set, the
        // top one is used.
        if (listOf(fieldAddressTop.error, fieldAddressBottom.error).all { it != null }) fieldAddressTop.error else null
    } else {
        // With a field hidden, the first non-null of top then bottom is used. For example, null
        // and "Invalid" gives "Invalid".
        fieldAddressTop.error ?: fieldAddressBottom.error
    }
    // The card stays visible while either field is visible.
    FieldCard(
        shape = shape,
        enabled = enabled,
        color = color,
        padStart = padStart,
        padEnd = padEnd,
        error = error,
        visible = fieldAddressTop.isVisible || fieldAddressBottom.isVisible,
        padTop = padTop,
    ) {
        Column {
            Text(
                label,
                Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.sectionHeaderBackground).padding(16.dp),
                style = MaterialTheme.typography.sectionTitleStyle,
            )
            // A non-blank card error makes both inner fields receive null, so the message appears
            // once, on the card.
            val hideErrors = !error.isNullOrBlank()
            if (fieldVisible) {
                AddressFieldPair(modifier, fieldAddressTop, fieldAddressBottom, hideErrors)
            } else {
                // At most one field is visible here. The bottom one is chosen when the top is
                // hidden, otherwise the top one.
                AddressField(modifier, if (!fieldAddressTop.isVisible) fieldAddressBottom else fieldAddressTop, hideErrors)
            }
        }
    }
}
