/*
 * Renders content inside ColoredSurface and reads back the colours, text styles and tokens it puts
 * in force, checks that icons from several icon packages draw, and checks scaledDp under a forced
 * font scale. Values are captured into local vars from inside composition, so they hold what the
 * last composition saw. accentColor and activeColor are read after setContent and hold what the
 * surfaces last set.
 */
package app.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.mta.LineCIcon
import app.icons2.apple
import app.icons3.TermsOfUseIcon
import app.icons4.CheckmarkIcon
import app.icons5.CameraIcon
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.nyc311.Sr311
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.composeChain

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule
    val chain = composeChain()
    private val rule get() = chain.compose

    @Test
    fun darkThemeReachesTextAndIcons() {
        // These start values differ from every expected value, so an assertion passes only if
        // composition actually wrote the variable.
        var primary = Color.Unspecified
        var body = TextStyle.Default
        var bodyMedium = TextStyle.Default
        rule.setContent {
            ColoredSurface(highlighted = true) {
                primary = MaterialTheme.colors.primary
                body = LocalTextStyle.current
                bodyMedium = MaterialTheme.typography.bodyMediumStyle()
                Column {
                    Text("themed", style = bodyMedium)
                    Image(Nyc311.apple, "icons2")
                    Image(Nyc311.Sr311, "ui.icons")
                    Image(LineCIcon.getCachedIcon(), "mta")
                    Image(TermsOfUseIcon.getIcon(), "icons3")
                    Image(CheckmarkIcon.getCheckmarkIcon(), "icons4")
                    Image(CameraIcon.getIcon(), "icons5")
                }
            }
        }
        rule.onNodeWithText("themed").assertIsDisplayed()
        for (name in listOf("icons2", "ui.icons", "mta", "icons3", "icons4", "icons5")) {
            rule.onNodeWithContentDescription(name).assertIsDisplayed()
        }
        // the dark palette and the dark tokens are in force for the content
        assertEquals(MaterialColors.paletteColor88, primary)
        // Read outside composition after a highlighted surface, so it reflects the dark setting
        // the surface left in place.
        assertEquals(MaterialColors.paletteColor46, accentColor)
        assertEquals(MaterialColors.paletteColor14, bodyMedium.color) // the dark palette's text on its surface
        // MaterialTheme hands body1, the base of the type scale, to every Text
        assertEquals(16.sp, body.fontSize)
        assertEquals(FontWeight.Medium, body.fontWeight)
    }

    @Test
    fun scaledDpFollowsTheFontScaleUpToItsCap() {
        var capped = 0.dp
        var grown = 0.dp
        rule.setContent {
            CompositionLocalProvider(LocalDensity provides Density(1f, fontScale = 2f)) {
                // scaledDp scales 20 by the font scale but no further than the cap. At fontScale 2
                // a cap of 1.3 gives 20 × 1.3 = 26dp, while a cap of 3 lets the full 2 through,
                // giving 20 × 2 = 40dp.
                capped = scaledDp(20, 1.3f)
                grown = scaledDp(20, 3f)
            }
        }
        // waitForIdle makes sure composition has run and written the captured values before they
        // are compared.
        rule.waitForIdle()
        assertEquals(26.dp, capped)
        assertEquals(40.dp, grown)
    }

    @Test
    fun lightThemeSetsTheTokensBack() {
        var content = Color.Unspecified
        rule.setContent {
            // A highlighted surface composes first and a plain one second. Because the tokens keep
            // the last surface's setting, the light values must be in force afterwards, and the
            // plain surface's content colour is paletteColor3.
            ColoredSurface(highlighted = true) {}
            ColoredSurface(highlighted = false) {
                content = MaterialTheme.colors.onBackground
            }
        }
        rule.waitForIdle()
        assertEquals(MaterialColors.paletteColor45, accentColor)
        assertEquals(MaterialColors.paletteColor119, activeColor)
        assertEquals(MaterialColors.paletteColor3, content)
    }
}
