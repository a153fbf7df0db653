package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.typography
import app.theme.titleLargeStyle as appTitleLargeStyle

// Names the today tab reaches the theme by; like app.theme's, they read the shared colour tokens
// that ColoredSurface sets (app.theme.ColorTokens) and the app's type scale.

/**
 * The header's gradient runs from the pale scrim token into the primary colour the screen's
 * backdrop is drawn in, so the accent title and the dark date read on all of it.
 */
val Colors.headerGradientStart: Color
    get() = app.theme.scrimColor

/**
 * The gradient ends in the primary colour, so changing primary moves the header's end colour too.
 */
val Colors.headerGradientEnd: Color
    get() = primary

/** The date over the header gradient, in the text colour of the background. */
val Colors.todayDateColor: Color
    get() = onBackground

/**
 * The round calendar spot over the header image: the surface colour, so it shows on the image's
 * placeholder shape.
 */
val Colors.calendarButtonColor: Color
    get() = surface

/** The next-change (calendar) card, in the container token, set off from the white card above it. */
val Colors.calendarColor: Color
    get() = app.theme.containerColor

/** Behind the seasonal cards, in the container token. */
val Colors.seasonalBackground: Color
    get() = app.theme.containerColor

/** The "stage" and "dev" environment labels, in the warning and error tokens. */
val Colors.stageColor: Color
    get() = app.theme.warningColor

/**
 * The dev label shares the error token with the emergency banner, so changing errorColor changes
 * both.
 */
val Colors.devColor: Color
    get() = app.theme.errorColor

/** The environment label over the header: a small bold caption. */
val Typography.environmentLabel: TextStyle
    get() = caption.copy(fontWeight = FontWeight.Bold)

/** The corner size of the today banners and progress card. */
val extraSmallCornerSize: Dp = 10.dp

/** A shape rounded by [cornerSize] on every corner. */
fun shapeOf(cornerSize: Dp): Shape = RoundedCornerShape(cornerSize)

/** The accent token, as a call. */
fun ColorScheme.accentColor(): Color = app.theme.accentColor

/** The disabled token (a today item's ordinary status). */
val ColorScheme.disabledColor: Color
    get() = app.theme.disabledColor

/** A today item's title and status: the type scale's large title. */
@Composable
fun androidx.compose.material3.Typography.titleLargeStyle(): TextStyle = typography.appTitleLargeStyle()

// The top banner's title strip, by banner type.

val ColorScheme.infoBannerColor: Color
    get() = app.theme.highlightColor

/**
 * Banner types with no colour of their own take the secondary token.
 */
val ColorScheme.otherBannerColor: Color
    get() = app.theme.secondaryColor

/**
 * The warning token is shared with the stage label.
 */
val ColorScheme.maintenanceBannerColor: Color
    get() = app.theme.warningColor

/**
 * The error token is shared with the dev label.
 */
val ColorScheme.emergencyBannerColor: Color
    get() = app.theme.errorColor
