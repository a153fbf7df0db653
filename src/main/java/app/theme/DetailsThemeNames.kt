package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Names the request details card reaches the material theme by. Like the other Colors names,
// the colours are the shared tokens that ColoredSurface sets.

val Colors.cardBorder: Color
    get() = borderColor

/** The delete button's icon, in Material's error red (the error token is white, the button's own colour). */
val Colors.deleteContent: Color
    get() = error

/** Behind the request's description box. */
val Colors.infoBackground: Color
    get() = containerColor

/** The request number on its pill above the card. */
val Typography.requestNumberStyle: TextStyle
    get() = subtitle2

/** Labels of the card's sections (description, status). */
val Typography.sectionLabel: TextStyle
    get() = caption

/**
 * Body text of a section, in body1.
 */
val Typography.sectionBody: TextStyle
    get() = body1

/**
 * copy returns a new style, so subtitle1 in the scale keeps its own weight and only this name is
 * bold.
 */
val Typography.statusValue: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Bold)

/**
 * Problem details and additional details share body2. To restyle one of them, give it its own
 * style here.
 */
val Typography.problemDetailsStyle: TextStyle
    get() = body2

val Typography.additionalDetailsStyle: TextStyle
    get() = body2
