/*
 * Returns the pressed or unpressed value by a condition, and sizes a modifier to 14 dp with the
 * theme's primary color as background.
 */
package app.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.primaryColor

@Composable
fun selectByPressed(unpressed: Float, pressed: Float): Float =
    if (D4.u_2.J()) pressed else unpressed

@Composable
fun Modifier.spot(): Modifier =
    A.w0_2.k(size(14.dp), G.g_2.a)
        .background(M.U_2.a_5.current.primaryColor)
