/*
 * Draws a titled block in the caller's layout: a padded spacer, then the title in the large body
 * style and the text below it in the large label style. Both texts are inset 20dp at the start and
 * 16dp at the end.
 */
package app.servicerequest

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.PaddedSpacer
import app.theme.bodyLargeStyle
import app.theme.labelLargeStyle
import app.theme.LocalTypography

@Composable
fun TitleText(title: String, text: String) {
  PaddedSpacer(Modifier.padding(top = 8.dp), height = 20f, width = 12f)
  Text(title, modifier = Modifier.padding(start = 20.dp, top = 18.dp, end = 16.dp), style = LocalTypography.current
    .bodyLargeStyle())
  // The 5dp top gap keeps the text close under its title, which sits 18dp below the spacer.
  Text(text, modifier = Modifier.padding(start = 20.dp, top = 5.dp, end = 16.dp), style = LocalTypography.current
    .labelLargeStyle())
}
