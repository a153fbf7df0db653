/*
 * Renders the options of a FieldOptionModel as a vertical list in list order, followed by an
 * optional centred footer of suggestions. Clicking an option calls the model's onValueChange with
 * that option, and the class keeps no state of its own.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.field.FieldOptionModel
import app.textfield.Suggestions

class FieldOptionContent(
    private val state: FieldOptionModel
) {

    /**
     * Declared as an extension of AnimatedVisibilityScope, so it can only be invoked where that
     * scope is in reach, such as inside AnimatedVisibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val summary = state
            // Each option is handed to summary.onValueChange; options render in list order.
            summary.options.forEach { action ->
                FieldOptionSelectibleItem(
                    action = action,
                    onClick = { summary.onValueChange(action) }
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // With a null footer, only the first 20 dp spacer follows the list. With a footer, the
            // suggestions get 20 dp above and 20 dp below.
            summary.footer?.let {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Suggestions(it.annotations, onClick = it.onFooter)
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
