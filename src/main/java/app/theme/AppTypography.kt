package app.theme

import M.U_2
import M.f4_2
import P0.F_2
import U0.j_2
import U0.l_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import o0.z_2
import ui.defaultScaledSp
import ui.scaledSp
import ui.withOpacity

/**
 * Base style for the whole type scale. Each extension below builds its own F_2 and mostly does not
 * derive from this value.
 */
val typography: f4_2 =
    f4_2(
        defaultStyle = F_2(
            fontFamily = U0.d_2.a,
            fontSize = y0.c_2.n(16),
            fontWeight = l_2.h,
        ))

@Composable
fun f4_2.titleLargeStyle(): F_2 =
    F_2(
        color = U_2.a_5.current.getPrimaryColor(),
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = l_2.i,
    )

@Composable
fun f4_2.titleLargeEmphasizedStyle(): F_2 =
    F_2(
        color = U_2.a_5.current.d(),
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = l_2.h,
        lineHeight = scaledSp(22, fontScale = 2.0f),
    )

@Composable
fun f4_2.titleMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 2.0f),
        fontWeight = l_2.j,
        lineHeight = scaledSp(22, fontScale = 2.0f),
    )

/**
 * This keeps titleMediumStyle's font size of 17 but replaces its line height of 22 with 17, so the
 * lines become tighter than the base style.
 */
@Composable
fun f4_2.titleMediumEmphasizedStyle(): F_2 =
    titleMediumStyle().copy(
        fontWeight = l_2.h,
        lineHeight = scaledSp(17, fontScale = 2.0f),
    )

/**
 * The letter spacing comes from withOpacity on a Float and not from y0.c_2.m, as it does in the
 * body styles.
 */
@Composable
fun f4_2.titleSmallStyle(): F_2 {
    // One value sets both font size and line height, so the two always stay equal. Change the
    // shared value, not just one of the properties.
    val size = scaledSp(28, fontScale = 2.0f)
    return F_2(
        color = U_2.a_5.current.c(),
        fontSize = size,
        fontWeight = l_2.e,
        letterSpacing = 0.36f.withOpacity(2.0f),
        lineHeight = size,
    )
}

@Composable
fun f4_2.bodyLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(12, fontScale = 1.3f),
        fontWeight = l_2.j,
        color = U_2.a_5.current.c(),
        letterSpacing = y0.c_2.m(0.25),
        lineHeight = scaledSp(24, fontScale = 1.3f),
    )

@Composable
fun f4_2.bodyMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(23, fontScale = 1.3f),
        fontWeight = l_2.i,
        color = U_2.a_5.current.getContentColor(),
        letterSpacing = y0.c_2.m(0.1),
    )

@Composable
fun f4_2.bodySmallStyle(): F_2 =
    F_2(
        fontSize = scaledSp(20, fontScale = 1.3f),
        fontWeight = l_2.i,
        letterSpacing = y0.c_2.m(0.37),
        color = U_2.a_5.current.getContentColor(),
    )

@Composable
fun f4_2.labelLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 1.3f),
        fontWeight = l_2.h,
        color = U_2.a_5.current.getContentColor(),
        lineHeight = scaledSp(24, fontScale = 1.3f),
    )

@Composable
fun f4_2.labelMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(18, fontScale = 1.4f),
        fontWeight = l_2.j,
        lineHeight = scaledSp(24, fontScale = 1.4f),
        color = U_2.a_5.current.d(),
        textAlign = TextAlign.Left,
    )

/**
 * The sizes here come from y0.c_2.n and not from scaledSp, so this style does not take the
 * fontScale that most neighbouring styles pass.
 */
@Composable
fun f4_2.labelSmallStyle(): F_2 =
    F_2(
        fontSize = y0.c_2.n(18),
        fontWeight = l_2.h,
        lineHeight = y0.c_2.n(24),
        color = U_2.a_5.current.getContentColor(),
        fontStyle = j_2(1),
        textAlign = TextAlign.Center,
    )

/**
 * This uses fixed y0.c_2 sizes and not scaledSp. The letter spacing is negated, so glyphs sit
 * closer together.
 */
@Composable
fun f4_2.headlineSmallStyle(): F_2 =
    F_2(
        fontSize = y0.c_2.n(17),
        fontWeight = l_2.h,
        color = U_2.a_5.current.d(),
        letterSpacing = -y0.c_2.m(0.02),
    )

@Composable
fun f4_2.headlineLargeStyle(): F_2 {
    val size = scaledSp(28, fontScale = 1.3f)
    // This overrides every property that titleMediumStyle sets, so edits to titleMediumStyle only
    // reach this style if they add a property not listed here.
    return titleMediumStyle().copy(
        color = U_2.a_5.current.c(),
        fontWeight = l_2.e,
        fontSize = size,
        letterSpacing = y0.c_2.m(0.01),
        lineHeight = size,
    )
}

@Composable
fun f4_2.headlineMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.2f),
        fontWeight = l_2.h,
        color = U_2.a_5.current.getContentColor(),
        letterSpacing = y0.c_2.m(0.01),
        lineHeight = scaledSp(23, fontScale = 1.2f),
        textAlign = TextAlign.Center,
    )

/**
 * The color comes from U_2.a applied to the current value and its a(), not from a single getter as
 * in the other styles.
 */
@Composable
fun f4_2.displayLargeStyle(): F_2 =
    F_2(
        fontSize = defaultScaledSp(34),
        fontWeight = l_2.k,
        letterSpacing = y0.c_2.m(0.01),
        textAlign = TextAlign.Center,
        color = U_2.a(
            U_2.a_5.current,
            U_2.a_5.current.a(),
        ),
    )

@Composable
fun f4_2.displayMediumStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.4f),
        fontWeight = l_2.h,
        lineHeight = scaledSp(24, fontScale = 1.4f),
        color = U_2.a_5.current.getContentColor(),
    )

@Composable
fun f4_2.displaySmallStyle(): F_2 =
    F_2(
        fontSize = scaledSp(15, fontScale = 1.5f),
        fontWeight = l_2.h,
        lineHeight = scaledSp(20, fontScale = 1.5f),
        color = U_2.a_5.current.getContentColor(),
    )

@Composable
fun f4_2.displayTightStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 1.3f),
        fontWeight = l_2.i,
        letterSpacing = y0.c_2.m(-0.02),
    )

@Composable
fun f4_2.captionStyle(): F_2 =
    F_2(
        fontSize = scaledSp(14, fontScale = 1.0f),
        fontWeight = l_2.i,
        color = U_2.a_5.current.badgeColor,
        letterSpacing = y0.c_2.m(0.01),
    )

/**
 * z_2.c is a fixed color, so this style does not follow U_2.a_5.current the way most other styles
 * do.
 */
@Composable
fun f4_2.subtitleStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = l_2.j,
        color = z_2.c,
        letterSpacing = 0.29f.withOpacity(2.0f),
        textAlign = TextAlign.Center,
    )

@Composable
fun f4_2.labelLargeEmphasizedStyle(): F_2 =
    F_2(
        color = U_2.a_5.current.c(),
        fontSize = scaledSp(19, fontScale = 2.0f),
        lineHeight = scaledSp(28, fontScale = 2.0f),
        fontWeight = l_2.c,
        textAlign = TextAlign.Center,
    )

/**
 * This inherits the color and TextAlign.Center from labelLargeEmphasizedStyle. Changing those
 * there also changes this style.
 */
@Composable
fun f4_2.titleMediumProminentStyle(): F_2 =
    labelLargeEmphasizedStyle().copy(
        fontWeight = l_2.b,
        fontSize = scaledSp(17, fontScale = 2.0f),
        lineHeight = scaledSp(24, fontScale = 2.0f),
    )

@Composable
fun f4_2.headlineSmallEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(20, fontScale = 2.0f),
        fontWeight = l_2.c,
        lineHeight = scaledSp(26, fontScale = 2.0f),
        textAlign = TextAlign.Center,
    )

@Composable
fun f4_2.bodyXSmallStyle(): F_2 {
    val size = scaledSp(18, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.h,
        lineHeight = size,
        color = U_2.a_5.current.d(),
    )
}

/**
 * This inherits font size 17 and the equal line height from bodyLargeEmphasizedStyle. It can call
 * that function before its declaration because Kotlin top-level functions do not depend on order.
 */
@Composable
fun f4_2.labelSmallEmphasizedStyle(): F_2 =
    bodyLargeEmphasizedStyle().copy(
        color = U_2.a_5.current.getIconActiveColor(),
        fontWeight = l_2.h,
    )

@Composable
fun f4_2.bodyLargeEmphasizedStyle(): F_2 {
    val size = scaledSp(17, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.j,
        lineHeight = size,
        color = U_2.a_5.current.getContentColor(),
    )
}

@Composable
fun f4_2.titleSmallEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(17, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        fontWeight = l_2.j,
        color = U_2.a_5.current.c(),
    )

@Composable
fun f4_2.bodyMediumEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(15, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        fontWeight = l_2.h,
        color = U_2.a_5.current.getContentColor(),
    )

/**
 * The color is the fixed z_2.c, so it does not change with U_2.a_5.current.
 */
@Composable
fun f4_2.displayXLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(13, fontScale = 2.0f),
        lineHeight = scaledSp(18, fontScale = 2.0f),
        fontWeight = l_2.j,
        color = z_2.c,
    )

@Composable
fun f4_2.labelLargeProminentStyle(): F_2 {
    val size = scaledSp(16, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.i,
        color = U_2.a_5.current.c(),
        textAlign = TextAlign.Center,
        lineHeight = size,
    )
}

@Composable
fun f4_2.bodyTinyStyle(): F_2 =
    F_2(
        fontWeight = l_2.h,
        fontSize = scaledSp(14, fontScale = 2.0f),
        lineHeight = scaledSp(20, fontScale = 2.0f),
        color = U_2.a_5.current.b(),
    )

@Composable
fun f4_2.headlineMediumEmphasizedStyle(): F_2 =
    F_2(
        fontSize = scaledSp(18, fontScale = 2.0f),
        fontWeight = l_2.k,
        color = U_2.a_5.current.getIconActiveColor(),
    )

/**
 * Size and weight l_2.k come from headlineMediumEmphasizedStyle, and only the color differs.
 * Changes there carry over here.
 */
@Composable
fun f4_2.bodyXLargeStyle(): F_2 =
    headlineMediumEmphasizedStyle().copy(
        color = U_2.a_5.current.getContentColor(),
    )

@Composable
fun f4_2.bodyMediumProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        fontWeight = l_2.j,
        color = U_2.a_5.current.getSurfaceColor(),
        letterSpacing = 0.37f.withOpacity(2.0f),
    )

@Composable
fun f4_2.bodyMediumAltStyle(): F_2 {
    val size = scaledSp(13, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.j,
        lineHeight = size,
        color = U_2.a_5.current.c(),
    )
}

/**
 * The chain is scaledBodyStyle, then bodyMediumAltStyle. The weight l_2.k set in scaledBodyStyle
 * is replaced by l_2.h here, and size 13 with an equal line height comes from bodyMediumAltStyle.
 */
@Composable
fun f4_2.defaultStyle(): F_2 =
    scaledBodyStyle(0).copy(
        fontWeight = l_2.h,
    )

// The scale argument is not used.
@Composable
fun f4_2.scaledBodyStyle(scale: Int): F_2 =
    bodyMediumAltStyle().copy(
        color = U_2.a_5.current.getIconActiveColor(),
        fontWeight = l_2.k,
    )

@Composable
fun f4_2.captionEmphasizedStyle(): F_2 {
    val size = scaledSp(18, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.i,
        lineHeight = size,
        color = U_2.a_5.current.d(),
    )
}

@Composable
fun f4_2.labelMediumEmphasizedStyle(): F_2 {
    val size = scaledSp(16, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2.h,
        lineHeight = size,
        color = U_2.a_5.current.d(),
    )
}

/**
 * The weight is built from the number 500 and not from a named l_2 constant.
 */
@Composable
fun f4_2.codeStyle(): F_2 {
    // Font size and line height share one value. The letter spacing is scaled with the same
    // fontScale of 2.0f.
    val size = scaledSp(22, fontScale = 2.0f)
    return F_2(
        fontSize = size,
        fontWeight = l_2(500),
        color = U_2.a_5.current.d(),
        letterSpacing = scaledSp(5, fontScale = 2.0f),
        lineHeight = size,
    )
}

/**
 * Size 18, the equal line height and weight l_2.h all come from bodyXSmallStyle, and only the
 * color is replaced.
 */
@Composable
fun f4_2.subtitleEmphasizedStyle(): F_2 =
    bodyXSmallStyle().copy(
        color = U_2.a_5.current.getContentColor(),
    )

/**
 * No fontWeight is set, so the weight is left unspecified in this F_2.
 */
@Composable
fun f4_2.captionProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        color = U_2.a_5.current.getContentColor(),
    )

@Composable
fun f4_2.titleLargeProminentStyle(): F_2 =
    F_2(
        fontSize = scaledSp(19, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        color = U_2.a_5.current.c(),
        fontWeight = l_2.k,
    )

@Composable
fun f4_2.captionLargeStyle(): F_2 =
    F_2(
        fontSize = scaledSp(16, fontScale = 2.0f),
        lineHeight = scaledSp(22, fontScale = 2.0f),
        fontWeight = l_2.h,
        color = U_2.a_5.current.c(),
    )
