package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.headerBackground
import app.theme.headlineSmallStyle
import app.theme.iconTint
import app.theme.placeholderTextStyle
import theme.addressStyle
import theme.labelStyle

// Names the address card (app.ui.field.AddressFieldsKt) reads, on those the form's address row
// (FieldAddressViews) and the park row (AddressFieldsKt2) read.

/** The card's corner: a field card's default. */
val FieldCardCornerRadius: Dp = app.theme.DefaultCorner

/**
 * Callers pass FieldCardCornerRadius for a card's default corner; any other Dp gives the same
 * shape with that radius.
 */
fun fieldCardShape(corner: Dp): Shape = app.theme.cornerShape(corner)

val ColorScheme.fieldIconColor: Color get() = iconTint

/** The line between the rows and the rows' chevrons. */
val ColorScheme.fieldDividerColor: Color get() = app.theme.dividerColor

/** The line joining the pick-up dot to the drop-off pin. */
val ColorScheme.fieldLabelColor: Color get() = app.theme.labelColor

val ColorScheme.sectionHeaderBackground: Color get() = headerBackground

/**
 * These getters are composable, so they can be read only during composition.
 */
val Typography.fieldLabelStyle: TextStyle @Composable get() = labelStyle

val Typography.fieldValueStyle: TextStyle @Composable get() = addressStyle

val Typography.fieldHintStyle: TextStyle @Composable get() = placeholderTextStyle

/**
 * Unlike the names above, this calls a function each time it is read.
 */
val Typography.sectionTitleStyle: TextStyle @Composable get() = headlineSmallStyle()
