package testing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult

/** Types [text] into the form's text field whose label shows [label], scrolled into view first. */
fun ComposeTestRule.type(label: String, text: String) = onNode(hasSetTextAction() and hasAnyDescendant(hasText(label)), useUnmergedTree = true)
    .performScrollTo().performTextInput(text)

/** The colour this node's text is laid out in (its one text layout). */
fun SemanticsNodeInteraction.textColour(): Color {
    val layouts = mutableListOf<TextLayoutResult>()
    // The action adds the node's text layouts to the list. A node without this action makes the
    // lookup throw.
    fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    // single throws unless there is exactly one layout, so a node with several texts fails rather
    // than reporting one colour.
    return layouts.single().layoutInput.style.color
}
