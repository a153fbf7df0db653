package theme

import androidx.compose.material.Shapes
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.fieldLabel
import app.theme.fieldText
import app.theme.secondaryText

/* Names the form's address field (app.ui.field.FieldAddressViews) reads, on app.theme's tokens and styles. */

/** The app's Material shape set; its fieldShape is the address row's. */
val appShapes: Shapes get() = app.theme.shapes

/** Behind the field's label and address row: the screen background. */
val ColorScheme.fieldBackground: Color get() = app.theme.backgroundColor

/** The leading icon once an address with a map snapshot is set. */
val ColorScheme.addressSetIconColor: Color get() = app.theme.accentColor

/** The trailing chevron of the address row. */
val ColorScheme.secondaryIconTint: Color get() = app.theme.secondaryColor

/**
 * Like the colours above, these ignore their receiver. They return app.theme's styles whatever
 * Typography they are read from.
 */
val Typography.labelStyle: TextStyle
    @Composable get() = fieldLabel()

val Typography.addressStyle: TextStyle
    @Composable get() = fieldText

val Typography.addressDetailStyle: TextStyle
    @Composable get() = secondaryText
