package app.melneza

import analytics.Analytics
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.IconResolver
import app.theme.borderColor
import app.ui2.AppCard
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus

// The names the links screen (MelneZaScreen) and its handlers use, each over what the app holds.

typealias ScaffoldScreen = app.ui2.ScaffoldScreen
typealias ScreenContract = app.screens.ScreenContract

object AppIcons {
    /** The links' header icon, the one their menu entry shows. */
    val bridgeIcon: ImageVector
        get() = IconResolver.resolveIcon("Large.Bridge")
}

/** Analytics names of the links screen. */
object CityLinkTags {
    const val screenName = "City Links"

    object Link {
        /**
         * Built from screenName at compile time, so the event reads "City Links: Link" and follows
         * any rename of the screen.
         */
        const val eventName = "$screenName: Link"
    }
}

internal object IntentLauncher {
    /**
     * Forwards to app.icons.openUrl with the same arguments.
     */
    fun openUrl(flags: Int, context: Context, url: String) = app.icons.openUrl(flags, context, url)
}

internal object AnalyticsTracker {
    /**
     * Each event carries exactly one key and value.
     */
    fun tagEvent(event: String, key: String, value: String) = Analytics.tagLocalyticsEvent(event, key, value)
}

/** Card looks: outlined is a hairline border with no shadow. */
object CardStyles {
    class Style(val elevation: Dp, val outlined: Boolean)

    /**
     * The default card has a 1 dp shadow and no border.
     */
    val Default = Style(1.dp, outlined = false)

    /**
     * Outlined cards drop the shadow: elevation is 0 dp.
     */
    fun outlined(style: Style) = Style(0.dp, outlined = true)
}

/** A link's card: [AppCard] with [cornerRadius] dp corners, in [style]. */
@Composable
fun card(cornerRadius: Int, borderWidth: Dp, style: CardStyles.Style, content: @Composable () -> Unit) = AppCard(
    modifier = Modifier.padding(bottom = 8.dp),
    elevation = style.elevation,
    shape = RoundedCornerShape(cornerRadius.dp),
    borderWidth = if (style.outlined) borderWidth else 0.dp,
    borderColor = borderColor,
    content = content,
)

/**
 * The inner call uses the parameter names header and mainIcon, which this extension does not have,
 * so it cannot call itself.
 */
@Composable
internal fun ScaffoldScreen.WithIconScreenScaffold(
    title: String,
    icon: ImageVector,
    content: @Composable ColumnScope.() -> Unit,
) = WithIconScreenScaffold(header = title, mainIcon = icon, content = content)

/** [ContentSwitcher] with a description of its content for accessibility. */
@Composable
internal fun ScaffoldScreen.ContentSwitcher(
    contentDescription: String,
    status: RequestStatus,
    onRefresh: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = Box(Modifier.semantics { this.contentDescription = contentDescription }) {
    // The inner call passes no contentDescription, so it cannot resolve to this function. The
    // semantics on the Box describe the whole switcher.
    ContentSwitcher(status = status, onRefresh = onRefresh, content = content)
}
