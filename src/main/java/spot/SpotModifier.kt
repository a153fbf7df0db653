package spot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.primaryColor

/**
 * The dot that marks a menu entry needing attention (an app update): a 14 dp circle in the
 * primary colour, the same dot as app.text.spot draws.
 */
@Composable
fun Modifier.spotModifier(): Modifier =
    size(14.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryColor)
