package app.ui.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The line between the address card's two rows. */
@Composable
fun FieldDivider(color: Color, thickness: Dp, startIndent: Dp) = Divider(color = color, thickness = thickness, startIndent = startIndent)
