/*
 * Draws the snow-on-street report on the shared MiscFormViewModel through FormScreen's hooks:
 * showContent lays out the fields, showPlaceholder draws the notice, and showPreview runs
 * showScreen with a view model that Hilt provides.
 */
package app.snowonstreet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.textfield.BottomSheetScreenState
import app.ui.field.FormField
import app.ui.field.renderFieldWithPhoto
import app.ui.field.showFieldBody
import gov.dorlelor.doitt.ThreeOneOne.R
import miscform.MiscFormViewModel

/**
 * Snow or ice on the street: location, description with photos and contact. While a snow
 * emergency is in effect the form is replaced by a notice.
 */
class SnowOnStreetScreen : FormScreen<MiscFormViewModel>() {

    @Composable
    override fun showContent(vm: MiscFormViewModel, sheetState: BottomSheetScreenState) {
        // Fields are drawn top to bottom in call order; one call draws the description text and
        // its photo attachments together.
        FormField(screenState = sheetState, field = vm.addressField)
        renderFieldWithPhoto(fieldText = vm.descriptionField, fieldPhoto = vm.attachmentField)
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPlaceholder(vm: MiscFormViewModel, sheetState: BottomSheetScreenState) {
        // The notice reads neither vm nor sheetState. It only shows the string resource in
        // bodyLarge with 16 dp padding.
        Text(
            text = stringResource(R.string.snow_on_street_emergency),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(16.dp)
        )
    }

    @Composable
    override fun showPreview() {
        showScreen(hiltViewModel<MiscFormViewModel>())
    }
}
