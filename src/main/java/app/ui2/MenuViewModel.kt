package app.ui2

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.icons.IconResolver
import app.profile.UserProfile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import gov.dorlelor.doitt.ThreeOneOne.R
import integration.IntegrationLambda
import kotlinx.coroutines.flow.StateFlow
import menurepo.MenuRepo
import viewmodel.BaseViewModel

/**
 * The menu tab: the reporter's profile (and whether its set-up card is minimized), the profile
 * link and the groups of links, each opening the app's own screen in the menu activity.
 */
class MenuViewModel(
    application: Application,
    val profileRepository: MenuRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {

    /** How the profile link was reached, for the analytics of a tap on it. */
    enum class ProfileMode { Edit, Small, Large }

    /**
     * Both flows come straight from the repository's preferences, so the view model holds no state
     * of its own for them.
     */
    val user: StateFlow<UserProfile> = profileRepository.preferences.userProfileFlow
    val isMinimized: StateFlow<Boolean> = profileRepository.preferences.getContactMinFlow()

    /**
     * None of these links carries a target string; invokeLink opens each by its title id.
     */
    val profileLink = ImageVectorLink(IconResolver.resolveIcon("Large.UserProfile"), R.string.menu_profile_title, null)

    /**
     * The outer list holds the groups and each inner list holds a group's links, in display order.
     */
    val links: List<List<ImageVectorLink>> = listOf(
        listOf(
            ImageVectorLink(IconResolver.resolveIcon("Large.Faq"), R.string.faq_title, null),
            ImageVectorLink(IconResolver.resolveIcon("Ui.Calendar"), R.string.holidays_navtitle, null),
            ImageVectorLink(IconResolver.resolveIcon("Large.Bridge"), R.string.tab_melneza, null),
            ImageVectorLink(IconResolver.resolveIcon("Large.ConnectWithUs"), R.string.connect_with_us, null),
        ),
        listOf(
            ImageVectorLink(IconResolver.resolveIcon("Large.DataPolicy"), R.string.menu_privacy_title, null),
            ImageVectorLink(IconResolver.resolveIcon("Large.TermsOfUse"), R.string.terms_title, null),
        ),
    )

    /**
     * The screen is opened before the analytics call, so a failure in tagging cannot keep the
     * screen from opening.
     */
    fun invokeLink(context: Context, link: ImageVectorLink) {
        // Each of the menu's links opens the app's own screen of its title in the menu activity.
        IntegrationLambda.openMenuScreen(context, link.resourceId)
        val event = "${Analytics.NycMenuItem.INSTANCE} Tapped"
        // Any exception here, from getString or from Localytics, is recorded to Crashlytics with
        // the event name and never reaches the caller.
        try {
            Localytics.tagEvent(event, mapOf("Item" to context.getString(link.resourceId)))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $event", e))
        }
    }
}
