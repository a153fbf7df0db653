/*
 * Wraps a label in a FieldCard and swaps its error text through a snapshot state, first
 * whitespace-only text and then a real message, checking when the error is drawn.
 */
package app.ui.field

import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class FieldCardTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun showsItsErrorOnlyWhileItHasOne() {
        var error by mutableStateOf<String?>("   ")
        rule.setContent {
            FieldCard(text = error, isEnabled = true, visible = true) { Text("Street") }
        }
        rule.onNodeWithText("Street").assertIsDisplayed()
        // Blank text is no error.
        rule.onNodeWithText("   ").assertDoesNotExist()

        // Writing the state recomposes the setContent block, and waitForIdle lets that finish
        // before the message is looked up.
        error = "Street is required"
        rule.waitForIdle()
        rule.onNodeWithText("Street is required").assertIsDisplayed()
    }
}
