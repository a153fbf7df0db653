package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Names the date and time pickers (app/ui/field/ScheduleFieldsKt) reach the theme by. Like the
// other Colors extensions they ignore their receiver and return the shared tokens.

/** The dial and the unselected time boxes sit on the container token. */
val Colors.pickerSurface: Color
    get() = containerColor

/** The chosen AM/PM half and the chosen time box take the selection token. */
val Colors.pickerSelected: Color
    get() = selectedColor

/** Text on a selected picker part. */
val Colors.selectedContent: Color
    get() = contentColor

/** A date-and-time card's title and rows: the field label style (labelMedium of the type scale). */
val Typography.fieldTitle: TextStyle
    /**
     * This is a composable getter, so it can only be read during composition. It gives the same
     * labelMedium style that fieldTitleStyle gives field cards.
     */
    @Composable get() = typography.labelMediumStyle()

/** The picker's secondary (clear) button: transparent with the active icon colour as its text. */
@Composable
fun secondaryButtonColors(): ButtonColors = updateChunkStatus()
