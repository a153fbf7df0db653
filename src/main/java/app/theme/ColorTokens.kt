/*
 * Holds the app's color tokens as top-level mutable vars, two Material Colors palettes, and small
 * composables that build ButtonColors and TextSelectionColors from them. ColoredSurface is the
 * entry point. On each composition it overwrites every var token with either the dark or the light
 * set, picks the matching palette, wraps its content in MaterialTheme, and then schedules
 * SystemBarsEffect to color the status and navigation bars. The Colors extension properties and
 * the button helpers read the shared vars at call time, so they return whichever set
 * ColoredSurface last wrote. The tokens are plain vars rather than Compose state, so writing them
 * does not by itself trigger recomposition.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView

/**
 * Shared mutable tokens read by every composable; ColoredSurface overwrites them during composition,
 * so values read before it runs are these light defaults.
 */
var accentColor: Color = MaterialColors.paletteColor45
var backgroundColor: Color = MaterialColors.paletteColor47
var activeColor: Color = MaterialColors.paletteColor45
var disabledColor: Color = MaterialColors.paletteColor117
var textColor: Color = MaterialColors.paletteColor23
var focusColor: Color = MaterialColors.paletteColor91
var iconColor: Color = MaterialColors.paletteColor97
var hoverColor: Color = MaterialColors.paletteColor99
/**
 * Not every default here matches what the light branch of ColoredSurface assigns. For example,
 * pressedColor starts at paletteColor105 while that branch sets paletteColor101, and checkedColor
 * and activeColor differ in the same way. A read before ColoredSurface runs can therefore return a
 * value that light mode later replaces.
 */
var pressedColor: Color = MaterialColors.paletteColor105
var checkedColor: Color = MaterialColors.paletteColor107
var uncheckedColor: Color = MaterialColors.paletteColor105
var selectedColor: Color = MaterialColors.paletteColor107
var borderColor: Color = MaterialColors.paletteColor109
var rippleColor: Color = MaterialColors.paletteColor111
/**
 * A val, so ColoredSurface never swaps the gradient between light and dark.
 */
val gradientColors: List<Color> = listOf(MaterialColors.paletteColor113, MaterialColors.paletteColor114)
var tintColor: Color = MaterialColors.paletteColor115
var shadowColor: Color = MaterialColors.paletteColor61
var surfaceColor: Color = MaterialColors.paletteColor93
/**
 * Starts equal to surfaceColor, but ColoredSurface later sets it to a different palette entry in both
 * modes.
 */
var onSurfaceColor: Color = MaterialColors.paletteColor93
var labelColor: Color = MaterialColors.paletteColor51
var placeholderColor: Color = MaterialColors.paletteColor53
var errorColor: Color = MaterialColors.paletteColor55
var warningColor: Color = MaterialColors.paletteColor67
var outlineColor: Color = MaterialColors.paletteColor49
var linkColor: Color = MaterialColors.paletteColor69
var scrimColor: Color = MaterialColors.paletteColor71
var highlightColor: Color = MaterialColors.paletteColor65
var containerColor: Color = MaterialColors.paletteColor7
var dividerColor: Color = MaterialColors.paletteColor37
var secondaryColor: Color = MaterialColors.paletteColor38
var disabledContentColor: Color = MaterialColors.paletteColor17
var iconDisabledColor: Color = MaterialColors.paletteColor33
var iconActiveColor: Color = MaterialColors.paletteColor35
var tooltipColor: Color = MaterialColors.paletteColor15
var contentColor: Color = MaterialColors.paletteColor5
var contentAltColor: Color = MaterialColors.paletteColor9
var strokeColor: Color = MaterialColors.paletteColor41
var strokeAltColor: Color = MaterialColors.paletteColor43
var thumbColor: Color = MaterialColors.paletteColor63
var trackColor: Color = MaterialColors.paletteColor57
var trackActiveColor: Color = MaterialColors.paletteColor59
var overlayColor: Color = MaterialColors.paletteColor19
var overlayActiveColor: Color = MaterialColors.paletteColor21
var handleColor: Color = MaterialColors.paletteColor73
var handleActiveColor: Color = MaterialColors.paletteColor75
var sliderColor: Color = MaterialColors.paletteColor77
var sliderActiveColor: Color = MaterialColors.paletteColor81
var rippleActiveColor: Color = MaterialColors.paletteColor79
var indicatorColor: Color = MaterialColors.paletteColor83
var indicatorActiveColor: Color = MaterialColors.paletteColor85
var badgeColor: Color = MaterialColors.paletteColor29
var badgeTextColor: Color = MaterialColors.paletteColor27
var chipColor: Color = MaterialColors.paletteColor31

// Custom extensions
val Colors.primaryColor: Color
    get() = accentColor

/**
 * Each of these extension getters ignores its Colors receiver and returns the matching top-level
 * token. The result therefore depends on which branch ColoredSurface last ran, not on which Colors
 * instance the property is called on.
 */
val Colors.label: Color
    get() = labelColor

val Colors.outline: Color
    get() = outlineColor

val Colors.iconDisabled: Color
    get() = iconDisabledColor

val Colors.iconActive: Color
    get() = iconActiveColor

val Colors.stroke: Color
    get() = strokeColor

val Colors.disabledContent: Color
    get() = disabledContentColor

/**
 * Built with lightColors, so isLight is true and any slot not passed here, such as onError, takes
 * the lightColors default. ColoredSurface returns this palette from its non-highlighted branch.
 */
val lightColorPalette: Colors =
    lightColors(
        primary = MaterialColors.paletteColor87,
        primaryVariant = MaterialColors.paletteColor89,
        secondary = MaterialColors.paletteColor45,
        secondaryVariant = MaterialColors.paletteColor45,
        background = MaterialColors.paletteColor1,
        surface = MaterialColors.paletteColor11,
        error = MaterialColors.paletteColor25,
        onPrimary = Color.Black,
        onSecondary = Color.White,
        onBackground = MaterialColors.paletteColor3,
        onSurface = MaterialColors.paletteColor13,
    )

/**
 * Reads iconDisabledColor once at file initialization, so onPrimary keeps the light value even
 * after ColoredSurface switches the token to dark.
 */
val darkColorPalette: Colors =
    Colors(
        primary = MaterialColors.paletteColor88,
        primaryVariant = MaterialColors.paletteColor90,
        secondary = MaterialColors.paletteColor46,
        secondaryVariant = MaterialColors.paletteColor46,
        background = MaterialColors.paletteColor2,
        surface = MaterialColors.paletteColor12,
        error = MaterialColors.paletteColor26,
        onPrimary = iconDisabledColor,
        onSecondary = Color.Black,
        onBackground = MaterialColors.paletteColor4,
        onSurface = MaterialColors.paletteColor14,
        onError = Color.Black,
        isLight = false,
    )

/**
 * Reads MaterialTheme.colors, so it must be called inside the ColoredSurface theme for primaryColor to
 * reflect the current token set.
 */
@Composable
fun quantizeToSortedGridWithCoordinates(): ButtonColors {
    // primaryColor ignores MaterialTheme.colors and returns accentColor, so the button background
    // is accentColor. For example, it is paletteColor46 after a dark pass and paletteColor45 after
    // a light pass.
    val platformColor = MaterialTheme.colors.primaryColor
    // Positional arguments map to backgroundColor and then contentColor, so the content color here
    // is the top-level backgroundColor token, not MaterialTheme.colors.background. The disabled
    // colors keep the ButtonDefaults defaults.
    return ButtonDefaults.buttonColors(platformColor, backgroundColor)
}

/**
 * Transparent button whose content uses accentColor through primaryColor. The third positional
 * argument also makes the disabled background transparent, while the disabled content color stays
 * at the ButtonDefaults default.
 */
@Composable
fun reconstructSplitLinesFromRowGroups(): ButtonColors {
    val platformColor = MaterialTheme.colors.primaryColor
    return ButtonDefaults.buttonColors(Color.Transparent, platformColor, Color.Transparent)
}

/**
 * Transparent button whose content uses iconActiveColor, which ColoredSurface sets to
 * paletteColor36 in dark mode and paletteColor35 in light mode.
 */
@Composable
fun updateChunkStatus(): ButtonColors {
    val adjustedIconColor = MaterialTheme.colors.iconActive
    return ButtonDefaults.buttonColors(Color.Transparent, adjustedIconColor)
}

/**
 * Transparent button whose enabled content color comes from disabledContentColor (paletteColor18
 * dark, paletteColor17 light). The disabled colors stay at the ButtonDefaults defaults.
 */
@Composable
fun registerFilePatternCallback(): ButtonColors {
    val adjustedOnSurfaceColor = MaterialTheme.colors.disabledContent
    return ButtonDefaults.buttonColors(Color.Transparent, adjustedOnSurfaceColor)
}

/**
 * Reads thumbColor at composition, so selection handles follow whichever set ColoredSurface last
 * wrote. The background behind selected text is the same color at alpha 0.4; for example, a fully
 * opaque thumbColor gives a selection background at 40 percent opacity.
 */
@Composable
fun buildHuffmanEncodingTree(): TextSelectionColors =
    TextSelectionColors(
        handleColor = thumbColor,
        backgroundColor = thumbColor.copy(alpha = 0.4f),
    )

// Switches the shared color tokens to the dark or light set, applies the theme
// and tints the system bars.
@Composable
fun ColoredSurface(
    highlighted: Boolean = isSystemInDarkTheme(),
    edgeToEdge: Boolean = false,
    statusBarColor: Color = Color.Unspecified,
    navigationBarColor: Color = Color.Unspecified,
    content: @Composable () -> Unit,
) {
    // The when yields the palette named by each block's last expression, after that block has
    // rewritten all 52 var tokens. Both branches assign the same tokens, so a token added to only
    // one branch would keep the other mode's value after a switch.
    val colorScheme =
        when (highlighted) {
            // highlighted defaults to isSystemInDarkTheme(), so when no argument is passed this
            // branch runs whenever the system is in dark mode.
            true -> {
                contentColor = MaterialColors.paletteColor6
                contentAltColor = MaterialColors.paletteColor10
                tooltipColor = MaterialColors.paletteColor16
                disabledContentColor = MaterialColors.paletteColor18
                iconDisabledColor = MaterialColors.paletteColor34
                iconActiveColor = MaterialColors.paletteColor36
                surfaceColor = MaterialColors.paletteColor94
                onSurfaceColor = MaterialColors.paletteColor96
                iconColor = MaterialColors.paletteColor98
                hoverColor = MaterialColors.paletteColor100
                pressedColor = MaterialColors.paletteColor102
                checkedColor = MaterialColors.paletteColor104
                uncheckedColor = MaterialColors.paletteColor106
                selectedColor = MaterialColors.paletteColor108
                borderColor = MaterialColors.paletteColor110
                rippleColor = MaterialColors.paletteColor112
                tintColor = MaterialColors.paletteColor116
                activeColor = MaterialColors.paletteColor120
                disabledColor = MaterialColors.paletteColor118
                textColor = MaterialColors.paletteColor24
                focusColor = MaterialColors.paletteColor92
                accentColor = MaterialColors.paletteColor46
                backgroundColor = MaterialColors.paletteColor48
                containerColor = MaterialColors.paletteColor8
                labelColor = MaterialColors.paletteColor52
                placeholderColor = MaterialColors.paletteColor54
                errorColor = MaterialColors.paletteColor56
                warningColor = MaterialColors.paletteColor68
                outlineColor = MaterialColors.paletteColor50
                linkColor = MaterialColors.paletteColor70
                scrimColor = MaterialColors.paletteColor72
                shadowColor = MaterialColors.paletteColor62
                dividerColor = MaterialColors.paletteColor39
                secondaryColor = MaterialColors.paletteColor40
                strokeColor = MaterialColors.paletteColor42
                strokeAltColor = MaterialColors.paletteColor44
                thumbColor = MaterialColors.paletteColor64
                badgeColor = MaterialColors.paletteColor30
                badgeTextColor = MaterialColors.paletteColor28
                chipColor = MaterialColors.paletteColor32
                trackActiveColor = MaterialColors.paletteColor60
                trackColor = MaterialColors.paletteColor58
                overlayColor = MaterialColors.paletteColor20
                overlayActiveColor = MaterialColors.paletteColor22
                highlightColor = MaterialColors.paletteColor66
                handleColor = MaterialColors.paletteColor74
                handleActiveColor = MaterialColors.paletteColor76
                sliderColor = MaterialColors.paletteColor78
                sliderActiveColor = MaterialColors.paletteColor82
                rippleActiveColor = MaterialColors.paletteColor80
                indicatorColor = MaterialColors.paletteColor84
                indicatorActiveColor = MaterialColors.paletteColor86
                darkColorPalette
            }

            else -> {
                // Light set, which mirrors the dark branch token for token and returns
                // lightColorPalette.
                contentColor = MaterialColors.paletteColor5
                contentAltColor = MaterialColors.paletteColor9
                tooltipColor = MaterialColors.paletteColor15
                disabledContentColor = MaterialColors.paletteColor17
                iconDisabledColor = MaterialColors.paletteColor33
                iconActiveColor = MaterialColors.paletteColor35
                surfaceColor = MaterialColors.paletteColor93
                onSurfaceColor = MaterialColors.paletteColor95
                iconColor = MaterialColors.paletteColor97
                hoverColor = MaterialColors.paletteColor99
                pressedColor = MaterialColors.paletteColor101
                checkedColor = MaterialColors.paletteColor103
                uncheckedColor = MaterialColors.paletteColor105
                selectedColor = MaterialColors.paletteColor107
                borderColor = MaterialColors.paletteColor109
                rippleColor = MaterialColors.paletteColor111
                tintColor = MaterialColors.paletteColor115
                activeColor = MaterialColors.paletteColor119
                disabledColor = MaterialColors.paletteColor117
                textColor = MaterialColors.paletteColor23
                focusColor = MaterialColors.paletteColor91
                accentColor = MaterialColors.paletteColor45
                backgroundColor = MaterialColors.paletteColor47
                containerColor = MaterialColors.paletteColor7
                labelColor = MaterialColors.paletteColor51
                placeholderColor = MaterialColors.paletteColor53
                errorColor = MaterialColors.paletteColor55
                warningColor = MaterialColors.paletteColor67
                outlineColor = MaterialColors.paletteColor49
                linkColor = MaterialColors.paletteColor69
                scrimColor = MaterialColors.paletteColor71
                shadowColor = MaterialColors.paletteColor61
                dividerColor = MaterialColors.paletteColor37
                secondaryColor = MaterialColors.paletteColor38
                strokeColor = MaterialColors.paletteColor41
                strokeAltColor = MaterialColors.paletteColor43
                thumbColor = MaterialColors.paletteColor63
                badgeColor = MaterialColors.paletteColor29
                badgeTextColor = MaterialColors.paletteColor27
                chipColor = MaterialColors.paletteColor31
                trackActiveColor = MaterialColors.paletteColor59
                trackColor = MaterialColors.paletteColor57
                overlayColor = MaterialColors.paletteColor19
                overlayActiveColor = MaterialColors.paletteColor21
                highlightColor = MaterialColors.paletteColor65
                handleColor = MaterialColors.paletteColor73
                handleActiveColor = MaterialColors.paletteColor75
                sliderColor = MaterialColors.paletteColor77
                sliderActiveColor = MaterialColors.paletteColor81
                rippleActiveColor = MaterialColors.paletteColor79
                indicatorColor = MaterialColors.paletteColor83
                indicatorActiveColor = MaterialColors.paletteColor85
                lightColorPalette
            }
        }
    // Runs after the token writes above, so content composed in this pass already reads the new
    // values. Composables outside this call that read the vars only see the new values when they
    // next recompose for some other reason.
    MaterialTheme(
        colors = colorScheme,
        typography = typography,
        shapes = shapes,
        content = content,
    )
    // Color.Unspecified means no color was given. For example, the default statusBarColor resolves
    // to colorScheme.primaryVariant, which is paletteColor90 in dark mode or paletteColor89 in
    // light mode. When edgeToEdge is true, SystemBarsEffect still draws the status bar
    // transparent.
    val resolvedStatusBarColor =
        if (statusBarColor != Color.Unspecified) {
            statusBarColor
        } else {
            colorScheme.primaryVariant
        }
    // Resolved the same way as the status bar, but SystemBarsEffect applies the navigation bar
    // color even when edgeToEdge is true.
    val resolvedNavigationBarColor =
        if (navigationBarColor != Color.Unspecified) {
            navigationBarColor
        } else {
            colorScheme.primaryVariant
        }
    // In edit mode, as in layout previews, the view's context need not be an Activity, yet
    // SystemBarsEffect casts it to one, so the window update is skipped there.
    val view = LocalView.current
    if (!view.isInEditMode) {
        val systemBarsEffect =
            SystemBarsEffect(view, edgeToEdge, resolvedStatusBarColor, highlighted, resolvedNavigationBarColor)
        // SideEffect runs the effect after every successful composition of ColoredSurface. The bar
        // colors and icon appearance are therefore reapplied each time it recomposes, not only
        // once.
        SideEffect(systemBarsEffect)
    }
}

/**
 * Unlike the other button helpers, the background here comes from the active MaterialTheme Colors
 * (surface, which is paletteColor12 in dark mode or paletteColor11 in light mode). The content is
 * still the shared accentColor.
 */
@Composable
fun extractChunkIfPresent(): ButtonColors {
    val baseColor = MaterialTheme.colors.surface
    val adjustedPrimaryColor = MaterialTheme.colors.primaryColor
    return ButtonDefaults.buttonColors(baseColor, adjustedPrimaryColor)
}
