package app.theme

import androidx.compose.material.Shapes
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Names the contact card (AddressForm) and the field composables of app.ui.field reach the theme by.

/** The contact summary row sits on the surface token, like the fields below it. */
val ColorScheme.summaryBackgroundColor: Color
    get() = app.theme.surfaceColor

/** The border token as a property, for the field colours read in FieldTextBox. */
val ColorScheme.borderColor: Color
    get() = app.theme.borderColor

/** The title of a toggle card (the contact card's include row). */
@Composable
fun Typography3.cardTitleStyle(): TextStyle = typography.titleMediumStyle()

/** A field's typed text: the same style as renderField's input (bodyLarge). */
val Typography3.fieldText: TextStyle
    /**
     * A composable getter, so the style is read inside composition and follows the current theme.
     */
    @Composable get() = typography.bodyLargeStyle()

/** Between the small (14 dp) and large (28 dp) corner sizes. */
val Shapes.mediumCornerSize: RoundedCornerShape
    get() = RoundedCornerShape(20.dp)

/** A field's shape, as AppShapes.fieldShape: Material's small shape. */
val Shapes.fieldShape: Shape
    get() = small

/** A selected chip's fill takes the selected token. */
val androidx.compose.material.Colors.selectedContainerColor: Color
    get() = selectedColor

/** A text field's floating label (FieldContentSlot) takes the label token. */
val androidx.compose.material.Colors.labelColor: Color
    get() = app.theme.labelColor

/** The clear icon of a focused text field takes the secondary token. */
val androidx.compose.material.Colors.secondaryColor: Color
    get() = app.theme.secondaryColor

/** The dual-option field's title (renderField) on the material type scale: its label style. */
@Composable
fun androidx.compose.material.Typography.fieldTitleStyle(): TextStyle = labelMediumStyle()

/** Secondary lines of a field (its hint, the optional mark): caption text in the outline token. */
val Typography3.secondaryText: TextStyle
    /**
     * copy replaces only the colour; the caption's size and weight stay as they are.
     */
    @Composable get() = typography.captionStyle().copy(color = outlineColor)
