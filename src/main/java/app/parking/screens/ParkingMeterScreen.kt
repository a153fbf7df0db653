/*
 * Renders the parking meter report form in Compose. showContent casts the shared form view model
 * to ParkingMeterViewModel and calls the draw helpers, each of which passes one of that model's
 * field states to a shared form widget. The meter list draws a header and then each meter as a
 * card with its number, optional facility name, street and cross streets. A check icon marks the
 * meter whose number equals the selected id. Tapping a card calls onItemTapped, and the action
 * text calls submit.
 */
package app.parking.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.FormScreen
import app.address.FormViewModel
import app.assetlist.AssetListViewModel
import app.field.FieldAssetModel
import app.text.capitalizeWords
import app.textfield.BottomSheetScreenState
import app.theme.AppShapes
import app.theme.bodyMediumEmphasizedStyle
import app.theme.bodyMediumStyle
import app.theme.bodySmallStyle
import app.theme.cardShape
import app.theme.primaryColor
import app.theme.secondaryText as subtitleColor
import app.assetlist.AssetList as FieldContainer
import app.ui.field.FormField
import app.ui.field.ActionText
import app.ui.field.FieldCard
import app.animation.AnimationItem
import app.ui.field.renderFieldWithOptions
import app.ui.field.showFieldBody
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.repos.models.ParkingMeter

/**
 * Declared against the base FormViewModel, so every meter-specific member is reached only after
 * showContent's cast.
 */
class ParkingMeterScreen :FormScreen<FormViewModel>() {


    /**
     * Shows the address field at the top. The sheet state is passed on so that FormField can work
     * with the bottom sheet.
     */
    @Composable
    fun drawBanner(vm: ParkingMeterViewModel,state: BottomSheetScreenState) {
        FormField(
            screenState = state,
            field = vm.addressField
        )
    }

    /**
     * The label is read from titleState.value on each recomposition, and the method reference
     * means every tap calls vm.submit.
     */
    @Composable
    fun drawActionButton(vm: ParkingMeterViewModel) {
        ActionText(
            text = vm.titleState.value,
            onAction = vm::submit
        )
    }

    /**
     * Renders the description field with its options. The state parameter is accepted but not
     * passed on.
     */
    @Composable
    fun drawDescription(vm: ParkingMeterViewModel,state: BottomSheetScreenState) {
        renderFieldWithOptions(
            field = vm.descriptionState
        )
    }

    /**
     * Supplies meterNumberState as the list items with 16dp side padding. The header and each row
     * are delegated to drawHeader and drawMeterItem through the lambdas.
     */
    @Composable
    fun drawList(vm: ParkingMeterViewModel,state: BottomSheetScreenState) {
        FieldContainer(
            horizontalPadding = 16.dp,
            state = state,
            items = vm.meterNumberState,
            header = { vmodel -> drawHeader(vmodel) },
            itemContent = { item, onTapped -> drawMeterItem(item, onTapped) }
        )
    }

    /**
     * Shows the problem details field as a card below the action button.
     */
    @Composable
    fun drawFooter(vm: ParkingMeterViewModel, state: BottomSheetScreenState) {
        FieldCard(
            screenState = state,
            field = vm.problemDetailsState
        )
    }

    /**
     * Three stacked string resources form the list header. The first two span the full width with
     * centred text and a 12dp bottom gap. The third wraps its width and is centred by the Column's
     * horizontal alignment.
     */
    @Composable
    fun drawHeader(viewModel: AssetListViewModel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131821054),
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMediumStyle()
            )
            Text(
                text = stringResource(2131821053),
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMediumEmphasizedStyle()
            )
            Text(
                text = stringResource(2131820901),
                color = MaterialTheme.colorScheme.subtitleColor,
                style = MaterialTheme.typography.bodyMediumStyle()
            )
        }
    }

    @Composable
    fun drawMeterItem(
        viewModel: AssetListViewModel,
        asset: AnimationItem
    ) {
        // Throws ClassCastException if the list holds any item that is not a
        // ParkingMeter; the list in drawList must only contain meters.
        val meter = asset as ParkingMeter

        // Modifier order matters here. The first padding sits outside the clip and click area, so
        // neighbouring cards are 5dp + 5dp = 10dp apart and taps in that gap do nothing. Clip
        // comes before clickable so the ripple stays inside the card shape. The last padding
        // insets the content by 16dp and 17dp inside the tappable card.
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp)
                .clip(AppShapes.cardShape)
                .background(MaterialTheme.colorScheme.surface, AppShapes.cardShape)
                .clickable { viewModel.onItemTapped(asset) }
                .padding(horizontal = 16.dp, vertical = 17.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column {
                        // A small label sits above the meter number, which is shown as it stands.
                        Text(
                            text = stringResource(2131821059),
                            style = MaterialTheme.typography.bodySmallStyle(),
                        )
                        Text(
                            text = meter.number,
                            style = MaterialTheme.typography.bodyMediumStyle(),
                        )
                    }
                    // Mark the meter that is currently selected
                    if(viewModel.getSelectedId() == meter.number)
                    {
                        // The weight takes up all leftover row width, pushing the check icon to
                        // the trailing edge. Selection is matched by meter number, so two meters
                        // with the same number would both show the icon.
                        Spacer(Modifier.size(5.dp).weight(1f))
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = stringResource(2131821101),
                            tint = MaterialTheme.colorScheme.primaryColor
                        )
                    }
                }

                // With a null facilityName this whole block is skipped, spacer included, so the
                // street label follows the number directly.
                meter.facilityName?.let {
                    Spacer(Modifier.size(5.dp))
                    Text(
                        text = stringResource(2131821055),
                        style = MaterialTheme.typography.bodySmallStyle(),
                    )
                    Text(
                        text = it.capitalizeWords(),
                        style = MaterialTheme.typography.bodyMediumEmphasizedStyle()
                    )


                }

                // This spacer is always drawn, so the street section keeps its 5dp gap whether or
                // not a facility block is shown.
                Spacer(Modifier.size(5.dp))
                Text(
                    text = stringResource(2131821057),
                    style = MaterialTheme.typography.bodySmallStyle(),
                )

                // The explicit SemiBold weight overrides the weight in the given text style.
                Text(
                    text = meter.street.capitalizeWords(),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMediumStyle()
                )
                // Builds a single line: a resource label, a space, the from-street, " & ", then
                // the to-street.
                Text(
                    text =
                    "${stringResource(2131821140)} ${meter.fromStreet.capitalizeWords()} & ${meter.toStreet
                        .capitalizeWords()}",
                    style = MaterialTheme.typography.bodyMediumEmphasizedStyle()
                )
            }
        }
    }

    @Composable
    override fun showContent(
        viewModel: FormViewModel,
        state: BottomSheetScreenState
    ) {
       // The screen must be given a ParkingMeterViewModel. Any other FormViewModel makes this cast
       // throw.
       val vm = (viewModel as ParkingMeterViewModel)

        // Call order sets the on-screen order: banner, description, meter list, action button,
        // then problem details and the contact.
        drawBanner(vm = vm,state)
        drawDescription(vm,state)
        drawList(vm,state)
        drawActionButton(vm)
        drawFooter(vm, state)
        // Contact fields render last, after the problem details card.
        showFieldBody(model = vm.contactFields)
    }

    @Composable
    override fun showPreview() {
        // hiltViewModel returns the same instance across recompositions within the current owner.
        // That instance is handed to the inherited showScreen.
        val vm = hiltViewModel<ParkingMeterViewModel>()
        showScreen(vm)
    }
}
