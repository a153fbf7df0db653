/*
 * Wraps Compose Layout with the three custom measure policies, passing each caller's modifier and
 * content straight through.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun CompositeBox(
    modifier: Modifier = Modifier,
    spacing: Float,
    reversed: Boolean = true,
    content: @Composable () -> Unit
) {
    // remember keyed on spacing and reversed reuses one StackedMeasurePolicy instance until either
    // value changes, instead of building a new one on every recomposition.
    Layout(content = { content() }, modifier = modifier, measurePolicy = remember(spacing, reversed) { StackedMeasurePolicy(spacing, reversed) })
}

@Composable
fun PairLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier, measurePolicy = PairMeasurePolicy)
}

@Composable
fun CenteredLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier, measurePolicy = CenteredMeasurePolicy)
}
