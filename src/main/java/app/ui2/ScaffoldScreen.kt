/*
 * Provides an open screen base whose composable helpers build the app's screen layouts. Some
 * scaffolds wrap caller content with a back icon, a header row or a large header icon. Others are
 * status-driven switchers: a RequestStatus decides whether the caller sees ContentProgress, which
 * offers pull-to-refresh and an error message, or its own content. Both content paths put
 * ScreenDescription above the content. The header and icon scaffolds register the observer from
 * getLifecycleObserver through ObserveLifeCycle, so the observer is tied to the scaffold's time in
 * composition. Subclasses change that behaviour by overriding getLifecycleObserver.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.modality.AncestryInfo as BuildMode
import app.icons.BackIcons
import app.icons2.Blank
import com.bumble.appyx.core.plugin.Plugin as ScreenPlugin
import registry.ScopeRegistry
import com.bumble.appyx.core.node.Node as BaseScreen
import components.RefreshIndicator
import app.theme.messageShape
import app.theme.accent
import app.theme.descriptionText
import app.theme.errorText
import app.theme.headerText
import app.theme.iconHeaderText
import app.theme.subtitleText
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311

/**
 * The default build context is a root ancestry with no saved state. It is evaluated per
 * construction, so each screen built without arguments gets its own new ScopeRegistry. Scaffolds
 * that default onBack to ::finish close this screen through the base class.
 */
open class ScaffoldScreen (buildContext: BuildContext = BuildContext(BuildMode.Root, null, ScopeRegistry()),
                           plugins: List<ScreenPlugin> = emptyList()
): BaseScreen(buildContext, plugins = plugins){

    /**
     * Composable function a basic screen scaffold
     */
    @Composable
    fun BaseScreenScaffold(
        icon: ImageVector = BackIcons.arrowBack(),
        onBack: () -> Unit = ::finish,
        content: @Composable
            ColumnScope.() -> Unit
    ) {
        // A basic scaffold for the screen
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            //the screen toolbar or header
            ClickableIcon(
                modifier = Modifier.align(Alignment.Start),
                icon = icon,
                onClick = onBack
            )
            // the content container
            content()
        }
    }


    /**
     *  Composable function for screen scaffolding without pull-to-refresh
     */
    @Composable
    fun ContentBody(
        header: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        onBack: () -> Unit = {},
        padding: PaddingValues = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        content: @Composable
            ColumnScope.() -> Unit,
    ) {
        // The scroll position is remembered across recompositions. Because verticalScroll comes
        // after padding, the padding stays fixed around the scrolling area instead of scrolling
        // with the content.
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(scrollState)) {
            //the desc that describes the process displayed on the screen
            ScreenDescription(
                header = header,
                subtitle = subtitle,
                footer = footer,
                onBack = onBack)
            // the content container
            content()
        }
    }

    /**
     *  Composable function for showing  screen progress
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ContentProgress(
        header: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        status: RequestStatus,
        onRefresh: () -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // Only LoadingStatus counts as refreshing. ErrorStatus stops the indicator and shows the
        // error message instead, and any other status shows neither.
        val isRefreshing = status is RequestStatus.LoadingStatus
        val scrollState = rememberScrollState()
        // The state is updated with the latest isRefreshing and onRefresh on every recomposition.
        // A pull released past the threshold calls onRefresh, and the caller is expected to move
        // status to LoadingStatus.
        val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
        // Unlike ContentBody, this layout has no padding parameter: it uses fixed 16dp sides and
        // bottom and no top padding.
        Column(modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
            //the desc that describes the process displayed on the screen
            ScreenDescription(
                header = header,
                subtitle = subtitle,
                footer = footer,
                onBack = onDismiss)

            // the content container is here showing the pull to refresh
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
                    .verticalScroll(scrollState)
            ) {
                // The error message fades in while status is ErrorStatus and fades out when status
                // moves to anything else, such as LoadingStatus after a retry.
                androidx.compose.animation.AnimatedVisibility(
                    visible = status is RequestStatus.ErrorStatus,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Padding on both sides of the background makes a shaped card. The 25dp above
                    // it stays outside the card, and the 40dp/70dp inside it sets the message's
                    // margins. The text comes from a fixed resource id.
                    Text(
                        text = stringResource(2131820806),
                        modifier = Modifier
                            .padding(top = 25.dp)
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.onBackground, messageShape)
                            .padding(horizontal = 40.dp, vertical = 70.dp)
                            .align(Alignment.TopCenter),
                        style = MaterialTheme.typography.errorText
                    )
                }

                // The indicator is declared after the message, so it is drawn over it. It receives
                // the same pullRefreshState as the Box's pullRefresh modifier and sits 50dp below
                // the top.
                RefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 50.dp)
                        .size(60.dp),
                    backgroundColor = MaterialTheme.colorScheme.background,
                    contentColor = MaterialTheme.colorScheme.accent,
                    strokeWidth = 3,
                    elevation = 0f,
                    scale = true,
                    arrowSize = 14
                )
            }
        }
    }

    /**
     * Composable function to switch between data loading content and progress content.
     */
    @Composable
    fun ContentSwitcher(
        header: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        onBack: () -> Unit = {},
        status: RequestStatus,
        padding: PaddingValues = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        onRefresh : () -> Unit,
        content: @Composable
            ColumnScope.() -> Unit,
    ) {
        // Initialize showing progress content based on the status
        val showProgressInitially by remember(status) { mutableStateOf(when (status) {
            is RequestStatus.LoadingStatus -> true
            is RequestStatus.ErrorStatus -> true
            else -> false

        })}

        // Observe status changes to update the UI
        Crossfade(targetState = showProgressInitially, label = "Content Switcher") { showProgress ->
            if (showProgress){
                // The flag above is keyed on status, so each new status rebuilds it. LoadingStatus
                // and ErrorStatus give true and land here. For example, a move from LoadingStatus
                // to another status gives false, and Crossfade fades this view out and the body
                // in.
                ContentProgress(
                    header = header,
                    subtitle = subtitle,
                    footer = footer,
                    status = status,
                    onRefresh = onRefresh,
                    onDismiss = onBack
                )
            }

            else{
                // Only this branch receives the caller's padding and content. The progress branch
                // shows just the description and the refresh area.
                ContentBody(
                    header = header,
                    subtitle = subtitle,
                    footer = footer,
                    onBack = onBack,
                    padding = padding,
                    content =  content

                )
            }
        }
    }

    /**
     * Composable function for handling content display based on the provided status without scrolling.
     * @param header The header text to display.
     * @param subtitle The subtitle text to display.
     * @param status The current status of the content.
     * @param onRefresh The callback function to handle refresh actions.
     * @param content The content to display.
     *
     * This method displays either loading progress or error messages based on the provided status.
     * If the status is loading or error, it shows the progress indicator along with the header and subtitle if provided.
     * If the status is neither loading nor error, it displays the provided content.
     */
    @Composable
    fun ContentSwitcherNoScroll(
        header: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        onBack: () -> Unit = {},
        status: RequestStatus,
        onRefresh : () -> Unit,
        content: @Composable
            () -> Unit,
    ) {
        // Observe status changes to update the UI
        val showProgress by remember(status) { mutableStateOf(when (status) {
            is RequestStatus.LoadingStatus -> true
            is RequestStatus.ErrorStatus -> true
            else -> false

        })}

        // Same mapping as ContentSwitcher: LoadingStatus or ErrorStatus show progress, any other
        // status shows the content.
        Crossfade(targetState = showProgress, label = "Content Switcher No Scroll") { progress ->
            if (progress){
                // An error also lands here, so the user sees the error message and can pull to
                // retry.
                ContentProgress(
                    header = header,
                    subtitle = subtitle,
                    footer = footer,
                    status = status,
                    onRefresh = onRefresh,
                    onDismiss = onBack

                )
            }
            else{
                // This branch adds no Column scope, no scroll and no ScreenDescription. Header,
                // subtitle and footer appear only while progress is shown.
                content()
            }
        }
    }

    /**
     * Composable function for a base screen.
     * The scaffold comes with a standard header text screen
     */
    @Composable
    fun HeaderScreenScaffold(
        modifier: Modifier = Modifier,
        header: String? = null,
        subtitle: String? = null,
        headerStyle: TextStyle = MaterialTheme.typography.headerText,
        subtitleStyle: TextStyle = MaterialTheme.typography.subtitleText,
        textAlign: TextAlign = TextAlign.Center,
        headerIcon: ImageVector = BackIcons.arrowBack(),
        containerColor: Color = MaterialTheme.colorScheme.background,
        onBack: () -> Unit = ::finish,
        footerIcon: ImageVector = Nyc311.Blank,
        footerIconDescription: Int = 2131820662,
        onFooterIconClick: () -> Unit = {},
        padding: PaddingValues = PaddingValues(0.dp),
        subtitlePadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        content: @Composable ColumnScope.() -> Unit
    ) {
        // getLifecycleObserver builds a new observer on every recomposition. The effect is keyed
        // only on the lifecycle, so the observer from the first composition stays registered until
        // the lifecycle changes or the scaffold leaves composition.
        ObserveLifeCycle(lifecycleObserver = getLifecycleObserver())

        // The caller's modifier is chained after background and padding, so it works inside the
        // padded, coloured area. For example, padding of 16dp plus a caller padding of 8dp insets
        // the content by 24dp.
        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(containerColor)
                .padding(padding)
                .then(modifier)
        ){
            // The header takes all the width left between the two icons because of weight(1f), and
            // the icons are centred vertically against it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClickableIcon(
                    icon = headerIcon,
                    onClick = onBack
                )
                // A null header becomes empty text, so the row keeps its layout and the icons stay
                // at the edges.
                Text(
                    text = header ?: "",
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    textAlign = textAlign,
                    style = headerStyle
                )
                // By default the trailing icon is the blank image with a fixed description
                // resource and a click that does nothing.
                ClickableIcon(
                    modifier = Modifier.padding(end = 8.dp),
                    contentDescriptionRes = footerIconDescription,
                    icon = footerIcon,
                    onClick = onFooterIconClick
                )
            }

            // add subtitle if not null
            subtitle?.let {
                // The -6dp offset moves the subtitle up when drawn but does not change the space
                // it takes in the column. The content below therefore keeps its position.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(subtitlePadding)
                        .offset(x = 0.dp, y = (-6).dp),
                    textAlign = textAlign,
                    style = subtitleStyle
                )
            }
            // Main Content
            content()
        }
    }

    /**
     * Composable function for a base screen scaffold with an icon
     */
    @Composable
    fun WithIconScreenScaffold(
        header: String,
        mainIcon: ImageVector,
        headerColor : Color = MaterialTheme.colorScheme.accent,
        headerHeight : Dp = 65.dp,
        headerStyle : TextStyle = MaterialTheme.typography.iconHeaderText,
        showIcon : Boolean = true,
        iconVector: ImageVector = BackIcons.arrowBack(),
        iconTint: Int? = null,
        onBack: () -> Unit = ::finish, spacing: Dp = 4.dp,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Registers the observer with the same keying as in HeaderScreenScaffold.
        ObserveLifeCycle(lifecycleObserver = getLifecycleObserver())
        // keep the content clear of the system bars
        val insets = WindowInsets.systemBars.asPaddingValues()
        // Only the top and bottom system-bar insets are applied; side insets are ignored.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(top = insets.calculateTopPadding(), bottom = insets.calculateBottomPadding())
        ) {
            // the back icon
            if (showIcon){
                // iconTint is passed through as given, and the null default is left to
                // ClickableIcon.
                ClickableIcon(
                    modifier = Modifier.align(Alignment.Start),
                    icon = iconVector,
                    iconTint = iconTint,
                    onClick = onBack
                )
            }
            // Inside the column only the height of this square spacer matters. It sets the gap
            // between the back icon, or the top when showIcon is false, and the main icon.
            Spacer(modifier = Modifier.size(spacing))
            // The main icon is a centred square headerHeight wide, 65dp by default. The header
            // text doubles as its content description.
            Icon(
                imageVector = mainIcon,
                contentDescription = header,
                modifier = Modifier.align(Alignment.CenterHorizontally).size(headerHeight),
                tint = headerColor
            )
            // The header spans the full width, so its horizontal alignment comes from headerStyle.
            Text(
                text = header,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                style = headerStyle
            )
            // the content container
            content()
        }
    }

    /**
     * Composable function that registers the observer with the current lifecycle while in composition
     */
    @Composable
    fun ObserveLifeCycle(
        key: Any? = null,
        lifecycleObserver: LifecycleEventObserver
    ) {
        // The lifecycle of whichever owner is current at this point in the composition.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // A change to the lifecycle or to key disposes the effect, which removes the observer, and
        // then runs it again to add it.
        DisposableEffect(lifecycle, key) {
            // A lifecycle adding an observer replays the events up to its current state, so the
            // observer catches up even when added late.
            lifecycle.addObserver(lifecycleObserver)
            // Removal on dispose stops the lifecycle from calling an observer whose scaffold is no
            // longer shown.
            onDispose { lifecycle.removeObserver(lifecycleObserver) }
        }
    }

    /**
     * Composable function for the description shown above the screen content
     */
    @Composable
    fun ScreenDescription(
        header: String? = null,
        subtitle: String? = null,
        footer: String? = null,
        onBack: () -> Unit = {}
    ) {
        // Nothing is drawn without a header, even when subtitle or footer are set.
        if (header != null) {
            // With a footer, LinkText receives the header, footer, subtitle and onBack. Without
            // one, only the header is shown as plain text, and subtitle and onBack are unused.
            footer?.let {
                LinkText(
                    header,
                    Modifier.fillMaxWidth().padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 12.dp),
                    footer,
                    subtitle,
                    5,
                    5,
                    null,
                    null,
                    Color.Transparent,
                    9.sp,
                    0,
                    onBack,
                    null
                )
            } ?: Text(
                text = header,
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 12.dp),
                style = MaterialTheme.typography.descriptionText
            )
        }
    }

    // observer that accepts every lifecycle event without reacting to it
    open fun getLifecycleObserver():LifecycleEventObserver{
        // Subclasses override this to supply their own observer. The base version returns a new
        // ComponentLifecycleObserver on every call.
        return ComponentLifecycleObserver()
    }

    companion object {
        /** What [getLifecycleObserver]'s observer (ComponentLifecycleObserver) does with each event. */
        @JvmStatic
        fun dispatchLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
            // source is unused. The six named events do nothing, and ON_ANY falls through to the
            // else branch and throws IllegalStateException.
            when (event) {
                Lifecycle.Event.ON_CREATE,
                Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_RESUME,
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP,
                Lifecycle.Event.ON_DESTROY -> Unit
                else -> throw IllegalStateException()
            }
        }
    }


}
