package animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.text.pulseAnimation
import app.theme.warningColor

// The marks of menu entries that need an app update.

/** The update banner's pulsing rings, in the warning token: a 2 s loop peaking after 1 s. */
fun Modifier.pulseAnimation(): Modifier = composed {
    // The named arguments select the imported app.text.pulseAnimation, not this function, so there
    // is no recursion; composed gives the call a composable scope.
    pulseAnimation(durationMillis = 2000, delayTime = 1000, color = warningColor)
}

/** The dot beside a search result that needs an app update: 10 dp, in the warning token. */
fun Modifier.updateRequiredIndicator(): Modifier =
    size(10.dp).clip(CircleShape).background(warningColor)
