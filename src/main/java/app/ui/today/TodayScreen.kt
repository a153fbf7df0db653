/*
 * Builds the Today tab as a screen node: a scaffold whose body comes from HomeScreenContent, plus
 * composable building blocks for the gradient date header, banners, the request-status card, today
 * items, the calendar card, loading placeholders and a seasonal list. Several blocks take lambdas
 * that supply values or callbacks, so state is read inside the composable that uses it, and they
 * pass the Context from LocalContext to callbacks so the caller can act with it. View must compose
 * before anything reads viewModel, because it assigns that lateinit field and then registers the
 * date-refresh lifecycle observer built around this screen.
 */
package app.ui.today

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem
import gov.dorlelor.doitt.ThreeOneOne.network.requests.vault.AppVault
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.TabNavHost
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData.TodayBanner
import gov.dorlelor.doitt.ThreeOneOne.ui.icons.Nyc311
import java.util.Date
import java.util.UUID
import com.bumble.appyx.core.node.Node as ComposeScreenBase
import logging.logBreadcrumb
import com.bumble.appyx.core.modality.BuildContext as ScreenParams
import app.ui.components.ContentRow
import app.ui.components.ItemDivider
import app.ui.components.TextButtonCard
import app.ui.components.TextButtonContent
import app.ui.elevation.cardElevation
import app.ui.icons.Logo
import app.ui.theme.calendarButtonColor
import app.ui.theme.calendarColor
import app.ui.theme.devColor
import app.ui.theme.environmentLabel
import app.ui.theme.extraSmallCornerSize
import app.ui.theme.headerGradientEnd
import app.ui.theme.headerGradientStart
import app.ui.theme.seasonalBackground
import app.ui.theme.shapeOf
import app.ui.theme.stageColor
import app.ui.theme.todayDateColor
import ui.scaledSp
import app.ui.units.spToDp

/**
 * Screen node built on ScreenParams; its UI comes from View, and instanceId ties the node to one
 * request-code client id for its whole life.
 */
class TodayScreen(params: ScreenParams, host: TabNavHost) : ComposeScreenBase(params) {

    /**
     * Assigned on every composition of View, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TodayViewModel

    @JvmField
    val instanceId = UUID.randomUUID().toString().also {
        // The screen is logged once, when the instance is created.
        logBreadcrumb("${LogTags.INSTANCE}")
    }

    /**
     * Subscribes the given observer to the current lifecycle for as long as this call stays in
     * composition, so the observer never outlives the composable.
     */
    @Composable
    fun ObserveLifeCycle(events: Any? = null, lifecycleObserver: LifecycleEventObserver) {
        // Taken from LocalLifecycleOwner, so it follows whichever owner hosts the composition.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on the lifecycle, so the effect re-subscribes only when a different lifecycle is
        // supplied; an observer passed on a later recomposition is not used until that happens,
        // because the wrapper keeps the one captured when the effect started.
        DisposableEffect(lifecycle, null) {
            // The wrapper forwards each (source, event) pair unchanged to the caller's observer.
            val eventObserver = LifecycleEventObserver { source, event ->
                lifecycleObserver.onStateChanged(source, event)
            }
            // Adding to a lifecycle that is already started makes it replay events up to the
            // current state, so the observer also hears the events it missed.
            lifecycle.addObserver(eventObserver)
            // Removal on dispose keeps the wrapper from being called after the screen leaves
            // composition or the lifecycle key changes.
            onDispose {
                lifecycle.removeObserver(eventObserver)
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so each
        // recomposition assigns the same object again rather than a new one.
        viewModel = hiltViewModel()
        // A new DateRefreshObserver is built on each composition, but only the one captured when
        // the effect started receives events.
        ObserveLifeCycle(lifecycleObserver = DateRefreshObserver(this@TodayScreen))
        // Runs after viewModel is set, so anything below can read it.
        showScaffold(modifier)
    }

    /**
     * Stable for one instance and different between two instances, since it returns instanceId.
     */
    override val requestCodeClientId: String
        get() = instanceId

    @Composable
    fun showTodayBanner(banner: TodayBanner, onClick: (Context, String, String?) -> Unit) {
        //Banner
        val context = LocalContext.current
        val url = banner.url
        // Zero icon width leaves no icon slot, so the banner content spans the card;
        // BannerTapAction gets the banner, the callback and the context to act on a tap.
        TextButtonContent(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .padding(horizontal = 5.dp)
                .clickable(
                    enabled = !(url == null || url.isBlank()),
                    onClick = BannerTapAction(banner, onClick, context)
                ),
            iconWidth = 0.dp,
            elevation = cardElevation(4, 0.1f),
            startShape = shapeOf(extraSmallCornerSize),
            content = {
                BannerContent(banner)()
            })
    }

    /**
     * firebaseVM defaults to the Hilt instance but can be passed in, and is handed straight to
     * HomeScreenContent.
     */
    @Composable
    fun showScaffold(modifier: Modifier, firebaseVM: FirebaseViewModel = hiltViewModel()) {
        // Remembered so the scaffold state survives recomposition.
        val scaffoldState = rememberScaffoldState()
        // Remembered here and passed down, so the scroll position is kept while this scaffold
        // stays in composition.
        val scrollState = rememberScrollState()
        Scaffold(
            scaffoldState = scaffoldState,
            backgroundColor = MaterialTheme.colors.primary
        ) {
            // HomeScreenContent returns a composable that takes the PaddingValues; calling it with
            // it applies the scaffold's inner padding to the body.
            HomeScreenContent(
                this@TodayScreen,
                scrollState,
                firebaseVM
            )(it)
        }
    }

    /**
     * The animation flag is computed once, from the first progress value, because remember has no
     * key: progress 0.5 starts it true with a 15000 ms tween, 1.5 starts it true with a 2000 ms
     * tween, and 2.0 starts it false; later progress changes alter only the tween, and the flag
     * turns false when an animation finishes.
     */
    @Composable
    fun showProgress(
        currentProgress: Int,
        progress: Float,
        onClicked: (Context) -> Unit
    ) {
        //Card-Progress
        val context = LocalContext.current
        // Whether the progress animation should still run
        val doProgressAnimation = remember { mutableStateOf(progress < 2f) }

        // Animate towards the target progress and stop the animation flag once finished
        val countdownProgress by animateFloatAsState(
            targetValue = progress,
            animationSpec = tween(durationMillis = if (progress > 1f) 2000 else 15000),
            label = "MyRequestStatus.progress",
            finishedListener = { doProgressAnimation.value = false }
        )

        // Pass the animated progress value into the card content
        TextButtonCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            iconWidth = 20.dp,
            elevation = cardElevation(4, 0.1f),
            startShape = shapeOf(extraSmallCornerSize),
            content = {
                CountdownProgress(
                    onAutoExit = onClicked,
                    context = context,
                    currentProgress = currentProgress,
                    doAnimation = doProgressAnimation,
                    countdownProgress = countdownProgress
                )
            })
    }

    /**
     * Fixed at 102 dp high with square top corners and 14 dp bottom corners; GoogleCalendarCard
     * receives the playing flag, the launch callback, the context and the day data.
     */
    @Composable
    fun showCalendarCard(
        nycToday: NycToday,
        onCalendarLaunch: (Context, Date) -> Unit,
        isNowPlaying: Boolean
    ) {
        // Captured here so GoogleCalendarCard can hand it to onCalendarLaunch together with a
        // Date.
        val context = LocalContext.current
        TextButtonCard(
            modifier = Modifier
                .height(102.dp)
                .padding(horizontal = 16.dp),
            iconWidth = 0.dp,
            elevation = cardElevation(3, 0f),
            startShape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomEnd = 14.dp,
                bottomStart = 14.dp
            ),
            containerColor = MaterialTheme.colors.calendarColor,
            content = {
                GoogleCalendarCard(isNowPlaying, onCalendarLaunch, context, nycToday)
            })
    }

    /**
     * The whole card is clickable and calls onClicked with this item; CardListItem also receives
     * the same callback and context.
     */
    @Composable
    fun showSeasonalItem(
        item: SeasonalFireData.SeasonalItem,
        onClicked: (SeasonalFireData.SeasonalItem, Context) -> Unit
    ) {
        // Captured during composition and used later in the click lambda.
        val context = LocalContext.current
        TextButtonContent(
            modifier = Modifier.clickable(
                onClick = { onClicked(item, context) },
            ),
            iconWidth = 22.dp,
            elevation = cardElevation(4, 0.1f),
            startShape = RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
                bottomEnd = 14.dp,
                bottomStart = 14.dp
            ),
            content = {
                CardListItem(onClicked, item, context)
            })
    }

    /**
     * Emits nothing, not even the top padding, when the list is empty.
     */
    @Composable
    fun showSeasonalList(
        seasonalListProvider: () -> SnapshotStateList<SeasonalFireData.SeasonalItem>,
        onClicked: (SeasonalFireData.SeasonalItem, Context) -> Unit,
    ) {
        // Invoking the provider here makes this composable read the snapshot list, so adding or
        // removing items recomposes it.
        val list = seasonalListProvider.invoke()
        // Guards the whole section, so an empty list leaves no coloured background behind.
        if (list.size > 0) {
            Column(
                modifier = Modifier
                    .padding(top = 36.dp)
                    .background(MaterialTheme.colors.seasonalBackground)
                    .padding(horizontal = 16.dp)
            ) {
                // Small gap between the top of the coloured background and the first item.
                Spacer(
                    modifier = Modifier.size(9.dp)
                )
                // Items are drawn in list order, one card each, all sharing the same click
                // callback.
                list.forEach {
                    showSeasonalItem(
                        item = it,
                        onClicked = onClicked
                    )
                }
                // Sized to the navigation-bar inset, so the last item can sit above the system
                // navigation bar; the spacer is 0 dp when there is no inset.
                Spacer(
                    modifier = Modifier.height(
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    )
                )
            }
        }
    }

    /**
     * Unlike showTodayBanner, the card itself is not clickable; taps and the close action are
     * handled inside BannerThatClosesContent, and onClick here takes a non-null third string.
     */
    @Composable
    fun showBannerWithClose(
        banner: TodayBanner,
        onClick: (Context, String, String) -> Unit,
        onClose: (String) -> Unit,
    ) {
        // Passed to BannerThatClosesContent so onClick can receive it.
        val context = LocalContext.current
        // Same padding, elevation and shape as showTodayBanner, so both banner kinds line up.
        TextButtonContent(
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .padding(bottom = 10.dp),
            iconWidth = 0.dp,
            elevation = cardElevation(4, 0.1f),
            startShape = shapeOf(extraSmallCornerSize),
            content = {
                BannerThatClosesContent(
                    onClose,
                    banner,
                    onClick,
                    context
                )
            })
    }

    @Composable
    fun showTodayDate(
        todayDate: String,
        onCalendarClicked: (Context) -> Unit,
        onTodayDateVoice: () -> String
    ) {
        //Pre-Banner-TOP
        val context = LocalContext.current
        // The theme colours are read on every composition, but the brush below only picks them up
        // when the dark-theme flag changes.
        val startColor = MaterialTheme.colors.headerGradientStart
        val endColor = MaterialTheme.colors.headerGradientEnd
        // Used only as the remember key, so toggling dark mode rebuilds the gradient.
        val isDark = isSystemInDarkTheme()
        // Keyed on isDark alone; a colour change that does not come with a theme toggle keeps the
        // old brush.
        val brush = remember(isDark) { Brush.linearGradient(listOf(startColor, endColor)) }
        // Children stack in order, with later ones drawn on top: the environment label (only for
        // the runtime values STAGE, TEST and DEV, any other value draws nothing), the header
        // image, the calendar button, the date, then the title.
        Box(
            modifier = Modifier
                .padding(0.dp)
                .fillMaxWidth()
                .requiredHeight(210.dp)
                .drawBehind {
                    // Fills the whole 210 dp box behind every child.
                    drawRect(brush)
                }
        ) {
            // Environment label
            when (AppVault.runtimeLazy.value) {
                "STAGE" -> Text(
                    "stage",
                    modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                    color = MaterialTheme.colors.stageColor,
                    style = MaterialTheme.typography.environmentLabel
                )
                "TEST" -> Text(
                    "test",
                    modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                    style = MaterialTheme.typography.environmentLabel
                )
                "DEV" -> Text(
                    "dev",
                    modifier = Modifier.padding(start = 22.dp, top = 24.dp),
                    color = MaterialTheme.colors.devColor,
                    style = MaterialTheme.typography.environmentLabel
                )
                else -> {
                }
            }
            // Fixed at 264 × 149 dp at the top end; Fit scales the art to that box while keeping
            // its aspect ratio.
            Image(
                painter = painterResource(2131165362),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 38.dp, end = 19.dp)
                    .size(264.dp, 149.dp)
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Fit
            )
            // Its background and content colors are the same; a word, in its own colour, names this
            // round tappable spot over the header image, whose art is a placeholder here.
            Button(
                onClick = { onCalendarClicked(context) },
                modifier = Modifier
                    .padding(top = 75.dp, end = 38.dp)
                    .size(65.dp, 65.dp)
                    .align(Alignment.TopEnd)
                    .semantics { },
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.calendarButtonColor,
                    contentColor = MaterialTheme.colors.calendarButtonColor
                ),
                contentPadding = PaddingValues(0.dp),
                content = { Text(stringResource(R.string.today_view_calendar), color = MaterialTheme.colors.onSurface, fontSize = 11.sp, textAlign = TextAlign.Center) }
            )
            // The visible text is the formatted date, while screen readers get the string from
            // onTodayDateVoice, which is invoked when the semantics are built.
            Text(
                todayDate,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 23.dp, top = 75.dp)
                    .semantics { contentDescription = onTodayDateVoice() },
                color = MaterialTheme.colors.todayDateColor,
                fontSize = scaledSp(18, 1.4f),
                fontWeight = FontWeight.W500,
                letterSpacing = (-0.02).em,
                lineHeight = scaledSp(22, 1.4f)
            )
            // Placed 17 dp below the date's top and marked as a heading, so accessibility services
            // can jump to it.
            Text(
                stringResource(2131821484),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 23.dp, top = 92.dp)
                    .semantics { heading() },
                color = MaterialTheme.colors.secondaryVariant,
                fontSize = scaledSp(35, 1.3f),
                fontWeight = FontWeight.W600,
                letterSpacing = 0.01.em,
                lineHeight = scaledSp(32, 1.3f)
            )
        }
    }

    /**
     * Treats only SuccessStatus and ErrorStatus as settled; any other status shows the empty card.
     */
    @Composable
    fun showRequestStatus(
        statusProvider: () -> RequestStatus,
        nycTodayProvider: () -> NycToday,
        nextInterruptionProvider: () -> NycToday,
        onTodayToggled: (TodayItem) -> Unit,
        onInterruptionClicked: (Context, Date) -> Unit
    ) {
        // Read through the provider, so only this composable recomposes when the status changes.
        val status = statusProvider()
        // The two AnimatedVisibility blocks use opposite flags, so one expands while the other
        // shrinks and both can be on screen during the swap.
        val alphaTransition = status is RequestStatus.SuccessStatus || status is RequestStatus.ErrorStatus

        // Shows the real content once the status is settled, expanding it vertically.
        AnimatedVisibility(
            alphaTransition,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Builds an AnimatedTodayContent from the providers and callbacks and calls Content
            // with it as the receiver; the object is built again on each recomposition of this
            // block.
            with(AnimatedTodayContent(nycTodayProvider, this@TodayScreen, nextInterruptionProvider, onInterruptionClicked, onTodayToggled)) { Content() }
        }
        // Shows the placeholder card while the status is not settled.
        AnimatedVisibility(
            !alphaTransition,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            showSpacer()
        }
    }

    /**
     * An empty card with the same padding and elevation as the content cards, so the space is
     * taken before the data arrives.
     */
    @Composable
    fun showSpacer() {
        TextButtonContent(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            iconWidth = 0.dp,
            elevation = cardElevation(4, 0.1f),
            startShape = RoundedCornerShape(10.dp),
            content = { })
    }

    /**
     * zIndex 1 draws this card above siblings with a lower z-index in the same parent;
     * RoundedCornerShape(10.dp, 10.dp) rounds only the top corners and leaves the bottom ones
     * square.
     */
    @Composable
    fun showCard(content: @Composable () -> Unit) {
        TextButtonContent(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .zIndex(1f),
            iconWidth = 0.dp,
            elevation = cardElevation(4, 2f),
            startShape = RoundedCornerShape(10.dp, 10.dp),
            content = {
                content()
            })
    }

    /**
     * The row and its details share one remembered interaction source, so press feedback from
     * either part uses the same state.
     */
    @Composable
    fun showTodayItem(
        todayItem: TodayItem,
        onClick: (TodayItem) -> Unit
    ) {
        // remember has no key, so the source stays tied to this call position even if a different
        // item is later shown there.
        val interactionSource = remember { MutableInteractionSource() }
        // The row is always enabled, and TodayItemClickAction passes this item to onClick.
        ContentRow(
            modifier = Modifier
                .clickable(
                    indication = LocalIndication.current,
                    interactionSource = interactionSource,
                    enabled = true,
                    onClick = TodayItemClickAction(onClick, todayItem)
                )
                .padding(16.dp), content = {
                TodayItemContent(
                    todayItem
                )()
            }
        )
        // The details expand only while the item's isExpanded is true, and collapse when it turns
        // false.
        AnimatedVisibility(
            todayItem.isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Receives the shared interaction source and the same click callback as the row.
            TodayItemDetailsContent(todayItem, interactionSource, onClick)()
        }
    }

    /**
     * One shimmering placeholder row made to look like a status line; the texts only give the
     * placeholders their size.
     */
    @Composable
    fun showLoadingStatus() {
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // widthIn keeps the icon placeholder at least as wide as 24 sp converted to dp.
            Icon(
                imageVector = Nyc311.Logo,
                contentDescription = null,
                modifier = Modifier
                    .widthIn(min = spToDp(24.sp))
                    .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer())
            )
            // weight(1f, true) makes this text take the remaining width, pushing the "Status"
            // placeholder to the end.
            Text(
                "load",
                modifier = Modifier
                    .padding(start = 12.dp, end = 8.dp)
                    .weight(1f, true)
                    .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                fontSize = 16.sp,
                textAlign = TextAlign.Left
            )
            // Fixed-size trailing placeholder, padded 12 dp from the edge.
            Text(
                "Status",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                fontSize = 16.sp
            )
        }
    }

    /**
     * Shows at most one item per type, in a fixed order: Alternate Side Parking, Schools,
     * Collections; other types are ignored, and a null items list shows nothing.
     */
    @Composable
    fun showTodayItems(nycToday: NycToday, onClick: (TodayItem) -> Unit) {
        nycToday.items?.let { it ->
            val activeItems = it
            activeItems?.let {

                // find returns the first match, so for duplicates of a type only the first one is
                // drawn.
                if (it?.any { it.type == "Alternate Side Parking" } == true) {
                    val todayAlternateSideItem = it.find {
                        it.type == "Alternate Side Parking"
                    }
                    // A divider follows this row only when the row is drawn.
                    todayAlternateSideItem?.let { todayItem ->
                        showTodayItem(todayItem, onClick)
                        ItemDivider()
                    }
                }
                // Example: for items [Collections, Schools], this block draws Schools and a
                // divider, then the block below draws Collections.
                if (it?.any { it.type == "Schools" } == true) {
                    val todaySchoolsItem = it.find {
                        it.type == "Schools"
                    }
                    todaySchoolsItem?.let { todayItem ->
                        showTodayItem(todayItem, onClick)
                        ItemDivider()
                    }
                }
                // Collections is drawn last with no divider after it, so the list never ends with
                // a divider.
                if (it?.any { it.type == "Collections" } == true) {
                    val todayCollectionsItem = it.find {
                        it.type == "Collections"
                    }
                    todayCollectionsItem?.let { todayItem ->
                        showTodayItem(todayItem, onClick)
                    }
                }
            }
        }
    }

    /**
     * Three identical placeholder rows.
     */
    @Composable
    fun showLoadingRows() {
        showLoadingStatus()
        showLoadingStatus()
        showLoadingStatus()
    }

    /**
     * Shows the banner only when there is a banner, its active flag is true and reshow() returns
     * true.
     */
    @Composable
    fun showBannerIfActive(
        bannerProvider: () -> TodayBanner?,
        reshow: () -> Boolean,
        onClick: (Context, String, String?) -> Unit,
        onClose: (String) -> Unit
    ) {
        // Read once, so the visibility check and the content both use the same banner value.
        val alpha = bannerProvider.invoke()
        // Because && short-circuits, reshow is invoked only when the banner is active; a null
        // banner or one with active false hides it without calling reshow.
        AnimatedVisibility(
            visible = alpha?.active == true && reshow.invoke(),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // BannerVisibilityContent's null guard is needed while the exit animation runs, as the banner can
            // already be null by then.
            BannerVisibilityContent(alpha, this@TodayScreen, onClick, onClose)()
        }
    }
}
