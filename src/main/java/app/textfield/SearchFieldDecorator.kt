package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.icons2.SearchIcon2
import app.theme.rippleColor
import app.theme.searchButtonColor
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * Decoration box for the search text field.
 * Shows the placeholder while the value is empty, and a trailing button on the right that
 * shows a progress indicator while [enabled] is set and the Nyc311 icon otherwise.
 */
@Composable
fun SearchFieldDecorator(
  innerTextField: @Composable () -> Unit,
  value: String,
  placeholder: String,
  enabled: Boolean,
  textStyle: TextStyle,
  onClickClearOrExport: () -> Unit,
) {
  Row(
    modifier = Modifier.padding(start = 28.dp).height(IntrinsicSize.Min),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Text field area with placeholder
    Box(
      modifier = Modifier
          .weight(1f, true)
          .align(Alignment.CenterVertically)
    ) {
      // The placeholder goes first in the same Box, so innerTextField draws over it. Any character
      // hides it, including a space.
      if (value.isEmpty()) {
        Text(
          text = placeholder,
          style = textStyle
        )
      }
      // innerTextField must be called exactly once here, or the field shows no editable text.
      innerTextField()
    }
    // Trailing button, not clickable while the progress indicator shows
    Box(
      modifier = Modifier.fillMaxHeight(1f)
        .background(MaterialTheme.colors.searchButtonColor, RoundedCornerShape(0.dp, 28.dp, 28.dp, 0.dp))
        .clickable(enabled = !enabled, onClick = onClickClearOrExport)
    ) {
      // Here enabled means loading: the spinner replaces the icon and the button ignores taps
      // until enabled is false.
      if (enabled) {
        // The 24 and 3 pass straight to LoadingIndicator. The padding matches the icon branch, so
        // the button keeps the same width when it swaps.
        LoadingIndicator(
          24,
          3,
          MaterialTheme.colors.rippleColor,
          modifier = Modifier
            .padding(start = 16.dp, end = 20.dp)
            .align(Alignment.Center)
        )
      } else {
        Icon(
          Nyc311.SearchIcon2,
          null,
          modifier = Modifier
            .padding(start = 16.dp, end = 20.dp)
            .align(Alignment.Center),
          tint = Color.White,
        )
      }
    }
  }
}
