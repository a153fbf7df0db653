/*
 * Composable functions that build a contact form from the state held in a FieldContactInfoModel.
 * The header row joins the first and last name values and calls the model's onEdit when its button
 * is tapped. The section column stacks the first name, last name, e-mail and phone inputs, then
 * the save toggle. Each input reads one model property and passes it to the shared
 * renderFieldWithOptions with its own keyboard setup. The card binds its toggle to include and
 * animates its content whenever isEdited changes. The inputs' Next actions move focus down the
 * column, so the order of calls in showFieldSection also sets the focus order.
 */
package app.ui.field

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.field.FieldContactInfoModel
import app.format.PhoneVisualTransformation
import app.icons4.MediumUserProfileIcon
import app.icons5.UserProfile16Icon
import app.theme.captionStyle
import app.theme.cardTitleStyle
import app.theme.cornerShape
import app.theme.iconActiveColor
import app.theme.mediumCornerSize
import app.theme.shapes
import app.theme.summaryBackgroundColor
import app.theme.surfaceColor

/**
 * Header row with the profile icon, the full name and an action button, followed by a thin shadowed line.
 */
@Composable
fun showFieldSummary(model: FieldContactInfoModel) {
    val colors = MaterialTheme.colorScheme

    // The two padding calls add up: 15dp start and 8dp end, plus 20dp top and bottom. The name
    // Text uses weight(1f), so the icon and button keep their sizes. With both names empty, the
    // Text shows a single space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.summaryBackgroundColor)
            .padding(start = 15.dp, end = 8.dp)
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Profile icon
        Icon(MediumUserProfileIcon.icon, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.iconActiveColor)

        // Name summary
        Text(
            text = model.firstName.value.value + " " + model.lastName.value.value,
            modifier = Modifier.weight(1f).padding(horizontal = 15.dp),
            style = MaterialTheme.typography.captionStyle()
        )
        // The lambda runs onEdit only when the button is clicked, not during composition.
        IconButton(onClick = { model.onEdit() }) {
            Icon(Icons.Filled.Edit, contentDescription = null)
        }
    }
    // The spacer is a sibling of the Row, not a child, so the 1dp shadowed line is placed by
    // whatever layout calls showFieldSummary.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .shadow(1.dp)
    )
}

/**
 * Column holding all contact input fields and the option toggle.
 */
@Composable
fun showFieldSection(model: FieldContactInfoModel) {
    // The chained paddings give 15dp on both sides and 8dp at the bottom only.
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(bottom = 8.dp)
    ) {
        // Moving down with each Next follows this call order: first name, then last name, e-mail
        // and phone. Reordering these calls reorders that focus chain.
        showSecondField(model)
        showThirdField(model)
        showFirstField(model)
        showToggleField(model)
        // The save toggle is last and has no keyboard action, so the keyboard chain ends at the
        // phone input's Done.
        showFieldDivider(model)
    }
}

/**
 * First name input; Next moves the focus down.
 */
@Composable
fun showSecondField(model: FieldContactInfoModel) {
    // The focus manager is read during composition and captured by the onNext lambda below.
    val focusManager = LocalFocusManager.current
    // The current firstName value is read once per composition and handed to the renderer as is.
    val field = model.firstName.value

    // This is the only input with no shape argument, so it takes whatever default
    // renderFieldWithOptions uses. The other inputs pass cornerShape(10.dp).
    renderFieldWithOptions(
        borderColor = MaterialTheme.colorScheme.surfaceColor,
        borderWidth = 0.5.dp,
        elevation = 0.dp,
        field = field,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    )
}

/**
 * Last name input; Next moves the focus down.
 */
@Composable
fun showThirdField(model: FieldContactInfoModel) {
    val focusManager = LocalFocusManager.current
    val field = model.lastName.value

    renderFieldWithOptions(
        borderColor = MaterialTheme.colorScheme.surfaceColor,
        borderWidth = 0.5.dp,
        shape = cornerShape(10.dp),
        elevation = 0.dp,
        field = field,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    )
}

/**
 * E-mail input; Next moves the focus down.
 */
@Composable
fun showFirstField(model: FieldContactInfoModel) {
    val focusManager = LocalFocusManager.current
    // The Email keyboard type below only changes the keyboard offered; nothing here checks the
    // text.
    val field = model.email.value

    renderFieldWithOptions(
        borderColor = MaterialTheme.colorScheme.surfaceColor,
        borderWidth = 0.5.dp,
        shape = cornerShape(10.dp),
        elevation = 0.dp,
        field = field,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
    )
}

/**
 * Phone input with phone formatting; Done clears the focus.
 */
@Composable
fun showToggleField(model: FieldContactInfoModel) {
    val focusManager = LocalFocusManager.current
    val field = model.phone.value

    // A visual transformation changes only how the phone text is displayed, not the value held in
    // the field. Done with clearFocus(true) forces focus off the input, which ends the keyboard
    // chain.
    renderFieldWithOptions(
        borderColor = MaterialTheme.colorScheme.surfaceColor,
        borderWidth = 0.5.dp,
        shape = cornerShape(10.dp),
        elevation = 0.dp,
        field = field,
        visualTransformation = PhoneVisualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) })
    )
}

/**
 * Spacer followed by the option toggle row.
 */
@Composable
fun showFieldDivider(model: FieldContactInfoModel) {
    // The spacer is 8dp in both width and height, but inside the section Column only its height
    // adds space.
    Spacer(modifier = Modifier.size(8.dp))
    val toggle = model.save.value

    // The checked and unchecked icons are the same, so any visible difference between the two
    // states must come from fieldCheckBox. Alignment.End places the row at the trailing edge.
    fieldCheckBox(
        modifier = Modifier.fillMaxWidth(),
        checkedIcon = UserProfile16Icon.icon,
        uncheckedIcon = UserProfile16Icon.icon,
        alignment = Alignment.End,
        field = toggle
    )
}

/**
 * Card with the address toggle; its content animates the field section in and out.
 */
@Composable
fun showFieldBody(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = shapes.mediumCornerSize,
    enabled: Boolean = true,
    elevation: Dp = 0.dp,
    contentPadding: Dp = 0.dp,
    spacing: Dp = CardContentSpacing,
    titleStyle: TextStyle = MaterialTheme.typography.cardTitleStyle(),
    model: FieldContactInfoModel,
) {
    // The single contentPadding value becomes a PaddingValues with the same inset on all four
    // sides. enabled is passed as clickable, spacing as verticalInset, and the toggle is bound to
    // model.include.
    fieldToggle(
        modifier = modifier,
        color = containerColor,
        shape = shape,
        clickable = enabled,
        elevation = elevation,
        contentPadding = PaddingValues(contentPadding),
        verticalInset = spacing,
        textStyle = titleStyle,
        field = model.include.value
    ) {
        // When isEdited changes, the old content fades out while the new one fades in at the same
        // time. ContentSwitch(model) is called with this AnimatedContent scope and the target
        // state.
        AnimatedContent(
            targetState = model.isEdited,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Address Transition"
        ) { showAddress ->
            // Off shows the summary row (the profile's name and an edit button), on the section.
            ContentSwitch(model)(this, showAddress)
        }
    }
}

/** Space showFieldBody leaves above and below its card unless a screen asks for more. */
val CardContentSpacing: Dp = 0.dp
