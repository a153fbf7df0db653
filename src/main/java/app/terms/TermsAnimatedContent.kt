/*
 * Draws a padded retry button with a refresh icon and a localized label; its click handler is a
 * TermsTagClickAction built from the same view model and float state, so a tap zeroes that state
 * and starts a terms reload.
 */
package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults.buttonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.res.stringResource
import gov.dorlelor.doitt.ThreeOneOne.R

class TermsAnimatedContent(private val viewModel: TermsViewModel, private val animatable: MutableFloatState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 20.dp)

        // The action object is passed as the onClick lambda; the chained paddings give 16dp on
        // each side and 20dp below.
        Button(TermsTagClickAction(viewModel, animatable),
            modifier = modifier,
            colors = buttonColors()) {
            Text(stringResource(R.string.action_retry))
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }

    }

}
