package app.ui.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldAssetModel
import app.icons5.Info30Icon
import app.theme.labelMediumStyle
import app.theme.AppShapes
import androidx.compose.ui.graphics.Shape

/**
 * Defaults give a card with 16.dp top padding and dividers above and below; both colors come from
 * the theme color scheme.
 */
@Composable
fun FieldCard(
 modifier: Modifier = Modifier,
 topPadding: Dp = 16.dp,
 bottomPadding: Dp = 0.dp,
 showTopDivider: Boolean = true,
 showBottomDivider: Boolean = true,
 textStyle: TextStyle = MaterialTheme.typography.labelMediumStyle(),
 inactiveColor: Color = MaterialTheme.colorScheme.background,
 activeColor: Color = MaterialTheme.colorScheme.surface,
 icon: ImageVector = Info30Icon.getIcon(),
 field: FieldAssetModel,
 content: @Composable () -> Unit,
) {
 // The container is shown only while field.isVisible is true; the card's own expansion state is
 // handled separately inside FieldCardContent.
 FieldCardVisibility(0.dp, 0.dp, false, visible = field.isVisible) {
  // The trailing () invokes the FieldCardContent just built, so it is created and composed in the
  // same pass.
  FieldCardContent(
   field = field,
   topPadding = topPadding,
   bottomPadding = bottomPadding,
   activeColor = activeColor,
   inactiveColor = inactiveColor,
   showTopDivider = showTopDivider,
   modifier = modifier,
   showBottomDivider = showBottomDivider,
   icon = icon,
   textStyle = textStyle,
   content = content
  )()
 }
}

val DefaultElevation: Dp = 1.dp

@Composable
fun FieldCardVisibility(
    borderWidth: Dp, elevation: Dp, showError: Boolean, topPadding: Dp = 0.dp, bottomSpacing: Dp = 0.dp, visible: Boolean,
    content: @Composable () -> Unit,
) {
    // Each parameter owns three bits; 4 means changed and 2 means unchanged, compared against the
    // remembered value.
    // A defaulted parameter is marked static (both bits set) instead of being compared.
    // 599186 under mask 2995931 means every checked parameter is unchanged, so the body can be
    // skipped.
    // Defaults are applied only when the body runs; a skipped call keeps the caller's values.
    // Shifting by 15 moves the visible bits into the first parameter slot expected by the
    // animation call.
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut(), label = "FieldCard Visibility") {
        FieldCardVisibilityContent(borderWidth, showError, topPadding, bottomSpacing, content, elevation)()
    }
    // The restart lambda stores the resolved padding values but the original flags, so the
    // next run recomputes defaults.
}

// Changed and default flags follow the Compose bit layout: three bits per parameter, one default bit per parameter.
@Composable
fun FieldCard(
    modifier: Modifier = Modifier, containerColor: Color = androidx.compose.material.MaterialTheme.colors.surface, shape: Shape = AppShapes.cardShape,
    showError: Boolean = false, borderColor: Color = androidx.compose.material.MaterialTheme.colors.surface,
    borderWidth: Dp = 1.dp, topPadding: Dp = 0.dp, bottomSpacing: Dp = 0.dp, text: String? = null, isEnabled: Boolean, visible: Boolean,
    elevation: Dp = DefaultElevation, content: @Composable () -> Unit,
) {
    // Defaulted colours and shapes are reported unchanged only when no default applies; a
    // defaulted value always reads as 16 or 128.
    // Bits 0x30000000 mark isEnabled as static, since it is never compared here.
    // Bit 0 of changed marks a forced restart; if defaults are already applied, the passed
    // values are reused.
    // Default container and border colours both come from the same theme colour.
    // isEnabled is taken from the argument, like other parameters.
    val isEnabledValue = isEnabled
    // Only the visible bits of dirty2 are forwarded; the rest are fixed as static.
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut(), label = "FieldCard Visibility") {
        FieldCardErrorContent(text, showError, isEnabledValue, borderWidth, borderColor, elevation, topPadding, modifier, shape, containerColor, bottomSpacing, content)()
    }
}

@Composable
fun FieldError(modifier: Modifier = Modifier, visible: Boolean, text: String?) {
    // 146 under mask 731 means modifier, visible and text are all unchanged.
    // Shifting by 3 moves the visible bits into the first slot of the animation call.
    AnimatedVisibility(visible, enter = fadeIn(), exit = fadeOut(), label = "Field Error") {
        FieldErrorLambda(modifier, text)()
    }
}
