package app.ui.field

import animation.Transitions
import theme.AppShapes

val DefaultElevation: Float = 1f

fun FieldCardVisibility(
    borderWidth: Float, elevation: Float, showError: Boolean, topPadding: Float, bottomSpacing: Float, visible: Boolean,
    content: d0.a_2, composer: V.l_2, changed: Int, defaults: Int,
) {
    val startedComposer = composer.s(941826767)
    var nParameterChanged: Int
    // Each parameter owns three bits; 4 means changed and 2 means unchanged, compared against the
    // remembered value.
    if ((changed and 0b1110) == 0) nParameterChanged = changed or if (startedComposer.g(borderWidth)) 4 else 2
    else nParameterChanged = changed
    if ((changed and 0b01110000) == 0) nParameterChanged = nParameterChanged or if (startedComposer.g(elevation)) 32 else 16
    if ((changed and 0x380) == 0) nParameterChanged = nParameterChanged or if (startedComposer.c(showError)) 256 else 128
    // A defaulted parameter is marked static (both bits set) instead of being compared.
    if ((defaults and 8) != 0) {
        nParameterChanged = nParameterChanged or 3072
    } else if ((changed and 7168) == 0) {
        nParameterChanged = nParameterChanged or if (startedComposer.g(topPadding)) 2048 else 1024
    }
    if ((defaults and 0b10000) != 0) {
        nParameterChanged = nParameterChanged or 24576
    } else if ((57344 and changed) == 0) {
        nParameterChanged = nParameterChanged or if (startedComposer.g(bottomSpacing)) 16384 else 8192
    }
    if ((458752 and changed) == 0) nParameterChanged = nParameterChanged or if (startedComposer.c(visible)) 131072 else 65536
    if ((3670016 and changed) == 0) nParameterChanged = nParameterChanged or if (startedComposer.l(content)) 1048576 else 524288
    val finalMask = 2995931
    val finalResult = 599186
    var topPaddingValue = topPadding
    var bottomSpacingValue = bottomSpacing
    // 599186 under mask 2995931 means every checked parameter is unchanged, so the body can be
    // skipped.
    if ((nParameterChanged and finalMask) == finalResult && startedComposer.v()) {
        startedComposer.A()
    } else {
        // Defaults are applied only when the body runs; a skipped call keeps the caller's values.
        if ((defaults and 8) != 0) topPaddingValue = 0f
        if ((defaults and 0b10000) != 0) bottomSpacingValue = 0f
        val composableContent = d0.d_2.c(-78997257, startedComposer, FieldCardVisibilityContent(borderWidth, showError, topPaddingValue, bottomSpacingValue, content, elevation))
        val enter = Transitions.enter(0, 3)
        val exit = Transitions.exit(0, 3)
        // Shifting by 15 moves the visible bits into the first parameter slot expected by the
        // animation call.
        val visibleChanged = nParameterChanged shr 15 and 14
        androidx.compose.animation.a_2.b(visible, null, enter, exit, "FieldCard Visibility", composableContent, startedComposer, visibleChanged or 224640, 2)
    }
    val scope = startedComposer.Y()
    if (scope != null) {
        // The restart lambda stores the resolved padding values but the original flags, so the
        // next run recomputes defaults.
        scope.d = FieldCardVisibilityRecompose(borderWidth, elevation, showError, topPaddingValue, bottomSpacingValue, visible, content, changed, defaults)
    }
}

// Changed and default flags follow the Compose bit layout: three bits per parameter, one default bit per parameter.
fun FieldCard(
    modifier: androidx.compose.ui.Modifier, containerColor: Long, shape: o0.a0_2, showError: Boolean, borderColor: Long,
    borderWidth: Float, topPadding: Float, bottomSpacing: Float, text: String?, isEnabled: Boolean, visible: Boolean,
    elevation: Float, content: d0.a_2, composer: V.l_2, changed: Int, changed1: Int, defaults: Int,
) {
    var containerColorValue = containerColor
    var showErrorValue = showError
    var borderColorValue = borderColor
    var borderWidthValue = borderWidth
    var topPaddingValue = topPadding
    var bottomSpacingValue = bottomSpacing
    var isEnabledValue = isEnabled
    var elevationValue = elevation
    val startedComposer = composer.s(-426743234)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (startedComposer.M(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Defaulted colours and shapes are reported unchanged only when no default applies; a
    // defaulted value always reads as 16 or 128.
    if ((changed and 0x70) == 0) dirty = dirty or if ((defaults and 2) == 0 && startedComposer.j(containerColor)) 32 else 16
    if ((changed and 0x380) == 0) dirty = dirty or if ((defaults and 4) == 0 && startedComposer.M(shape)) 256 else 128
    val showErrorDefault = defaults and 8
    if (showErrorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (startedComposer.c(showError)) 2048 else 1024
    }
    if ((changed and 0xe000) == 0) dirty = dirty or if ((defaults and 0x10) == 0 && startedComposer.j(borderColor)) 16384 else 8192
    val borderWidthDefault = defaults and 0x20
    if (borderWidthDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (startedComposer.g(borderWidth)) 131072 else 65536
    }
    val topPaddingDefault = defaults and 0x40
    if (topPaddingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (startedComposer.g(topPadding)) 1048576 else 524288
    }
    val bottomSpacingDefault = defaults and 0x80
    if (bottomSpacingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (startedComposer.g(bottomSpacing)) 8388608 else 4194304
    }
    val textDefault = defaults and 0x100
    if (textDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (startedComposer.M(text)) 67108864 else 33554432
    }
    // Bits 0x30000000 mark isEnabled as static, since it is never compared here.
    val dirtyAll = 0x30000000 or dirty
    var dirty1: Int
    if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or if (startedComposer.c(visible)) 4 else 2
    } else {
        dirty1 = changed1
    }
    val elevationDefault = defaults and 0x800
    if (elevationDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (startedComposer.g(elevation)) 32 else 16
    }
    val dirty2 = if ((changed1 and 0x380) == 0) dirty1 or (if (startedComposer.l(content)) 256 else 128) else dirty1
    val modifierValue: androidx.compose.ui.Modifier
    val shapeValue: o0.a0_2
    val textValue: String?
    if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty2 and 0x2db) == 146 && startedComposer.v()) {
        startedComposer.A()
        modifierValue = modifier
        shapeValue = shape
        textValue = text
    } else {
        startedComposer.s0()
        // Bit 0 of changed marks a forced restart; if defaults are already applied, the passed
        // values are reused.
        if ((changed and 1) != 0 && !startedComposer.d0()) {
            startedComposer.A()
            modifierValue = modifier
            shapeValue = shape
            textValue = text
        } else {
            modifierValue = if (modifierDefault != 0) androidx.compose.ui.Modifier.Companion else modifier
            if ((defaults and 2) != 0) {
                // Default container and border colours both come from the same theme colour.
                containerColorValue = (startedComposer.n(M.U_2.a_5) as M.T_2).g()
            }
            shapeValue = if ((defaults and 4) != 0) AppShapes.card(AppShapes.defaults) else shape
            if (showErrorDefault != 0) showErrorValue = false
            if ((defaults and 0x10) != 0) {
                borderColorValue = (startedComposer.n(M.U_2.a_5) as M.T_2).g()
            }
            if (borderWidthDefault != 0) borderWidthValue = 1f
            if (topPaddingDefault != 0) topPaddingValue = 0f
            if (bottomSpacingDefault != 0) bottomSpacingValue = 0f
            textValue = if (textDefault != 0) null else text
            if (elevationDefault != 0) elevationValue = DefaultElevation
            // isEnabled is reset to true on default resolution regardless of the argument, unlike
            // other parameters.
            isEnabledValue = true
        }
        startedComposer.X()
        // Only the visible bits of dirty2 are forwarded; the rest are fixed as static.
        androidx.compose.animation.a_2.b(visible, null, Transitions.enter(0, 3), Transitions.exit(0, 3), "FieldCard Visibility",
            d0.d_2.c(-433104282, startedComposer, FieldCardErrorContent(textValue, showErrorValue, isEnabledValue, borderWidthValue, borderColorValue, elevationValue, topPaddingValue, modifierValue, shapeValue, containerColorValue, bottomSpacingValue, content)),
            startedComposer, dirty2 and 0xe or 0x36d80, 2)
    }
    val scope = startedComposer.Y()
    if (scope != null) {
        scope.d = FieldCardRecompose(modifierValue, containerColorValue, shapeValue, showErrorValue, borderColorValue, borderWidthValue, topPaddingValue, bottomSpacingValue, textValue, isEnabledValue, visible, elevationValue, content, changed, changed1, defaults)
    }
}

fun FieldError(modifier: androidx.compose.ui.Modifier, visible: Boolean, text: String?, composer: V.l_2, changed: Int, defaults: Int) {
    var dirty = changed
    val startedComposer = composer.s(-1669191803)
    val modifierDefault = defaults and 1
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 6
    } else if ((changed and 0b1110) == 0) {
        dirty = dirty or if (startedComposer.M(modifier)) 4 else 2
    }
    if ((changed and 0x70) == 0) dirty = dirty or if (startedComposer.c(visible)) 32 else 16
    if ((changed and 0x380) == 0) dirty = dirty or if (startedComposer.M(text)) 256 else 128
    val finalMask = 731
    val finalResult = 146
    // 146 under mask 731 means modifier, visible and text are all unchanged.
    if ((dirty and finalMask) == finalResult && startedComposer.v()) {
        startedComposer.A()
    } else {
        if (modifierDefault != 0) modifierValue = androidx.compose.ui.Modifier.Companion
        val composableContent = d0.d_2.c(1417520221, startedComposer, FieldErrorLambda(modifierValue, text))
        val enter = Transitions.enter(0, 3)
        val exit = Transitions.exit(0, 3)
        // Shifting by 3 moves the visible bits into the first slot of the animation call.
        val visibleChanged = (dirty shr 3) and 14
        androidx.compose.animation.a_2.b(visible, null, enter, exit, "Field Error", composableContent, startedComposer, visibleChanged or 224640, 2)
    }
    val scope = startedComposer.Y()
    if (scope != null) {
        scope.d = FieldErrorRecomposeLambda(modifierValue, visible, text, changed, defaults)
    }
}
