/*
 * Builds a pill-shaped search box around TextFieldContent. Focus state is kept in remembered state
 * and updated by the focus modifier. It drives the transformation, hint text, border colour and
 * whether a clear icon shows. Enter calls onSearch and the clear icon calls onClear. The caller
 * owns the text: it receives edits through onValueChange and passes the new value back in.
 */
package app.textfield

import android.view.KeyEvent.KEYCODE_ENTER
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.icons2.searchIcon2
import app.icons5.ClearIcon
import app.theme.Nyc_Blue_Dim
import app.theme.clearIconColor
import app.theme.iconColor
import app.theme.outline
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import ui.scaledSp

@Composable
fun SearchField(
    value: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    height: Float = 18f,
    width: Float = height,
    hint: String = "",
    enabled: Boolean = true,
    loading: Boolean = false,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit = NoOpAction.instance,
    textFieldConfig: KeyboardOptions = KeyboardOptions.Default,
    toggleConfig: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onTextLayout: (TextLayoutResult) -> Unit = NoOpCallback.instance,
) {
    val isEmpty = value.isEmpty()
    // Starts false and changes only through onFocusChanged below. Each change recomposes and
    // re-evaluates the values derived from it.
    var isFocused by remember { mutableStateOf(false) }
    // An empty, unfocused field shows the placeholder untransformed.
    val transformation =
        remember(isEmpty, isFocused) {
            when (isEmpty && !isFocused) {
                true -> VisualTransformation.None
                else -> visualTransformation
            }
        }

    // Picks the text by the transformation actually in use. With the caller's default None,
    // placeholder always shows. With a custom transformation, hint shows once the field is focused
    // or holds text, and placeholder shows while it is empty and unfocused.
    val hintText =
        when (transformation) {
            VisualTransformation.None -> placeholder
            else -> hint
        }

    val borderColor = when {
        // The focus colour needs both focus and enabled, so a focused but disabled field keeps the
        // outline colour.
        isFocused && enabled -> MaterialTheme.colors.Nyc_Blue_Dim
        else -> MaterialTheme.colors.outline
    }
    // The 50 is a percentage of the shorter side, which makes both ends fully round. It is
    // remembered so the same shape object is reused.
    val containerShape = remember { RoundedCornerShape(50) }
    val searchViewBackgroundModifier =
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, shape = containerShape)
    val searchViewBorderModifier =
        searchViewBackgroundModifier
            .border(1.dp, borderColor, containerShape)
            .clip(containerShape)
    val searchFieldModifier =
        searchViewBorderModifier
            .onFocusChanged {
                isFocused = it.isFocused
            }
            .onKeyEvent {
                // Only the key code is checked. Enter is consumed by returning true, and any other
                // key returns false so it is left for other handlers.
                when (it.nativeKeyEvent.keyCode) {
                    KEYCODE_ENTER -> {
                        onSearch()
                        true
                    }

                    else -> false
                }
            }
    val leadingIconComposable = @Composable {
        val iconModifier = @Composable {
            Modifier.padding(horizontal = 8.dp)
        }
        when {
            // A spinner replaces the search icon while loading is true. Both get 8.dp horizontal
            // padding.
            loading -> CircularSweepProgress(
                modifier = iconModifier(),
                size = 24.dp,
                strokeWidth = 3.dp,
            )

            else -> Icon(
                modifier = iconModifier(),
                imageVector = Nyc311.searchIcon2,
                contentDescription = null,
                tint = MaterialTheme.colors.iconColor
            )
        }
    }
    val trailingOrClearIconComposable: (@Composable () -> Unit)? =
        when {
            // The clear icon appears only when the field has text and focus; otherwise the
            // trailing slot receives null. Clipping to a circle before clickable keeps the touch
            // ripple round.
            !isEmpty && isFocused -> (
                @Composable {
                    Icon(
                        modifier =
                        Modifier
                            .padding(horizontal = 8.dp)
                            .clip(CircleShape)
                            .clickable { onClear() },
                        imageVector = ClearIcon.getIcon(),
                        contentDescription = stringResource(R.string.accessibility_search_field_clear_icon),
                        tint = MaterialTheme.colors.clearIconColor
                    )
                })
            else -> null
        }
    // The caller's modifier comes first, then the styled focus-aware chain, 4.dp padding and a
    // 50.dp minimum height. Height and width both default to 18f, since width defaults to height,
    // and both go through scaledSp with 2f.
    TextFieldContent(
        modifier = modifier.then(searchFieldModifier.padding(4.dp).heightIn(min = 50.dp)),
        height = scaledSp(height, 2f),
        width = scaledSp(width, 2f),
        value = value,
        hint = hintText,
        leadingIconComposable = leadingIconComposable,
        trailingOrClearIconComposable = trailingOrClearIconComposable,
        visualTransformation = transformation,
        onValueChange = onValueChange,
        onTextLayout = onTextLayout,
        textFieldConfig = textFieldConfig,
        toggleConfig = toggleConfig
    )
}
