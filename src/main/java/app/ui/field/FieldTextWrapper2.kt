package app.ui.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldChipOptionModel

/**
 * Wraps FieldOptionHeader with fixed padding (10dp horizontal, 13dp top, 10dp bottom) applied
 * before the caller's modifier. Vertical padding, border width and corner radius are zero, the
 * enabled flag is false, and there is no vertical arrangement.
 */
@Composable
fun TextWrapper(modifier: Modifier,
                padding: Dp,
                labelStyle: TextStyle,
                horizontalArrangement: Arrangement.Horizontal,
                section: FieldChipOptionModel,) {
    FieldOptionHeader(
        (Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 13.dp, bottom = 10.dp) then modifier),
        padding,
        0.dp,
        false,
        0.dp,
        0.dp,
        labelStyle,
        horizontalArrangement,
        field = section)
}
