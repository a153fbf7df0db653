/*
 * Renders an option FieldCard inside a hand-built bottom sheet screen state. Tapping the hint
 * lists the options, and picking one reports it once, stores it as the value and closes the list.
 * The model is a mutable object shared by its own callbacks and a state holder. Each callback
 * changes the model and then writes it back to the state so the card recomposes.
 */
package app.ui.field

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.field.FieldOptionModel
import app.textfield.BottomSheetScreenState
import app.textfield.ScreenBottomSheetType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class OptionFieldTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun opensItsChoicesAndTakesOne() {
        val chosen = mutableListOf<String>()
        lateinit var model: FieldOptionModel
        // Held the way the form view models hold it: changed in place, then published again.
        val state = mutableStateOf<FieldOptionModel?>(null, neverEqualPolicy())
        model = FieldOptionModel(
            hint = "Location type", label = "Location", options = listOf("Apartment", "Basement"),
            onToggle = { model.isExpended = !model.isExpended; state.value = model },
            onValueChange = { chosen += it; model.value = it; model.isExpended = false; state.value = model },
        )
        state.value = model
        rule.setContent {
            // The screen state is built by hand with a hidden bottom sheet,
            // ScreenBottomSheetType.NONE and remembered holders; the suppression covers a
            // deprecation warning at this construction.
            @Suppress("DEPRECATION")
            val screenState = BottomSheetScreenState(
                rememberScaffoldState(), rememberScrollState(),
                rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
                remember { mutableStateOf(0) }, remember { mutableStateOf(null) },
                ScreenBottomSheetType.NONE, 0f, 0f, 0f, remember { mutableStateOf(null) },
            )
            FieldCard(screenState = screenState, field = state.value!!)
        }
        rule.onNodeWithText("Basement").assertDoesNotExist()

        rule.onNodeWithText("Location type").performClick()
        rule.onNodeWithText("Basement").performClick()
        rule.waitForIdle()

        // chosen holds "Basement" exactly once. The label and the value show while "Apartment" is
        // gone, so the list has closed and the pick took the hint's place.
        assertEquals(listOf("Basement"), chosen)
        rule.onNodeWithText("Location").assertExists()
        rule.onNodeWithText("Basement").assertExists()
        rule.onNodeWithText("Apartment").assertDoesNotExist()
    }
}
