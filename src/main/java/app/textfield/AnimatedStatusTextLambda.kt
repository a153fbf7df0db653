package app.textfield

import B1.m0_2
import M.MaterialTheme
import M.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ShapeTokens
import app.theme.bannerTextStyle
import h0.Alignment
import t.AnimatedVisibilityScope

// Text shown on a shaped background inside an AnimatedVisibility block.
internal val AnimatedStatusTextLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = m0_2.F(currentComposer, 2131820806),
        style = MaterialTheme.typography.bannerTextStyle(),
        modifier = c_2.a.a(
            Modifier
                .padding(top = 25.dp)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.g(),
                    shape = ShapeTokens.bannerShape()
                )
                .padding(horizontal = 40.dp, vertical = 70.dp),
            Alignment.b
        )
    )
}
