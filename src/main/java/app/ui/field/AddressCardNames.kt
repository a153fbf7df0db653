package app.ui.field

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.network.FormRequestStatus
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.nyc311.address.model.NycAddress

// The names the address card (AddressFieldsKt) reads, on the model, address and card the tree
// holds; the scrambled one is read from where it stands.

/** A map pick is handed to the model's change callback, as the form's address row does. */
fun FieldAddressModel.onAddressSelected(
    line1: String?, borough: String?, locId: String?, lat: Double?, lng: Double?, details: Any?,
    address: NycAddress?, status: FormRequestStatus,
): Boolean = onValueChanged(line1, borough, locId, lat, lng, details, address, status)

/** Opening the map is the model's tap. */
fun FieldAddressModel.onOpenMap() = onTap()

/** The address row's line: the short address (house number and street, or the crossing). */
val NycAddress.streetAddress: String get() = getShortAddress()

/**
 * Nullable, so readers must handle an address that has no borough name.
 */
val NycAddress.boroughName: String? get() = getBoroughName()

/**
 * The zip as the address stores it. It is nullable, like the borough name.
 */
val NycAddress.zipCode: String? get() = zip

/** What the map hands on beside the address: its snapshot. */
val NycAddress.details: Any? get() = mapSnapshot

/** The card's background: the theme's surface. */
fun ColorScheme.g(): Color = surface

/** The space above an address card, as a field card's default top padding. */
val DefaultFieldCardPadding: Dp = 16.dp

/**
 * The address card: a field card inset by [padStart] and [padEnd] that shows [error] under it, with
 * a border while [enabled] (as FormField's cards).
 */
@Composable
fun FieldCard(
    modifier: Modifier = Modifier, shape: Shape, enabled: Boolean, color: Color, padStart: Dp, padEnd: Dp,
    error: String?, visible: Boolean, padTop: Dp, content: @Composable () -> Unit,
) = FieldCard(
    modifier = modifier.padding(start = padStart, end = padEnd), containerColor = color, shape = shape,
    showError = enabled, borderWidth = 0.dp, topPadding = padTop, text = error, isEnabled = true,
    visible = visible, content = content,
)
