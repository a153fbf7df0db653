package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldDualOptionModel

/** Shows [renderFieldContainer] with its outer paddings placed in front of [modifier]. */
internal fun fieldHeader(
    modifier: Modifier,
    width: Dp,
    textStyle: TextStyle,
    arrangement: Arrangement.Horizontal,
    state: FieldDualOptionModel,
): @Composable () -> Unit = {
    renderFieldContainer(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 13.dp, bottom = 10.dp)
            .then(modifier),
        width = width,
        textStyle = textStyle,
        arrangement = arrangement,
        field = state,
        content = null,
    )
}
