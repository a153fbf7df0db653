package app.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

// Names the screens reach the theme by, other than those in ColorTokens.kt, AppTypography.kt and
// ShapeTokens.kt. Like the extensions there, most Colors ones ignore their receiver and return the
// shared tokens that ColoredSurface sets.

/**
 * The caption's colour (captionStyle: the holiday names, a field's optional mark and counter) and the request
 * snackbar's icon and border: the palette's text colour at medium emphasis. The badgeColor token is a pale badge
 * fill that does not read as text on the light surface.
 */
val Colors.badgeColor: Color
    /**
     * ContentAlpha.medium depends on the current content colour and on whether the theme is light,
     * so this getter has to be composable. copy keeps the RGB of onSurface and replaces only its
     * alpha.
     */
    @Composable get() = onSurface.copy(alpha = ContentAlpha.medium)

/**
 * The prefix reads the package-level list, the same one gradientBrush draws.
 */
val Colors.gradientColors: List<Color>
    get() = app.theme.gradientColors

/**
 * The text colour of the type scale's styles (AppTypography's bodyMedium, labelLarge, ...): the one
 * the palette pairs with its surface. The shared contentColor token is a surface colour (white in
 * the light set, near-black in the dark one), not a text colour.
 */
fun Colors.getContentColor(): Color = onSurface

val Colors.accent: Color
    get() = accentColor

val Colors.highlight: Color
    get() = highlightColor

val Colors.divider: Color
    get() = dividerColor

val Colors.surfaceColor: Color
    get() = app.theme.surfaceColor

val Colors.border: Color
    get() = borderColor

/**
 * Link text (a screen description's link line, as the profile's "Do not include private
 * information.", and the suggestions' links) in the accent token: the link token is a yellow that
 * does not read on the light screens.
 */
val Colors.link: Color
    get() = accentColor

/** A field's hint is drawn in the placeholder colour. */
val Colors.hint: Color
    get() = placeholderColor

/**
 * The bottom navigation bar sits on the surface with the text colour on it; the selected tab
 * takes the accent token, so the two states differ in colour and not only in shade.
 */
val Colors.navigationBarBackground: Color
    get() = surface

/**
 * Content uses onSurface and the selected tab uses the accent token, so the selected tab differs
 * in hue.
 */
val Colors.navigationBarContent: Color
    get() = onSurface

val Colors.navigationBarSelected: Color
    get() = accentColor

/** A snackbar's message keeps the style Material's Snackbar gives its text. */
@Composable
fun Typography.snackbarTextStyle(): TextStyle = body2

/** A field's typed text keeps Material's TextField style (body1). */
@Composable
fun Typography.inputText(): TextStyle = body1

/** Body text of the text-field helpers: Material's body1. */
@Composable
fun Typography.bodyText(): TextStyle = body1

/** A title over a field group: Material's h6. */
@Composable
fun Typography.titleText(): TextStyle = h6

/**
 * A field's error message: Material's caption, as its TextField draws supporting text, in the
 * palette's error colour (the error token is white in the light set).
 */
@Composable
fun Typography.errorText(): TextStyle = caption.copy(color = MaterialTheme.colors.error)

/** The highlight token, as a call. */
fun Colors.highlightColor(): Color = app.theme.highlightColor

// Screens written against material3 read the same shared tokens from its ColorScheme.

val ColorScheme.accent: Color
    get() = accentColor

/**
 * The app.theme. prefix reads the package token, not this extension property of the same name.
 */
val ColorScheme.accentColor: Color
    get() = app.theme.accentColor

/**
 * Secondary text (a filled field's label, the optional mark) in the outline token: a mid grey on
 * the light field background and 60% white on the dark one (the secondary token is near-white).
 */
val ColorScheme.secondaryText: Color
    get() = outlineColor

val ColorScheme.iconColor: Color
    get() = app.theme.iconColor

val ColorScheme.iconActiveColor: Color
    get() = app.theme.iconActiveColor

/**
 * Icons and borders drawn on a surface (the request menu's row icons, the calendar icon, the
 * contact card's borders): the accent token, which stands out on the surface in both modes.
 */
val ColorScheme.surfaceColor: Color
    get() = accentColor

/** Text in the content colour (the holidays' day numbers): the scheme's colour for text on its surface. */
val ColorScheme.contentColor: Color
    get() = onSurface

/**
 * Like accentColor, these getters prefix the package token to keep it apart from their own names.
 */
val ColorScheme.focusColor: Color
    get() = app.theme.focusColor

val ColorScheme.pressedColor: Color
    get() = app.theme.pressedColor

val ColorScheme.indicatorColor: Color
    get() = app.theme.indicatorColor

/**
 * primaryColor reads the accent token, the same token as accent and surfaceColor on ColorScheme.
 */
val ColorScheme.primaryColor: Color
    get() = accentColor

@JvmName("contentColorOf")
fun ColorScheme.getContentColor(): Color = contentColor

/**
 * A property read can't reach a function, so the unqualified borderColor here does not call this
 * function again.
 */
fun ColorScheme.borderColor(): Color = borderColor

// Screens written against material3 reach the same type scale through its Typography.

@Composable
fun Typography3.labelMediumStyle(): TextStyle = typography.labelMediumStyle()

/**
 * Each of these reads the style of the same name from typography, so material3 screens and the
 * type-scale helpers share one definition.
 */
@Composable
fun Typography3.bodyLargeStyle(): TextStyle = typography.bodyLargeStyle()

@Composable
fun Typography3.labelLargeStyle(): TextStyle = typography.labelLargeStyle()

@Composable
fun Typography3.captionStyle(): TextStyle = typography.captionStyle()

@Composable
fun Typography3.labelLargeEmphasizedStyle(): TextStyle = typography.labelLargeEmphasizedStyle()

@Composable
fun Typography3.headlineSmallStyle(): TextStyle = typography.headlineSmallStyle()

@Composable
fun Typography3.subtitleStyle(): TextStyle = typography.subtitleStyle()

@Composable
fun Typography3.titleSmallStyle(): TextStyle = typography.titleSmallStyle()

@Composable
fun Typography3.titleMediumProminentStyle(): TextStyle = typography.titleMediumProminentStyle()

@Composable
fun Typography3.defaultStyle(): TextStyle = typography.defaultStyle()

/**
 * [size] dp grown with the user's font scale, but only up to [fontScale]: the same on-screen size
 * as [ui.scaledSp] gives text, so spacing keeps pace with the text beside it.
 */
@Composable
fun scaledDp(size: Int, fontScale: Float): Dp =
    (size * min(LocalDensity.current.fontScale, fontScale)).dp

/**
 * The app theme; a transparent status bar is ColoredSurface's edge-to-edge mode, which draws the
 * status bar transparent.
 */
@Composable
fun ThreeOneOneTheme(
    transparentStatusBar: Boolean = false,
    content: @Composable () -> Unit,
) {
    // edgeToEdge takes the value of transparentStatusBar. Left at its default of false, it stays
    // off.
    ColoredSurface(edgeToEdge = transparentStatusBar, content = content)
}

/**
 * The app theme for screens drawn edge to edge; with topPadding the content starts below the
 * status bar.
 */
@Composable
fun ColoredSurfaceM3(
    topPadding: Boolean = false,
    content: @Composable () -> Unit,
) {
    ColoredSurface {
        // statusBarsPadding insets the content by the status bar's height. Without topPadding, the
        // Box adds no inset.
        Box(if (topPadding) Modifier.statusBarsPadding() else Modifier) {
            content()
        }
    }
}

/**
 * Material keeps its own LocalTypography internal; this reads the same typography through
 * MaterialTheme, which is what ColoredSurface provides.
 */
object LocalTypography {
    val current: Typography
        /**
         * ReadOnlyComposable lets this getter skip a composition group of its own, which holds
         * because it only reads MaterialTheme.typography.
         */
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}

/**
 * Shapes by use. Cards and fields take the Material defaults for them (medium and small of
 * [shapes]); a pill is rounded by half its height.
 */
object AppShapes {
    /**
     * These are set once, when AppShapes first loads, and then keep the values read at that time.
     */
    val cardShape: Shape = shapes.medium
    val fieldShape: Shape = shapes.small
    /**
     * The Int overload is a percentage of the shorter side per corner. For example, a 40 dp tall
     * pill gets 20 dp corners.
     */
    val pill: Shape = RoundedCornerShape(50)
}

/**
 * This is the same medium shape as AppShapes.cardShape, but it is read from the Shapes given as
 * the receiver.
 */
val Shapes.cardShape: Shape
    get() = medium

/** A field's container takes Material's field shape (small). */
val Shapes.containerShape: Shape
    get() = small
