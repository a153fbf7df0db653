package dimens

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An elevation given per theme, in dp: [light] in the light theme, [dark] in the dark one. */
@Composable
fun elevation(light: Int, dark: Int): Dp = (if (MaterialTheme.colors.isLight) light else dark).dp
