package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// The field composables written against material3 reach these styles of the type scale.

@Composable
fun Typography3.displaySmallStyle(): TextStyle = typography.displaySmallStyle()

/** A field card's title takes the field card's own label style (labelMedium). */
@Composable
fun Typography3.fieldTitleStyle(): TextStyle = typography.labelMediumStyle()

/** An alert's text is body text (bodyMedium). */
val Typography3.bodyMediumStyle: TextStyle
    /**
     * The style is read through typography rather than from the receiver's own bodyMedium field.
     */
    @Composable get() = typography.bodyMediumStyle()

/** The pill behind an alert's text takes the overlay token. */
val ColorScheme.overlayColor: Color
    get() = app.theme.overlayColor

/** The band an alert sits in takes the screen's background token, so only the text pill stands out. */
val ColorScheme.alertBackgroundColor: Color
    get() = backgroundColor

/** The sweep of a progress indicator takes the indicator token; the ring behind it the track token. */
val androidx.compose.material.Colors.progressIndicator: Color
    get() = indicatorColor

/**
 * The ring behind the progress sweep, from the track token.
 */
val androidx.compose.material.Colors.progressTrack: Color
    get() = trackColor

/** A focused search box's border takes the focus token. */
val androidx.compose.material.Colors.Nyc_Blue_Dim: Color
    get() = focusColor

/** The search box's clear icon is tinted like the other icons. */
val androidx.compose.material.Colors.clearIconColor: Color
    get() = iconColor

// The update banner and the notice-type colours read these shared tokens through MaterialTheme.colors.
val androidx.compose.material.Colors.outlineColor: Color
    get() = app.theme.outlineColor

/**
 * This is the container token, the same one infoBackground and pickerSurface return.
 */
val androidx.compose.material.Colors.primaryContainerColor: Color
    get() = containerColor

/**
 * Each getter from here down uses the app.theme. prefix, which names the package-level token and
 * not the extension property of the same name.
 */
val androidx.compose.material.Colors.checkedColor: Color
    get() = app.theme.checkedColor

val androidx.compose.material.Colors.hoverColor: Color
    get() = app.theme.hoverColor

val androidx.compose.material.Colors.selectedColor: Color
    get() = app.theme.selectedColor

val androidx.compose.material.Colors.tintColor: Color
    get() = app.theme.tintColor

val androidx.compose.material.Colors.rippleColor: Color
    get() = app.theme.rippleColor

val androidx.compose.material.Colors.iconColor: Color
    get() = app.theme.iconColor

/** A field's hint line (renderHintText) is set in Material's body2. */
@Composable
fun androidx.compose.material.Typography.fieldHintStyle(): TextStyle = body2

// The text field (renderField) reads these from the material3 type scale: the label above the
// input (smaller once the field holds text), the hint and counter line, and the input itself.
@Composable
fun Typography3.fieldLabel(): TextStyle = typography.labelMediumStyle()

/**
 * Once the field holds text, the label moves to labelSmall, one step below the empty field's
 * labelMedium.
 */
@Composable
fun Typography3.fieldLabelFilled(): TextStyle = typography.labelSmallStyle()

/**
 * The hint and counter line under the field uses caption.
 */
@Composable
fun Typography3.fieldHint(): TextStyle = typography.captionStyle()

/**
 * Typed input uses bodyLarge, the same style placeholderTextStyle gives the placeholder.
 */
@Composable
fun Typography3.fieldInput(): TextStyle = typography.bodyLargeStyle()

/** Icons beside a field take the icon token. */
val ColorScheme.iconTint: Color
    get() = app.theme.iconColor

/** The corner a field card is rounded by when its caller gives no shape (that of Material's medium shape). */
val DefaultCorner: androidx.compose.ui.unit.Dp = 8.dp

/**
 * All four corners take the same radius. Pass DefaultCorner to get the default field card corner.
 */
fun cornerShape(corner: androidx.compose.ui.unit.Dp): androidx.compose.ui.graphics.Shape = RoundedCornerShape(corner)

/** The text of an info row (InfoRowContent) takes the text token, whatever its icon's colour. */
val androidx.compose.material.Colors.infoTextColor: Color
    get() = textColor

// The search-style text field (PlaceholderTextField): its border takes the focus token while
// focused and the border token otherwise; its placeholder is body text.
val ColorScheme.focusedBorderColor: Color
    get() = focusColor

/**
 * The prefix reads the package-level border token and not a ColorScheme member of that name.
 */
val ColorScheme.unfocusedBorderColor: Color
    get() = app.theme.borderColor

/**
 * This is the same style as fieldInput, so the placeholder and the typed text are the same size.
 */
val Typography3.placeholderTextStyle: TextStyle
    @Composable get() = typography.bodyLargeStyle()

/** A link row's icon (LinkItem) takes the link token. */
val androidx.compose.material.Colors.linkIcon: Color
    get() = linkColor
