package app.theme

import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The field composables written against material3 reach these styles of the type scale.

@Composable
fun Typography3.displaySmallStyle(): TextStyle = typography.displaySmallStyle()

/** A field card's title takes the field card's own label style (labelMedium). */
@Composable
fun Typography3.fieldTitleStyle(): TextStyle = typography.labelMediumStyle()
