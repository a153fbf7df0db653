/*
 * Builds the read-only address row for a station field. LabeledContent gets the model's line1 as
 * the shown text, hint and label, the field's icon as leading content and a right arrow as the
 * trailing icon.
 */
package app.ui.field

import android.content.Context
import androidx.activity.result.ActivityResult
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.textfield.BottomSheetScreenState
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.FieldAddressModel
import gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta.MtaStationActivity

/**
 * Shows the selected station as a read-only address field. A tap opens MtaStationActivity, and its
 * result returns through onSubwayResult.
 */
@Composable
internal fun AddressTextContent(field: FieldAddressModel, section: BottomSheetScreenState, onSubwayResult: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    // The first four arguments are positional, so their order must match LabeledContent's
    // parameters. The launcher comes from the caller, so this row only starts the activity and
    // never handles its result.
    LabeledContent(
        field.line1, // text
        field.hint, // hint text
        field.label, // label text
        false,
        screenState = section,
        leadingContent = { AddressIconContent(field) },
        icon = Icons.Filled.KeyboardArrowRight,
        contentPadding = PaddingValues(20.dp, 16.dp, 20.dp, 10.dp),
        onClick = { onSubwayResult.launch(Intent(context, MtaStationActivity::class.java)) }
    )
}
