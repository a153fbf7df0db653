package app.driverinfo

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import base.BaseScreen
import base.ScreenState
import components.ActionField
import components.BannerMessage
import components.CheckBoxField
import components.CoreContentContainer
import components.ExpandableContent
import components.FooterField
import components.HeaderField
import components.InfoText
import components.LabelField
import components.ObjectField
import components.ScreenHeader
import components.SectionCard
import components.TextInputField
import screen.ScreenModifier
import theme.inputTextStyle
import transformation.PhoneNumberTransformation
import vehicletype.GreenTaxiSection
import vehicletype.VehicleTypeSection
import vehicletype.YellowTaxiSection

class DriverInfoScreen : BaseScreen() {

    @Composable
    override fun Content(
        state: ScreenState,
        modifier: ScreenModifier,
    ) {
        // The cast throws ClassCastException if a screen state of another type is passed in.
        val driverInfoState = state as DriverInfoState
        // Top-level pieces compose in this order, which sets their vertical order on screen.
        Header(driverInfoState, modifier)
        ObjectFieldCard(driverInfoState, modifier)
        CheckBox(driverInfoState, modifier)
        CtaButton(driverInfoState)
        SectionHeader(driverInfoState)
        Footer(driverInfoState)
        DriverInfoGroup(driverInfoState)
        DriverInfoContent(driverInfoState)
    }

    @Composable
    fun Header(
        state: DriverInfoState,
        modifier: ScreenModifier,
    ) = ScreenHeader(
        leadingIcon = state.headerIcon,
        header = state.headerTitle,
        subHeader = state.headerSubtitle,
    )

    @Composable
    fun MainScrollContent(
        state: DriverInfoState,
    ) = CoreContentContainer(
        horizontalPadding = 16.dp,
        coreContent = state.coreContent,
        content = {
            FieldLabel(state)
            BannerMessage(banner = state.bannerState.value)
            ExpandableContent(
                expanded = state.coreContent.isVisible,
                showDivider = true,
            ) {
                PhoneField(state)
                Title(state)
                Dropdown(state)
                Description(state)
            }
        }
    )

    @Composable
    fun DriverInfoContent(
        state: DriverInfoState,
    ) = InfoText(
        horizontalPadding = 16.dp,
        text = state.infoText,
    )

    @Composable
    fun DriverInfoGroup(
        state: DriverInfoState,
    ) {
        // 1 shows the section, 2 the core content, 0 nothing
        val viewMode by remember {
            // derivedStateOf recomposes this group only when the computed mode changes, not on
            // every change to the fields it reads.
            derivedStateOf {
                when {
                    // sectionField takes precedence: when it is visible the section shows even if
                    // coreContent is active.
                    state.sectionField.isVisible -> 1
                    state.coreContent.isActive -> 2
                    else -> 0
                }
            }
        }
        // AnimatedContent keys its transition on viewMode, so a change between 0, 1 and 2 animates
        // the swap; mode 0 renders nothing inside the animated slot.
        AnimatedContent(viewMode, label = "DriverInfoGroup animation") {
            when (it) {
                1 -> DriverInfoSection(state)
                2 -> MainScrollContent(state)
            }
        }
    }

    @Composable
    fun SectionHeader(
        state: DriverInfoState,
    ) = HeaderField(
        horizontalPadding = 16.dp,
        header = state.vehicleTypeField,
    )

    @Composable
    fun DriverInfoSection(
        state: DriverInfoState,
    ) = SectionCard(
        horizontalPadding = 16.dp,
        header = state.sectionField,
    ) {
        // The background colour comes from the theme so the section follows the active colour
        // palette.
        Column(modifier = Modifier.background(MaterialTheme.colors.g())) {
            Divider(thickness = 4.dp)
            Note(state)
            FieldHelper(state)
            Divider(thickness = 4.dp)
            FieldSubtitle(state)
            ErrorMessage(state)
            FieldHint(state)
        }
    }

    @Composable
    fun ObjectFieldCard(
        state: DriverInfoState,
        modifier: ScreenModifier,
    ) = ObjectField(
        horizontalPadding = 16.dp,
        modifier = modifier,
        header = state.objectField,
    )

    @Composable
    fun PhoneField(
        state: DriverInfoState,
    ) {
        Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.phoneField,
            textStyle = MaterialTheme.typography.inputTextStyle(),
        )
    }

    @Composable
    fun Title(
        state: DriverInfoState,
    ) {
        Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.titleField,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
    }

    @Composable
    fun Dropdown(
        state: DriverInfoState,
    ) {
        // Captured once per composition so the Done action can clear focus, which also hides the
        // keyboard.
        val coordinatorImpl = LocalFocusManager.current
        Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.dropdownField,
            visualTransformation = PhoneNumberTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { coordinatorImpl.clearFocus(true) }),
        )
    }

    @Composable
    fun Description(
        state: DriverInfoState,
    ) {
        Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.descriptionField,
            textStyle = MaterialTheme.typography.inputTextStyle(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
    }

    @Composable
    fun FieldSubtitle(
        state: DriverInfoState,
    ) = TextInputField(
        textContent = state.subtitleField,
        textStyle = MaterialTheme.typography.inputTextStyle(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )

    @Composable
    fun FieldHelper(
        state: DriverInfoState,
    ) = TextInputField(
        textContent = state.helperField,
        textStyle = MaterialTheme.typography.inputTextStyle(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )

    @Composable
    fun FieldHint(
        state: DriverInfoState,
    ) {
        Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.hintField,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
    }

    @Composable
    fun ErrorMessage(
        state: DriverInfoState,
    ) {
        // The divider appears only when the error field is visible, so no blank separator is left
        // when there is no error.
        if (state.errorField.isVisible) Divider(thickness = 4.dp)
        TextInputField(
            textContent = state.errorField,
            textStyle = MaterialTheme.typography.inputTextStyle(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )
    }

    @Composable
    fun FieldLabel(
        state: DriverInfoState,
    ) = LabelField(
        spacing = 8.dp,
        horizontalPadding = 16.dp,
        header = state.hintField,
    )

    @Composable
    fun CheckBox(
        state: DriverInfoState,
        modifier: ScreenModifier,
    ) = CheckBoxField(
        horizontalPadding = 16.dp,
        modifier = modifier,
        customLabel = state.checkBoxField,
    )

    @Composable
    fun Note(
        state: DriverInfoState,
    ) = TextInputField(
        textContent = state.noteField,
        textStyle = MaterialTheme.typography.inputTextStyle(),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    )

    @Composable
    fun CtaButton(
        state: DriverInfoState,
    ) = ActionField(
        horizontalPadding = 16.dp,
        header = state.ctaField,
        secondaryAction = state.secondaryAction,
    )

    @Composable
    fun Footer(
        state: DriverInfoState,
    ) = FooterField(
        horizontalPadding = 16.dp,
        textContent = state.footerField,
    )

    @Composable
    override fun showPreview() {
        // The preview resolves DriverInfoState through Hilt, so a preview needs the Hilt graph
        // available.
        showScreen(hiltViewModel<DriverInfoState>())
    }

    @Composable
    override fun showEmptyState(
        state: ScreenState,
        modifier: ScreenModifier,
    ) {
        val driverInfoState = state as DriverInfoState
        val vehicleType =
            remember {
                when (driverInfoState.vehicleTypeField.selected) {
                    driverInfoState.taxiDriverRequest.vehicleTypeYellowTaxi -> 0
                    driverInfoState.taxiDriverRequest.vehicleTypeGreenTaxi -> 1
                    else -> 2
                }
            }
        // rememberSaveable keeps the user's selection across configuration changes, seeded from
        // the initial vehicle type (0 yellow, 1 green, 2 other).
        val selection = rememberSaveable { mutableStateOf(vehicleType) }
        // Mode 2 shows no type-specific section; VehicleTypeSection below is always shown and
        // shares the same selection state.
        when (vehicleType) {
            0 -> YellowTaxiSection(selection)
            1 -> GreenTaxiSection(selection)
        }
        VehicleTypeSection(selection)
    }
}
