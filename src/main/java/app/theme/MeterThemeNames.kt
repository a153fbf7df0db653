package app.theme

import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The parking meter list, written against material3, reaches these styles of the type scale.

@Composable
fun Typography3.bodyMediumStyle(): TextStyle = typography.bodyMediumStyle()

/**
 * Reads through typography, as the other functions in this file do.
 */
@Composable
fun Typography3.bodyMediumEmphasizedStyle(): TextStyle = typography.bodyMediumEmphasizedStyle()

@Composable
fun Typography3.bodySmallStyle(): TextStyle = typography.bodySmallStyle()
