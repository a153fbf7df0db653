/*
 * Renders a counted text field through renderFieldWithOptions and types into it. It checks that
 * the typed text reaches the backing state and that the counter then shows length over maximum.
 */
package app.ui.field

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.field.FieldTextModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class FormTextFieldTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun formFieldTakesTypedTextAndCountsItWhileEditing() {
        var text by mutableStateOf("")
        rule.setContent {
            renderFieldWithOptions(
                field = FieldTextModel(value = text, label = "Details", doCounter = true, maxLength = 50, onValueChange = { text = it })
            )
        }
        // No "5/50" before typing; after "Hello" it appears, five characters out of a maximum of
        // 50.
        rule.onNodeWithText("5/50").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextInput("Hello")
        rule.waitForIdle()
        assertEquals("Hello", text)
        rule.onNodeWithText("5/50").assertExists()
    }
}
