/*
 * Shared composable for a field's clear-button icon: the trash image, tinted with iconColor and
 * described by the clear-content string. It is built once as an object property.
 */
package app.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons2.trash
import app.theme.iconColor
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

object UserProfileComposables {
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Nyc311.trash,
            contentDescription = stringResource(R.string.input_field_clear_content_description),
            tint = iconColor
        )
    }
}
