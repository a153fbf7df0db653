package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content the terms screen shares between compositions. */
object TermsSingletons {
    /** The spinner shown while the terms have not arrived. */
    val loading: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // Pinned 48 dp below the top of the full-size box rather than centred, so it sits in
            // the same place however tall the screen is.
            CircularProgressIndicator(modifier = Modifier.padding(top = 48.dp))
        }
    }
}
