package app.theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as Typography3
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

// Names the map's sheets (app/textfield HousingMessagesKt and SheetEmptyContent) reach the theme by;
// like those in ThemeNames.kt they read the shared tokens and the app's type scale.

@Composable
fun Typography3.titleLargeEmphasizedStyle(): TextStyle = typography.titleLargeEmphasizedStyle()

/**
 * Like titleLargeEmphasizedStyle above, this reads from typography, so sheet titles change along
 * with it.
 */
@Composable
fun Typography3.titleMediumEmphasizedStyle(): TextStyle = typography.titleMediumEmphasizedStyle()

/** A sheet's filled button: the theme's small shape, which resourceButton draws by default. */
fun androidx.compose.material3.Shapes.buttonShape(): Shape = shapes.small

/** A sheet's icons: the outline token. */
fun ColorScheme.getOutlineColor(): Color = app.theme.outlineColor

/** Text on a sheet's surface. */
val Colors.primaryText: Color
    get() = onSurface

/** A filled button in the primary colour, resourceButton's default. */
@Composable
fun primaryButtonColors(): ButtonColors = quantizeToSortedGridWithCoordinates()
