package testing

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers the host activity of a Compose test (the ui-test manifest is not merged) before it starts. */
class RegisterActivity(private val activity: Class<out ComponentActivity>) : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // addActivityIfNotPresent leaves an activity that is already registered as it is, so
            // the rule can run before every test.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, activity))
            // The activity is registered first, because the wrapped compose rule launches it
            // inside base.
            base.evaluate()
        }
    }
}

/** A Compose rule on a plain ComponentActivity; use as `@get:Rule val chain = composeChain(); val rule get() = chain.compose`. */
class ComposeChain(val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity>) :
    TestRule by RuleChain.outerRule(RegisterActivity(ComponentActivity::class.java)).around(compose)

/**
 * RegisterActivity is the outer rule, so ComponentActivity is registered before the compose rule
 * launches it.
 */
fun composeChain() = ComposeChain(createAndroidComposeRule<ComponentActivity>())
