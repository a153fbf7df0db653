package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.buttonColors
import M.b

/**
 * Holds the retry button; each composition builds a fresh click action over the same view model
 * and float state.
 */
internal class TermsAnimatedContent(private val viewModel: TermsViewModel, private val animatable: MutableFloatState) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Horizontal padding is applied first, then bottom padding, giving 16dp each side and 20dp
        // below.
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp)

        b(TermsTagClickAction(viewModel, animatable),
            modifier = modifier,
            colors = buttonColors(),
            trailingIcon = TrailingIconContent)

    }

}
