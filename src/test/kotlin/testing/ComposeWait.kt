package testing

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText

/**
 * Advances the clock by hand (set `mainClock.autoAdvance = false` first: the app's spinners would keep
 * an advancing clock busy) until [text] shows, then lets the transitions settle.
 */
fun ComposeTestRule.show(text: String) {
    val deadline = System.currentTimeMillis() + 10_000
    while (onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < deadline) { "not shown: $text" }
        mainClock.advanceTimeBy(100)
        Thread.sleep(10)
    }
    mainClock.advanceTimeBy(1000)
}
