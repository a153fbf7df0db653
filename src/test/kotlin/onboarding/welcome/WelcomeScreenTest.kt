package onboarding.welcome

import com.bumble.appyx.core.integration.NodeHost
import com.bumble.appyx.core.integrationpoint.ActivityIntegrationPoint
import androidx.compose.ui.test.onNodeWithText
import gov.dorlelor.doitt.ThreeOneOne.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun welcomeScreenShowsItsTitle() {
        val point = ActivityIntegrationPoint(rule.activity, null)
        rule.setContent {
            NodeHost(point) { WelcomeScreen(it) }
        }
        rule.onNodeWithText(rule.activity.getString(R.string.welcome_title)).assertExists()
    }
}
