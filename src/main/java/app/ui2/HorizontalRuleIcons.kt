/*
 * Supplies a composable lambda that draws the filled horizontal-rule icon on a circle filled with
 * the theme's background color, and labels it with the ic_prefix_expand string as its content
 * description.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gov.dorlelor.doitt.ThreeOneOne.R

object HorizontalRuleIcons {
    val horizontalRuleLambda: @Composable () -> Unit = {
        val imageVector = Icons.Filled.HorizontalRule
        val contentDescription = stringResource(R.string.ic_prefix_expand)
        // tint is left at its default
        Icon(
            imageVector,
            contentDescription,
            Modifier.background(MaterialTheme.colors.background, CircleShape).padding(4.dp)
        )
    }
}
