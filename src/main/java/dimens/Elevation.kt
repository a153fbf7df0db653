package dimens

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The elevation a bar is drawn with: as given in the light theme; none in the dark theme, where
 * Material would otherwise lighten an elevated surface's colour by its elevation overlay.
 */
@Composable
fun adjustedElevation(elevation: Dp): Dp = if (MaterialTheme.colors.isLight) elevation else 0.dp
