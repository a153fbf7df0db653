package integration

import android.content.Context
import android.content.Intent
import app.faq.FaqScreen
import app.melneza.MelneZaScreen
import app.privacy.DataPolicyScreen
import app.profile.UserProfileScreen
import app.terms.TermsScreen
import holidays.ui.HolidaysScreen
import menu.MenuScreen
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.menu.MenuActivity

/**
 * The node factory an activity hands its NodeHost; [kind] 1 is the menu activity's: the menu screen
 * its intent names (by the menu link's title, [SCREEN]).
 */
class IntegrationLambda(private val target: Any, private val kind: Int) : (BuildContext) -> Node {

    override fun invoke(buildContext: BuildContext): Node {
        // Only kind 1 is built; any other kind throws before target is cast to MenuActivity.
        require(kind == 1) { "No node factory of kind $kind" }
        // The extra holds a string resource id. When it is missing it reads as 0, which matches no
        // case and throws.
        return when (val screen = (target as MenuActivity).intent.getIntExtra(SCREEN, 0)) {
            R.string.menu_profile_title -> UserProfileScreen(buildContext)
            R.string.faq_title -> FaqScreen(buildContext)
            R.string.holidays_navtitle -> HolidaysScreen()
            R.string.tab_melneza -> MelneZaScreen()
            R.string.connect_with_us -> MenuScreen()
            // Read-only once accepted: the policy with a close button, the terms with their text.
            R.string.menu_privacy_title -> DataPolicyScreen(buildContext)
            R.string.terms_title -> TermsScreen(buildContext)
            else -> throw IllegalArgumentException("No menu screen for $screen")
        }
    }

    companion object {
        const val SCREEN = "SCREEN"

        /** Opens the menu screen of the link titled [title]. */
        fun openMenuScreen(context: Context, title: Int) =
            context.startActivity(Intent(context, MenuActivity::class.java).putExtra(SCREEN, title))
    }
}
