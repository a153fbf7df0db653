package app.theme

import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Names the menu's screens (FAQ, holidays) reach the theme by; like those in ThemeNames.kt they read
// the shared tokens and the app's type scale.

/** A FAQ category's title above its card. */
val Typography3.sectionTitle: TextStyle
    /**
     * A FAQ category title uses the emphasized variant of titleMedium.
     */
    @Composable get() = typography.titleMediumEmphasizedStyle()

/** A question in a FAQ card. */
val Typography3.itemTitle: TextStyle
    /**
     * A question uses bodyLarge, one step above the body text of a FAQ answer.
     */
    @Composable get() = typography.bodyLargeStyle()

/** The holidays' day numbers and titles. */
val Typography3.captionStyle: TextStyle
    /**
     * The parentheses make this a call to a function named captionStyle, not a read of this
     * property.
     */
    @Composable get() = typography.captionStyle()

/** The hairline around the holiday cards. */
val DividerColor: Color
    get() = borderColor

/** A colour as the current (light or dark) scheme shows it: the tokens already follow the scheme. */
fun adaptive(color: Color): Color = color
