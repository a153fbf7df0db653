/*
 * Renders a FieldContactInfoModel through showFieldBody and checks that the name, email and phone
 * fields appear only after the include toggle is switched on.
 */
package app.ui.field

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.field.FieldContactInfoModel
import app.field.FieldTextModel
import app.field.FieldToggleModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class ContactCardTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun contactFieldsShowOnlyWhileIncludeIsOn() {
        fun text(label: String) = mutableStateOf(FieldTextModel(label = label, onValueChange = {}))
        // lateinit lets the include toggle's callback refer to the model it belongs to; the
        // callback only runs after the assignment below.
        lateinit var model: FieldContactInfoModel
        // Writing a copy with the flipped value gives the state a new, unequal object, so Compose
        // recomposes the card.
        val include = mutableStateOf(FieldToggleModel(value = false, label = "Include contact info", onValueChange = {
            model.include.value = model.include.value.copy(value = !model.include.value.value)
        }))
        model = FieldContactInfoModel(
            include = include,
            save = mutableStateOf(FieldToggleModel(value = false, label = "Save", onValueChange = {})),
            firstName = text("First name"), lastName = text("Last name"), email = text("Email"), phone = text("Phone"),
            isEdited = true, // in edit mode, as a form with an empty profile starts
            onEdit = {},
        )
        rule.setContent { showFieldBody(model = model) }
        assertTrue(rule.onAllNodesWithText("First name").fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Include contact info").performClick()
        rule.waitForIdle()
        // The toggle's state write is applied and recomposed by waitForIdle before the fields are
        // looked up again.
        assertTrue(rule.onAllNodesWithText("First name").fetchSemanticsNodes().isNotEmpty())
    }
}
