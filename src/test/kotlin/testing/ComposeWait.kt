package testing

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Advances the clock by hand (set `mainClock.autoAdvance = false` first: the app's spinners would keep
 * an advancing clock busy) until [text] shows, then lets the transitions settle.
 */
fun ComposeTestRule.show(text: String) {
    val deadline = System.currentTimeMillis() + 10_000
    while (onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
        // Throws once 10 s have passed, unlike idleUntil, which just returns.
        check(System.currentTimeMillis() < deadline) { "not shown: $text" }
        // Each pass adds 100 ms of Compose time, and the real sleep gives background threads time
        // to post their results.
        mainClock.advanceTimeBy(100)
        Thread.sleep(10)
    }
    // One more second of frame time lets enter transitions finish before the caller looks at the
    // screen.
    mainClock.advanceTimeBy(1000)
}

/** Runs the main looper (its delays too) and Compose until [done], for at most 20 seconds. */
fun ComposeTestRule.idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        // idleFor also runs tasks posted up to 100 ms ahead, which idle() alone would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
        Thread.sleep(20)
    }
}
