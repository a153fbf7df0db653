package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The field composables written against material3 reach these styles of the type scale.

@Composable
fun Typography3.displaySmallStyle(): TextStyle = typography.displaySmallStyle()

/** A field card's title takes the field card's own label style (labelMedium). */
@Composable
fun Typography3.fieldTitleStyle(): TextStyle = typography.labelMediumStyle()

/** An alert's text is body text (bodyMedium). */
val Typography3.bodyMediumStyle: TextStyle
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

val androidx.compose.material.Colors.primaryContainerColor: Color
    get() = containerColor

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
