/*
 * Defines a Material Typography value with only body1 set, plus composable extension functions on
 * that Typography type that each return a TextStyle for one named text role. Most styles build a
 * fresh TextStyle from sizes passed through scaledSp with a per-style fontScale. Most read their
 * color from the current MaterialTheme.colors, so they must be called during composition. Several
 * styles are made with copy from another style here (titleMediumStyle, labelLargeEmphasizedStyle,
 * bodyLargeEmphasizedStyle, headlineMediumEmphasizedStyle, bodyMediumAltStyle, bodyXSmallStyle),
 * so editing a base style changes every style copied from it in the fields that copy does not
 * override.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography as f4_2
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as F_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ui.defaultScaledSp
import ui.scaledSp
import ui.withOpacity

/**
 * Base style for the whole type scale. Each extension below builds its own TextStyle and mostly does not
 * derive from this value.
 */
val typography: f4_2 =
    f4_2(
        body1 = F_2(
            fontFamily = FontFamily.Default,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        ))

/**
 * No lineHeight is given, so line height is left unspecified; titleLargeEmphasizedStyle uses the
 * same scaled size 16 but sets a line height of 22.
 */
@Composable
fun f4_2.titleLargeStyle(): F_2 =
    F_2(
        color = MaterialTheme.colors.primaryColor,
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = FontWeight.Normal,
    )

/**
 * Same size and fontScale as titleLargeStyle, but with weight Medium (500) instead of Normal
 * (400), onSurface instead of primaryColor, and an explicit scaled line height.
 */
@Composable
fun f4_2.titleLargeEmphasizedStyle(): F_2 =
    F_2(
        color = MaterialTheme.colors.onSurface,
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = FontWeight.Medium,
        lineHeight = scaledSp(22, fontScale = 2.0f),
    )

/**
 * No color is set, so the TextStyle color stays unspecified and Material text falls back to the
 * content color. FontWeight.W400 is the same weight as FontWeight.Normal.
 * titleMediumEmphasizedStyle and headlineLargeStyle copy from this style.
 */
@Composable
fun f4_2.titleMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 2.0f),
        fontWeight = FontWeight.W400,
        lineHeight = scaledSp(22, fontScale = 2.0f),
    )

/**
 * copy keeps only the size 17 from titleMediumStyle and replaces weight and line height. The line
 * height drops from scaled 22 to scaled 17, the same arguments as the size, so line height equals
 * font size.
 */
@Composable
fun f4_2.titleMediumEmphasizedStyle(): F_2 =
    titleMediumStyle().copy(
        fontWeight = FontWeight.Medium,
        lineHeight = scaledSp(17, fontScale = 2.0f),
    )

/**
 * The letter spacing comes from withOpacity on a Float and not from plain sp, as it does in the
 * body styles.
 */
@Composable
fun f4_2.titleSmallStyle(): F_2 {
    // The size is computed once and used for both fontSize and lineHeight, so the two stay equal
    // if the 28 or the fontScale is edited.
    val size = scaledSp(28, fontScale = 2.0f)
    return F_2(
        color = MaterialTheme.colors.onBackground,
        fontSize = size,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.36f.withOpacity(2.0f),
        lineHeight = size,
    )
}

/**
 * Line height 24 is twice the font size 12 before scaling, and both pass the same fontScale 1.3.
 */
@Composable
fun f4_2.bodyLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(12, fontScale = 1.3f),
        fontWeight = FontWeight.W400,
        color = MaterialTheme.colors.onBackground,
        letterSpacing = 0.25.sp,
        lineHeight = scaledSp(24, fontScale = 1.3f),
    )

/**
 * No lineHeight is set, so it stays unspecified; the color comes from getContentColor on the
 * current colors.
 */
@Composable
fun f4_2.bodyMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(23, fontScale = 1.3f),
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colors.getContentColor(),
        letterSpacing = 0.1.sp,
    )

/**
 * Same fontScale and weight as bodyMediumStyle, with a smaller size argument (20 against 23) and
 * wider letter spacing (0.37 against 0.1 sp).
 */
@Composable
fun f4_2.bodySmallStyle(): F_2 =
    F_2(
        fontSize = scaledSp(20, fontScale = 1.3f),
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.37.sp,
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * Weight Medium and getContentColor match labelSmallStyle, but here the sizes go through scaledSp
 * with fontScale 1.3.
 */
@Composable
fun f4_2.labelLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 1.3f),
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colors.getContentColor(),
        lineHeight = scaledSp(24, fontScale = 1.3f),
    )

/**
 * TextAlign.Left aligns to the physical left edge even in right-to-left layouts, unlike
 * TextAlign.Start. Every other style here that sets an alignment uses Center.
 */
@Composable
fun f4_2.labelMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(18, fontScale = 1.4f),
        fontWeight = FontWeight.W400,
        lineHeight = scaledSp(24, fontScale = 1.4f),
        color = MaterialTheme.colors.onSurface,
        textAlign = TextAlign.Left,
    )

/**
 * The sizes here are plain sp and not from scaledSp, so this style does not take the
 * fontScale that most neighbouring styles pass.
 */
@Composable
fun f4_2.labelSmallStyle(): F_2 =
    F_2(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp,
        color = MaterialTheme.colors.getContentColor(),
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Center,
    )

/**
 * This uses fixed sp sizes and not scaledSp. The letter spacing is negated, so glyphs sit
 * closer together.
 */
@Composable
fun f4_2.headlineSmallStyle(): F_2 =
    F_2(
        fontSize = 17.sp,
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colors.onSurface,
        letterSpacing = -0.02.sp,
    )

@Composable
fun f4_2.headlineLargeStyle(): F_2 {
    // Font size and line height share this one value, scaled 28 at fontScale 1.3. titleSmallStyle
    // scales the same 28 with fontScale 2.0.
    val size = scaledSp(28, fontScale = 1.3f)
    // Every field titleMediumStyle sets (size, weight, line height) is replaced in this copy, so
    // the result does not depend on those values. Only a field set there but not listed here would
    // carry over.
    return titleMediumStyle().copy(
        color = MaterialTheme.colors.onBackground,
        fontWeight = FontWeight.SemiBold,
        fontSize = size,
        letterSpacing = 0.01.sp,
        lineHeight = size,
    )
}

/**
 * Center-aligned, with line height 23 against size 17 before scaling. It is the only style in this
 * file that uses fontScale 1.2.
 */
@Composable
fun f4_2.headlineMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.2f),
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colors.getContentColor(),
        letterSpacing = 0.01.sp,
        lineHeight = scaledSp(23, fontScale = 1.2f),
        textAlign = TextAlign.Center,
    )

/**
 * The color comes from contentColorFor applied to the current colors and their primary, not from a single getter as
 * in the other styles.
 */
@Composable
fun f4_2.displayLargeStyle(): F_2 =
    F_2(
        fontSize = defaultScaledSp(34),
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.01.sp,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.contentColorFor(
            MaterialTheme.colors.primary,
        ),
    )

@Composable
fun f4_2.displayMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.4f),
        fontWeight = FontWeight.Medium,
        lineHeight = scaledSp(24, fontScale = 1.4f),
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * Line height 20 against size 15 before scaling, both at fontScale 1.5.
 */
@Composable
fun f4_2.displaySmallStyle(): F_2 =
    F_2(
        fontSize = scaledSp(15, fontScale = 1.5f),
        fontWeight = FontWeight.Medium,
        lineHeight = scaledSp(20, fontScale = 1.5f),
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * Sets no color and no line height, so both stay unspecified. The negative letter spacing matches
 * headlineSmallStyle, but the size here goes through scaledSp.
 */
@Composable
fun f4_2.displayTightStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.3f),
        fontWeight = FontWeight.Normal,
        letterSpacing = -0.02.sp,
    )

/**
 * fontScale 1.0f is the lowest scale passed to scaledSp in this file. The color is badgeColor on
 * the current colors.
 */
@Composable
fun f4_2.captionStyle(): F_2 =
    F_2(
        fontSize = scaledSp(14, fontScale = 1.0f),
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colors.badgeColor,
        letterSpacing = 0.01.sp,
    )

/**
 * Color.Black is a fixed color, so this style does not follow MaterialTheme.colors the way most other styles
 * do.
 */
@Composable
fun f4_2.subtitleStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = FontWeight.W400,
        color = Color.Black,
        letterSpacing = 0.29f.withOpacity(2.0f),
        textAlign = TextAlign.Center,
    )

/**
 * titleMediumProminentStyle copies this style, so its onBackground color and center alignment come
 * from here. W600 is the same weight as FontWeight.SemiBold.
 */
@Composable
fun f4_2.labelLargeEmphasizedStyle(): F_2 =
    F_2(
        color = MaterialTheme.colors.onBackground,
        fontSize = scaledSp(19, fontScale = 2.0f),
        lineHeight = scaledSp(28, fontScale = 2.0f),
        fontWeight = FontWeight.W600,
        textAlign = TextAlign.Center,
    )

/**
 * copy keeps the color and TextAlign.Center from labelLargeEmphasizedStyle and sets weight W700,
 * the same weight as FontWeight.Bold, with scaled size 17 and line height 24.
 */
@Composable
fun f4_2.titleMediumProminentStyle(): F_2 =
    labelLargeEmphasizedStyle().copy(
        fontWeight = FontWeight.W700,
        fontSize = scaledSp(17, fontScale = 2.0f),
        lineHeight = scaledSp(24, fontScale = 2.0f),
    )

/**
 * No color is set, so it stays unspecified and is left to the caller or the content color.
 */
@Composable
fun f4_2.headlineSmallEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(20, fontScale = 2.0f),
        fontWeight = FontWeight.W600,
        lineHeight = scaledSp(26, fontScale = 2.0f),
        textAlign = TextAlign.Center,
    )

@Composable
fun f4_2.bodyXSmallStyle(): F_2 {
    // subtitleEmphasizedStyle copies this style, so this size, the equal line height and the
    // weight reach it as well.
    val size = scaledSp(18, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.Medium,
        lineHeight = size,
        color = MaterialTheme.colors.onSurface,
    )
}

/**
 * copy keeps the scaled size 17 and the equal line height from bodyLargeEmphasizedStyle. It
 * replaces weight W400 with Medium and getContentColor with iconActive. That base is declared
 * below, which Kotlin allows for top-level functions.
 */
@Composable
fun f4_2.labelSmallEmphasizedStyle(): F_2 =
    bodyLargeEmphasizedStyle().copy(
        color = MaterialTheme.colors.iconActive,
        fontWeight = FontWeight.Medium,
    )

@Composable
fun f4_2.bodyLargeEmphasizedStyle(): F_2 {
    // One scaled value serves as both size and line height, and labelSmallEmphasizedStyle inherits
    // that pair through copy.
    val size = scaledSp(17, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.W400,
        lineHeight = size,
        color = MaterialTheme.colors.getContentColor(),
    )
}

/**
 * Same size argument as bodyLargeEmphasizedStyle, but the line height uses 20 rather than the size
 * 17.
 */
@Composable
fun f4_2.titleSmallEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        fontWeight = FontWeight.W400,
        color = MaterialTheme.colors.onBackground,
    )

/**
 * The same 15 and 20 arguments as displaySmallStyle, but at fontScale 2.0 instead of 1.5.
 */
@Composable
fun f4_2.bodyMediumEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(15, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * The color is the fixed Color.Black, so it does not change with MaterialTheme.colors.
 */
@Composable
fun f4_2.displayXLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(13, fontScale = 2.0f),
        lineHeight = scaledSp(18, fontScale = 2.0f),
        fontWeight = FontWeight.W400,
        color = Color.Black,
    )

@Composable
fun f4_2.labelLargeProminentStyle(): F_2 {
    // Size and line height share one scaled value, and the text is centered.
    val size = scaledSp(16, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.Normal,
        color = MaterialTheme.colors.onBackground,
        textAlign = TextAlign.Center,
        lineHeight = size,
    )
}

/**
 * The color is the secondary color of the current colors, read directly rather than through
 * getContentColor.
 */
@Composable
fun f4_2.bodyTinyStyle(): F_2 =
    F_2(
        fontWeight = FontWeight.Medium,
        fontSize = scaledSp(14, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        color = MaterialTheme.colors.secondary,
    )

/**
 * No lineHeight or letterSpacing is set. Both stay unspecified here and in bodyXLargeStyle, which
 * copies this style.
 */
@Composable
fun f4_2.headlineMediumEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(18, fontScale = 2.0f),
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.iconActive,
    )

/**
 * Size and weight FontWeight.Bold come from headlineMediumEmphasizedStyle, and only the color differs.
 * Changes there carry over here.
 */
@Composable
fun f4_2.bodyXLargeStyle(): F_2 =
    headlineMediumEmphasizedStyle().copy(
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * surfaceColor is used as a bare name, not read from MaterialTheme.colors like the other colors
 * here. The letter spacing comes from withOpacity on a Float, as in titleSmallStyle and
 * subtitleStyle.
 */
@Composable
fun f4_2.bodyMediumProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = FontWeight.W400,
        color = surfaceColor,
        letterSpacing = 0.37f.withOpacity(2.0f),
    )

@Composable
fun f4_2.bodyMediumAltStyle(): F_2 {
    // scaledBodyStyle copies this style, and defaultStyle copies scaledBodyStyle, so this 13 and
    // the equal line height reach both.
    val size = scaledSp(13, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.W400,
        lineHeight = size,
        color = MaterialTheme.colors.onBackground,
    )
}

/**
 * The chain is scaledBodyStyle, then bodyMediumAltStyle. The weight FontWeight.Bold set in scaledBodyStyle
 * is replaced by FontWeight.Medium here, and size 13 with an equal line height comes from bodyMediumAltStyle.
 */
@Composable
fun f4_2.defaultStyle(): F_2 =
    scaledBodyStyle(0).copy(
        fontWeight = FontWeight.Medium,
    )

// The scale argument is not used.
@Composable
fun f4_2.scaledBodyStyle(scale: Int): F_2 =
    bodyMediumAltStyle().copy(
        color = MaterialTheme.colors.iconActive,
        fontWeight = FontWeight.Bold,
    )

@Composable
fun f4_2.captionEmphasizedStyle(): F_2 {
    // Same as bodyXSmallStyle (scaled 18, equal line height, onSurface) except the weight, which
    // is Normal here rather than Medium.
    val size = scaledSp(18, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.Normal,
        lineHeight = size,
        color = MaterialTheme.colors.onSurface,
    )
}

@Composable
fun f4_2.labelMediumEmphasizedStyle(): F_2 {
    // Like labelLargeProminentStyle, one scaled 16 serves as size and line height. This style
    // differs in weight Medium, color onSurface and no alignment.
    val size = scaledSp(16, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = FontWeight.Medium,
        lineHeight = size,
        color = MaterialTheme.colors.onSurface,
    )
}

/**
 * The weight is built from the number 500 and not from a named FontWeight constant.
 */
@Composable
fun f4_2.codeStyle(): F_2 {
    // The letter spacing goes through the same scaledSp call with fontScale 2.0 as the size,
    // unlike the fixed .sp spacings in other styles.
    val size = scaledSp(22, fontScale = 2.0f)
    // FontWeight(500) equals FontWeight.Medium, because FontWeight compares by its weight value.
    return F_2(
        fontSize = size,
        fontWeight = FontWeight(500),
        color = MaterialTheme.colors.onSurface,
        letterSpacing = scaledSp(5, fontScale = 2.0f),
        lineHeight = size,
    )
}

/**
 * Size 18, the equal line height and weight FontWeight.Medium all come from bodyXSmallStyle, and only the
 * color is replaced.
 */
@Composable
fun f4_2.subtitleEmphasizedStyle(): F_2 =
    bodyXSmallStyle().copy(
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * No fontWeight is set, so the weight is left unspecified in this TextStyle.
 */
@Composable
fun f4_2.captionProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        color = MaterialTheme.colors.getContentColor(),
    )

/**
 * Weight Bold with size 19 and line height 22 at fontScale 2.0. labelLargeEmphasizedStyle pairs
 * the same size 19 with a line height of 28.
 */
@Composable
fun f4_2.titleLargeProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(19, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        color = MaterialTheme.colors.onBackground,
        fontWeight = FontWeight.Bold,
    )

/**
 * Same scaled size 16 and line height 22 as captionProminentStyle, but it adds weight Medium and
 * uses onBackground instead of getContentColor.
 */
@Composable
fun f4_2.captionLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        fontWeight = FontWeight.Medium,
        color = MaterialTheme.colors.onBackground,
    )
