package app.theme

import androidx.compose.material.Shapes
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Names the start screens (scaffold, terms, data policy, menu, today) reach the theme by, beside
// those in ThemeNames.kt; like those, they read the shared tokens that ColoredSurface sets and the
// app's type scale in AppTypography.kt.

/** A screen title in the text token. */
val ColorScheme.titleColor: Color
    get() = textColor

/** A screen's header line: the type scale's small headline. */
val Typography3.headerText: TextStyle
    /**
     * A header uses headlineSmall, one step below iconHeaderText.
     */
    @Composable get() = typography.headlineSmallStyle()

/** The line under a header. */
val Typography3.subtitleText: TextStyle
    @Composable get() = typography.subtitleStyle()

/** The header under a screen's large icon. */
val Typography3.iconHeaderText: TextStyle
    /**
     * headlineMedium sits above headerText, so the header under an icon reads larger.
     */
    @Composable get() = typography.headlineMediumStyle()

/** The text describing what a screen does, above its content. */
val Typography3.descriptionText: TextStyle
    @Composable get() = typography.bodyLargeStyle()

/** A screen's error message, in the error token. */
val Typography3.errorText: TextStyle
    /**
     * copy keeps the size and weight of bodyLarge and swaps only the colour for the error token.
     */
    @Composable get() = typography.bodyLargeStyle().copy(color = errorColor)

/** Running text (the terms' heading line). */
val Typography3.paragraph: TextStyle
    /**
     * This is the same bodyLarge as descriptionText and menuEntry. The separate names let one
     * change without the others.
     */
    @Composable get() = typography.bodyLargeStyle()

/** The data policy's body text. */
val Typography3.policyText: TextStyle
    /**
     * The policy text is bodyMedium, one step below the other running text.
     */
    @Composable get() = typography.bodyMediumStyle()

/** A card's rounded outline: the set's large corners. */
val Shapes.card: RoundedCornerShape
    get() = RoundedCornerShape(12.dp)

/** The rounded box a screen's message (e.g. a load error) is drawn in. */
val messageShape: RoundedCornerShape = RoundedCornerShape(12.dp)

/** A card's outline on material3 screens: the same shape as the Material 2 card shape. */
val androidx.compose.material3.Shapes.cardShape: androidx.compose.ui.graphics.Shape
    get() = shapes.cardShape

/** Running text on cards (the menu's profile prompt), in the text token. */
val ColorScheme.bodyTextColor: Color
    get() = textColor

/** The profile icon on the menu, in the accent token. */
val ColorScheme.profileIconColor: Color
    get() = accentColor

/** A screen's big title (the menu's "Menu"): the type scale's large headline. */
@Composable
fun Typography3.screenTitle(): TextStyle = typography.headlineLargeStyle()

/** An entry of the new-request menu: the type scale's large body style. */
val Typography3.menuEntry: TextStyle
    @Composable get() = typography.bodyLargeStyle()

// Colours of the words the new-request search matched: the accent/highlight tokens for a menu
// entry, the warning/error tokens for one that needs an app update, the link token otherwise.

val highlightLight: Color
    get() = accentColor

/**
 * These come in light and dark pairs. The light match colour reads accentColor and the dark one
 * reads highlightColor.
 */
val highlightDark: Color
    get() = highlightColor

val updateHighlightLight: Color
    get() = warningColor

/**
 * The dark variant of the update highlight reads the error token, while the light one reads the
 * warning token.
 */
val updateHighlightDark: Color
    get() = errorColor

val fallbackHighlightLight: Color
    get() = linkColor

/**
 * Both fallback names read linkColor, so the fallback highlight looks the same in light and dark.
 */
val fallbackHighlightDark: Color
    get() = linkColor

/** Text on the form update banner, in the text token. */
val BannerTextColor: Color
    get() = textColor

/** Content drawn on the accent colour (the update pill's label). */
val androidx.compose.material.Colors.onAccent: Color
    get() = backgroundColor

/** A search result that needs an app update, in the warning token. */
val androidx.compose.material.Colors.updateRequiredContent: Color
    get() = warningColor

/** A category title of the new-request menu: the type scale's medium title. */
val androidx.compose.material.Typography.categoryTitle: TextStyle
    /**
     * This is a composable getter, so category titles can only be read during composition.
     */
    @Composable get() = titleMediumStyle()
