package app.ui.field

import androidx.compose.runtime.Composable
import app.address.SubwayFormViewModel
import app.textfield.BottomSheetScreenState

/**
 * Renders the subway form as one field group bound to the station state, always visible and
 * enabled.
 */
@Composable
fun Screen(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {

    FieldGroupComposables(
        cornerRadius = 16,
        state = subwayForm.subwayStationState,
        isVisible = true,
        isEnabled = true
    ) {

        // Child order here is the on-screen order: the station location card comes first, before
        // the entrance card, despite the section names.
        MiddleSection(subwayForm, bottomSheetState)

        TopSection(subwayForm, bottomSheetState)

        BottomSection(subwayForm, bottomSheetState)

        // The options field sits last and takes no bottom sheet state, unlike the three card
        // sections.
        Footer(subwayForm)
    }
}

@Composable
fun TopSection(
    subwayForm: SubwayFormViewModel,
    bottomSheetState: BottomSheetScreenState
) {
    // Every card here and in the group uses a corner radius of 16, so changing one alone makes the
    // group uneven.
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
    renderFieldWithOptions(
        cornerRadius = 16,
        field = subwayForm.subwayOptionsField
    )
}
