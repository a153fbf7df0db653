/*
 * Holds composable content slots: a refresh icon, a short sync label, a clear icon, an italic
 * description block and an empty slot. Each slot is a lambda value, so it can be passed straight
 * to a content parameter of matching type.
 */
package app.ui.today

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.contentColor
import gov.dorlelor.doitt.ThreeOneOne.R
import app.theme.disabledColor
import app.theme.surfaceColor

object TodayUi {
    /**
     * Shows a refresh icon at 30dp, tinted with surfaceColor. The null contentDescription gives
     * screen readers no label for it.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh_3_24),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = surfaceColor
        )
    }

    /**
     * Sync label at 13sp with medium weight and 32dp of horizontal padding on each side.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sync_today_requests_short),
            modifier = Modifier.padding(horizontal = 32.dp),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    /**
     * Unlike the refresh icon, this one has a localized content description, and its tint is
     * disabledColor.
     */
    val clearIconContent: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Outlined.Clear,
            contentDescription = stringResource(R.string.clear),
            tint = disabledColor
        )
    }

    /**
     * The box fixes the block at 122dp tall across the full width, and the text is centered in it
     * both ways.
     */
    val descriptionContent: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(122.dp)
        ) {
            // Negative letter spacing tightens the 17sp italic text, and the 22sp line height
            // spaces its wrapped lines.
            Text(
                text = stringResource(R.string.todays_requests_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(horizontal = 16.dp),
                color = contentColor,
                fontSize = 17.sp,
                fontStyle = FontStyle.Italic,
                letterSpacing = (-0.41).em,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            )
        }
    }

    /**
     * Draws nothing, for slots that need a value but should stay blank.
     */
    val emptyContent: @Composable (() -> Unit) = {}
}
