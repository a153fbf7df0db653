/*
 * Drives TextField directly, with its value held in a class-level snapshot state, to check typing,
 * the max-length rule and the required-field error. The field helper composes the field once per
 * test. isError is computed from value inside setContent, so it is worked out again on each
 * recomposition after typing.
 */
package app.ui.field

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.textfield.TextField
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class TextFieldTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    /**
     * JUnit makes a new instance of the class for each test, so value starts empty in every test.
     */
    private var value by mutableStateOf("")

    private fun field(required: Boolean, maxLength: Int = 20) = rule.setContent {
        TextField(
            value = value, label = "Name", onValueChange = { value = it }, modifier = Modifier,
            backgroundColor = Color.White, isError = required && value.isEmpty(),
            errorMessage = "Name is required", maxLength = maxLength,
            visualTransformation = VisualTransformation.None, keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions.Default, contentPadding = PaddingValues(8.dp),
        )
    }

    @Test
    fun takesTypedText() {
        field(required = false)
        rule.onNode(hasSetTextAction()).performTextInput("Ann")
        rule.waitForIdle()
        assertEquals("Ann", value)
    }

    @Test
    fun editPastMaxLengthIsDroppedWhole() {
        field(required = false, maxLength = 4)
        rule.onNode(hasSetTextAction()).performTextInput("abc")
        // With maxLength 4, "abc" fits, but this input would make "abcde", five characters. The
        // field drops that whole edit rather than keeping "abcd", so value stays "abc".
        rule.onNode(hasSetTextAction()).performTextInput("de")
        rule.waitForIdle()
        assertEquals("abc", value)
    }

    @Test
    fun requiredFieldShowsItsErrorWhileEmpty() {
        // isError is required && value.isEmpty(), so the message shows at first and goes away
        // after one character is typed.
        field(required = true)
        rule.onNodeWithText("Name is required").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("A")
        rule.waitForIdle()
        rule.onNodeWithText("Name is required").assertDoesNotExist()
    }
}
