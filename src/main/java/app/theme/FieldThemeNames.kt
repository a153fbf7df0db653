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
