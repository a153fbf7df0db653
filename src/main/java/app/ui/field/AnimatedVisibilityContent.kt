/*
 * Wraps an AnimatedVisibility content slot in a class, so the modifier and content it captures
 * travel with the composable body. On invoke it builds a column that is aligned to the top and
 * start. The column adds 2 dp start and 4 dp end padding to the caller's modifier and places a 10
 * dp spacer before the content.
 */
package app.ui.field

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// AnimatedVisibility content: a padded column with a spacer above the given content
class AnimatedVisibilityContent(
    private val modifier: Modifier,
    private val content: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The scope is never read. The enclosing AnimatedVisibility applies the enter and exit
     * animation, so this body only emits the column.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Padding is added after the caller's modifier, so it sits inside any size or padding the
        // caller already set.
        Column(
            modifier = modifier.padding(start = 2.dp, end = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Spacer(modifier = Modifier.height(10.dp))
                content()
            }
        )
    }
}
