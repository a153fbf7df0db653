package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The screens' card ([app.ui2.AppCard]) under the package the FAQ screen imports it from. */
@Composable
fun AppCard(horizontalPadding: Int, elevation: Dp, shape: Shape, content: @Composable () -> Unit) =
    app.ui2.AppCard(horizontalPadding = horizontalPadding, elevation = elevation, shape = shape, content = content)
