package common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An indeterminate spinner [size] across, drawn with a [strokeWidth] stroke. */
@Composable
fun LoadingIndicator(size: Dp, strokeWidth: Dp) {
    // size sets both width and height, and the stroke is drawn inside that square.
    CircularProgressIndicator(modifier = Modifier.size(size), strokeWidth = strokeWidth)
}
