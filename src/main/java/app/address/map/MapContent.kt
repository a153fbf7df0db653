/*
 * Composable header row for the address map, with a circular close button on the left and the view
 * model's display address centred in the remaining width. The text's measured height is written
 * into mapState, which also sets the row's minimum height. A wrapped, taller address therefore
 * raises that minimum on the next recomposition.
 */
package app.address.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.backButton
import app.theme.ColorSchemeLocal
import app.theme.LocalTypography
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.FormMapActivity

class MapContent(
    val mapState: MutableState<Dp>,
    val bottomPadding: Float,
    val onRecenter: () -> Unit,
    val activity: FormMapActivity,
    val density: Density
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 126.dp + mapState.value)
                .padding(start = 8.dp, end = 24.dp)
                .padding(top = bottomPadding.dp)
                .offset(y = (-6).dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val closeIcon = Icons.Filled.Close

            // The close button's click runs onRecenter.
            backButton(
                modifier = Modifier.background(ColorSchemeLocal.current.closeButtonBackground, CircleShape),
                icon = closeIcon,
                onClick = onRecenter
            )
            Spacer(Modifier.size(2.dp))

            val address = activity.getViewModel().addressForm.displayAddress
            // weight(1f, true) gives the text all the width left after the button and spacer. The
            // remembered onTextLayout lambda is kept until density changes and uses that density
            // to turn the pixel height into dp.
            Text(
                style = LocalTypography.current.bodyLargeEmphasizedStyle.copy(
                    color = ColorSchemeLocal.current.primaryColor,
                    textAlign = TextAlign.Center
                ),
                text = address,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                // Keep the measured text height in the shared state.
                onTextLayout = remember(density) {
                    { result: TextLayoutResult ->
                        mapState.value = with(density) { result.size.height.toDp() }
                    }
                }
            )
        }
    }
}
