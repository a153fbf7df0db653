/*
 * Lays out a subway-address form. Screen places four field composables inside one group card, and
 * the view model's subwayStationState tile supplies the card's title, hint, error, visibility and
 * enablement. The station-location, entrance and platform option fields render through
 * renderFieldCard and share one BottomSheetScreenState. The location-details text field renders
 * last, through renderFieldWithOptions. The order of calls inside the group sets the vertical
 * order, so the station-location field sits above the entrance field.
 */
package app.ui.field

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.address.SubwayFormViewModel
import app.field.FieldOptionModel
import app.field.FieldTextModel
import app.field.FieldTileModel
import app.textfield.BottomSheetScreenState
import app.theme.fieldTitle
import app.ui.text.FieldTitleText

@Composable
fun Screen(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {

    // Both flags are fixed to true, so only the tile's own isVisible and isEnabled decide whether
    // the group shows and is enabled.
    FieldGroupComposables(
        cornerRadius = 16,
        state = subwayForm.subwayStationState,
        isVisible = true,
        isEnabled = true
    ) {

        MiddleSection(subwayForm, bottomSheetState)

        TopSection(subwayForm, bottomSheetState)

        BottomSection(subwayForm, bottomSheetState)

        Footer(subwayForm)
    }
}

@Composable
fun TopSection(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {
    renderFieldCard(
        cornerRadius = 16,
        bottomSheetState = bottomSheetState,
        field = subwayForm.subwayEntranceField
    )
}

@Composable
fun MiddleSection(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {
    renderFieldCard(
        cornerRadius = 16,
        bottomSheetState = bottomSheetState,
        field = subwayForm.subwayStationLocationField
    )
}

@Composable
fun BottomSection(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {
    renderFieldCard(
        cornerRadius = 16,
        bottomSheetState = bottomSheetState,
        field = subwayForm.subwayPlatformField
    )
}

@Composable
fun Footer(
    subwayForm: SubwayFormViewModel
) {
    // Unlike the sections above, no bottom-sheet state is passed, and the field is a
    // FieldTextModel.
    renderFieldWithOptions(
        cornerRadius = 16,
        field = subwayForm.locationDetailsField
    )
}

/**
 * A group card with rounded corners of [cornerRadius] dp: the tile's label (with its hint and
 * error) heads the [content]. It shows while [isVisible] and the tile's own isVisible hold.
 */
@Composable
fun FieldGroupComposables(
    cornerRadius: Int,
    state: FieldTileModel,
    isVisible: Boolean,
    isEnabled: Boolean,
    content: @Composable () -> Unit
) {
    // Each flag must hold at both levels: isVisible true with state.isVisible false hides the
    // whole group, content included.
    FieldCard(
        shape = RoundedCornerShape(cornerRadius.dp),
        text = state.error,
        isEnabled = isEnabled && state.isEnabled,
        visible = isVisible && state.isVisible
    ) {
        Column {
            // Padding leaves out the bottom edge, so content starts right below the title, and the
            // fourth argument is true for any non-null error.
            FieldTitleText(
                state.label,
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                state.hint,
                state.error != null,
                false,
                MaterialTheme.typography.fieldTitle,
                state.onInfoClick,
                null
            )
            content()
        }
    }
}

/** The option field's card (FieldCard) with rounded corners of [cornerRadius] dp. */
@Composable
fun renderFieldCard(
    cornerRadius: Int,
    bottomSheetState: BottomSheetScreenState,
    field: FieldOptionModel
) {
    FieldCard(shape = RoundedCornerShape(cornerRadius.dp), screenState = bottomSheetState, field = field)
}

/** The text field with its options (renderFieldWithOptions) in a shape with [cornerRadius] dp corners. */
@Composable
fun renderFieldWithOptions(
    cornerRadius: Int,
    field: FieldTextModel
) {
    // The named argument shape selects the other renderFieldWithOptions overload, so this line
    // does not call itself.
    renderFieldWithOptions(shape = RoundedCornerShape(cornerRadius.dp), field = field)
}
