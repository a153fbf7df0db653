package app.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.surfaceColor
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui2.MenuCard
import components.MenuDivider

// The form and link pieces the profile and connect-with-us screens name, each over the one this
// package, components or the menu holds.

/** A full-width card of text fields, its corners rounded by [cornerPercent] percent. */
@Composable
fun FormCard(cornerPercent: Int, elevation: Dp, content: @Composable ColumnScope.() -> Unit) {
    // cornerPercent is a percentage of the card's shorter side, so it must lie in 0..100.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerPercent),
        backgroundColor = MaterialTheme.colors.surfaceColor,
        elevation = elevation,
    ) {
        // Children stack in the order given with no spacing between them; FormDivider is what
        // separates fields.
        Column(content = content)
    }
}

/** The line between two fields of a [FormCard]. */
@Composable
fun FormDivider(startIndent: Dp = 0.dp, endIndent: Dp = 0.dp) = MenuDivider(startIndent = startIndent, endIndent = endIndent)

/** [AlertDialog] under the names the profile screen passes: [state] is its shown flag. */
@Composable
fun ConfirmDialog(
    state: MutableState<Boolean>,
    title: String,
    message: String,
    dismissText: String,
    confirmText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    contentPadding: PaddingValues,
) = AlertDialog(state, null, title, message, dismissText, confirmText, onDismiss, onConfirm, contentPadding = contentPadding)

/** [TextField] with its error message as [errorText] and [maxLines] characters at most, as the profile screen calls it. */
@Composable
fun TextField(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    isError: Boolean,
    errorText: String,
    maxLines: Int,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    contentPadding: PaddingValues,
) = TextField(
    value = value, label = label, onValueChange = onValueChange, modifier = modifier, backgroundColor = backgroundColor,
    isError = isError, errorMessage = errorText, maxLength = maxLines, visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, contentPadding = contentPadding,
)

/** The card of contact links: the menu's card. */
@Composable
fun LinkCardContainer(borderWidth: Dp, content: @Composable ColumnScope.() -> Unit) = MenuCard(borderWidth = borderWidth, content = content)

/** [iconLabel] with its text as [label]. */
@Composable
fun iconLabel(label: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) =
    iconLabel(text = label, icon = icon, onClick = onClick, modifier = modifier)
