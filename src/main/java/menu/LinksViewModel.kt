/*
 * Defines the two fixed lists of contact and social links shown on the menu screen and handles a
 * tap on any of them. Both lists are built once in the initializer from icons, label strings and
 * accessibility strings. When a link is tapped, invokeLink opens the address tied to that link and
 * then logs an analytics event named after the tapped label.
 */
package menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.Analytics
import app.icons.IconResolver
import app.icons.openUrl
import app.icons2.MessageIcon
import app.icons2.MonitorIcon
import app.icons2.Phone
import app.icons4.FacebookIcon
import app.icons4.InstagramIcon
import app.icons4.MediumXIcon
import app.ui2.ImageVectorLink
import viewmodel.BaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

class LinksViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseViewModel(application, savedStateHandle) {
    /**
     * Holds three entries in a fixed order: phone, text and web chat, each with an icon tinted
     * from the Nyc311 color.
     */
    val contactLinks: List<ImageVectorLink>
    /**
     * Holds three entries in order: X, Facebook and Instagram, using the icons' own colors.
     */
    val socialLinks: List<ImageVectorLink>
    init {
        // The contact icons share this one color so the three entries look alike.
        val baseColor = Nyc311
        contactLinks = listOf(
            ImageVectorLink(baseColor.Phone, R.string.phone_311,           R.string.phone_access_label),
            ImageVectorLink(MessageIcon.getMessageIcon(baseColor), R.string.text_311,    R.string.sms_access_label),
            ImageVectorLink(MonitorIcon.getMonitorIcon(baseColor), R.string.webchat_311, R.string.webchat_access_label))

        socialLinks = listOf(
            ImageVectorLink(MediumXIcon.icon,  R.string.twitter,  R.string.twitter_access_label),
            ImageVectorLink(FacebookIcon.getFacebookIcon(),    R.string.facebook,     R.string.facebook_access_label),
            ImageVectorLink(InstagramIcon.getInstagramIcon(),   R.string.instagram,    R.string.instagram_access_label))
    }

    /**
     * Does nothing when the link's tint is null, so a link only opens and is logged if tint is
     * set.
     */
    fun invokeLink(context: Context, link: ImageVectorLink) {
        link.tint?.let {
            // Passes the tint value to IconResolver.getAppString to get the address, then hands it
            // to openUrl with the context.
            openUrl(0, context, IconResolver.getAppString(it))

            // Logs after the open call, using the label resource to choose a readable name; any
            // label not listed here is logged as "???".
            Analytics.tagLocalyticsEvent(AppConstants.APP_NAME + " Tapped", "Link", when (link.resourceId) {
                R.string.phone_311 ->		"Call 311"
                R.string.text_311  ->		"Text 311"
                R.string.whatsapp_311 ->		"Text 311 on WhatsApp"
                R.string.webchat_311 ->		"Visit NYC311 Online"

                R.string.twitter ->		"Twitter"
                R.string.facebook ->		"Facebook"
                R.string.instagram ->		"Instagram"
                else -> "???"
            })
        }
    } // invokeLink
}
