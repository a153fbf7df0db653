/*
 * Backs the request menu screen: it loads the menu tree from the repository for the remote menu
 * version, publishes load status, maintenance and update-required flags, and searches that tree
 * for typed text. Construction calls start, which registers three data listeners; config events go
 * through loadMenuForVersion and loadMenu, which keep at most one load in job and apply results to
 * menu and status on the main thread. A search runs updateSearchText, filter, doFilter,
 * searchInName and searchInKeywords, which write searchTitle, matchedName and matchedKeys onto the
 * shared menu items and fill three ranked buckets. annotate turns the found index ranges into
 * bold, theme-coloured spans, so a colour-mode change reruns the search.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

import android.app.Application
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.BaseFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.text.capitalizeWords
import app.theme.fallbackHighlightDark
import app.theme.fallbackHighlightLight
import app.theme.highlightDark
import app.theme.highlightLight
import app.theme.updateHighlightDark
import app.theme.updateHighlightLight
import app.icons.IntentLauncher
import app.icons.executeOnMainThread
import app.icons.isDarkModeEnabled
import app.icons.openUrl
import util.VersionUtils.parseVersion
import java.util.Locale
import java.util.regex.Pattern

class RequestMenuViewModel(
    application: Application,
    private val repo: RequestMenuRepo,
    private val appVersionFireData: AppVersionFireData,
    private val configAttributeFireData: ConfigAttributeFireData,
    private val todayBannerFireData: TodayBannerFireData,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(application, savedStateHandle) {
    /**
     * Handle of the one running menu load; null means none, and loadMenu starts nothing while it
     * is set, so every cancel path must clear it too.
     */
    private var job: Job? = null

    /**
     * Starts Idle, but start sets it to Loading during construction.
     */
    private val _status = MutableStateFlow<RequestStatus>(value = RequestStatus.IdleStatus())

    val status: StateFlow<RequestStatus> = _status.asStateFlow()

    private val _isMaintenance = MutableStateFlow(false)
    val isMaintenance: StateFlow<Boolean> = _isMaintenance.asStateFlow()

    /**
     * Seeded from whatever app-version data is already cached, before any listener callback
     * arrives.
     */
    private val _isUpdateRequired = MutableStateFlow(appVersionFireData.data?.isUpdateRequired() == true)
    val isUpdateRequired: StateFlow<Boolean> = _isUpdateRequired.asStateFlow()


    /**
     * Written on the IO thread by loadMenu; reading it before the first load completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestMenu: RequestMenuModel
        private set

    /**
     * Top-level categories of the last loaded menu; search and getMenuItem walk this tree, and it
     * is replaced on the main thread after each load.
     */
    var menu: List<RequestItem> = emptyList()

    private var scrollPosition: Int = 0

    /**
     * A null name gives null without searching; otherwise the first item with exactly that name in
     * a depth-first walk is returned.
     */
    fun getMenuItem(
        name: String?,
    ) = when (name) {
        null -> null
        else -> getMenuItem(menu, name)
    }

    /**
     * Pre-order walk: each item is compared before its own submenu is searched, so a matching
     * submenu wins over a same-named child; a null list yields null.
     */
    private fun getMenuItem(items: List<RequestItem>?, name: String): RequestItem? {
        items?.let {
            for (item in it) {
                if (item.name == name) {
                    return item
                }

                if (item is MenuRequestItem) {
                    val mi = getMenuItem(item.menu, name)

                    if (mi != null) {
                        return mi
                    }
                }
            }
        }

        return null
    }

    /**
     * Null means no search is active; an empty list means a search found nothing.
     */
    private val _filteredMenu = MutableStateFlow<List<RequestItem>?>(null)
    val filteredMenu: StateFlow<List<RequestItem>?> = _filteredMenu.asStateFlow()

    var searchText by mutableStateOf("")
        private set

    /**
     * Turned off by updateSearchText once the query is longer than one character.
     */
    private var showMainMenu = true

    /**
     * Builds one bold span per pair, start inclusive and end exclusive, over the given text;
     * overlapping pairs are kept as separate spans.
     */
    private fun annotate(
        text: String,
        indexPairs: List<Pair<Int, Int>>,
        updateRequired: Boolean,
    ): AnnotatedString {
        val withAnnotations = mutableListOf<AnnotatedString.Range<SpanStyle>>()

        // The colour is fixed when the string is built, so a later theme change needs the search
        // rerun; updateRequired selects the update colour pair, otherwise the normal pair is used.
        indexPairs.forEach {
            // Use the variant of the highlight colour that fits the current theme
            val annotationColor = when (if (updateRequired) updateHighlightLight else highlightLight) {
                highlightLight, highlightDark ->
                    if (isDarkModeEnabled()) highlightDark else highlightLight

                updateHighlightLight, updateHighlightDark ->
                    if (isDarkModeEnabled()) updateHighlightDark else updateHighlightLight

                else ->
                    if (isDarkModeEnabled()) fallbackHighlightDark else fallbackHighlightLight
            }

            withAnnotations += AnnotatedString.Range(
                start = it.first,
                end = it.second,
                item = SpanStyle(color = annotationColor, fontWeight = FontWeight.Bold),
            )
        }

        return AnnotatedString(text = text, spanStyles = withAnnotations)
    }

    /**
     * Recursively visits leaf items, sets each one's searchTitle and hands it to searchInName;
     * menu nodes with a null submenu list are skipped.
     */
    private fun doFilter(
        text: String,
        submenuName: String = "",
        menu: List<RequestItem>,
        result: Triple<MutableList<RequestItem>, MutableList<RequestItem>, MutableList<RequestItem>>,
    ) {
        // Splits on single spaces and strips everything but ASCII letters and digits, so
        // "Car-alarm, loud!" gives ["Caralarm", "loud"]; empty pieces from repeated spaces are
        // dropped.
        val filterText = text.split(" ").map {
            Pattern.compile("[^A-Za-z0-9 ]").matcher(it).replaceAll("")
        }.filter {
            it.isNotEmpty()
        }

        // A query of only punctuation leaves no tokens, so nothing is added to result.
        if (filterText.isEmpty()) {
            return
        }

        for (item in menu) {
            when (item is MenuRequestItem) {
                true -> item.menu?.let {
                    // Categories add no prefix and other submenus add "Name, "; the prefix
                    // replaces the outer one, so only the nearest non-category parent appears in a
                    // title.
                    doFilter(
                        text = text,
                        submenuName = when (item is CategoryRequestItem) {
                            true -> ""
                            else -> "${item.name}, "
                        },
                        menu = it,
                        result = result,
                    )
                }

                else -> {
                    // Example: leaf "Car Alarm" under submenu "Noise" with a blank searchName gets
                    // the title "Noise, Car Alarm".
                    item.searchTitle = when (item.searchName.isNullOrBlank()) {
                        true -> "$submenuName${item.name}"
                        else -> "$submenuName${item.searchName}"
                    }

                    searchInName(
                        tokens = filterText,
                        item = item,
                        result = result,
                    )
                }
            }
        }
    }

    /**
     * Blank text sets the filter to null; otherwise results are ordered as title-start name
     * matches, then other name matches, then keyword-only matches.
     */
    private fun filter(text: String) {
        val localRequests = when (text.isNotBlank()) {
            true -> {
                val nameMatches = mutableListOf<RequestItem>()
                val nameANDMatches = mutableListOf<RequestItem>()
                val keywordMatches = mutableListOf<RequestItem>()

                doFilter(
                    text = text.trim(),
                    submenuName = "",
                    menu = menu,
                    result = Triple(nameMatches, nameANDMatches, keywordMatches),
                )

                // sortBy is stable and compares the titles with case-sensitive String ordering.
                if (nameMatches.size > 1) {
                    nameMatches.sortBy { it.searchTitle }
                }

                if (nameANDMatches.size > 1) {
                    nameANDMatches.sortBy { it.searchTitle }
                }

                if (keywordMatches.size > 1) {
                    keywordMatches.sortBy { it.searchTitle }
                }

                (nameMatches + nameANDMatches + keywordMatches).distinctBy {
                    it.searchTitle
                }
            }

            else -> null
        }

        _filteredMenu.value = localRequests
    }

    /**
     * Clears job so a later loadMenu can start again and posts the failure on the main thread;
     * cancelling the job does not reach this handler, since cancellation exceptions are not passed
     * to it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        job = null

        executeOnMainThread {
            _status.value = RequestStatus.ErrorStatus(
                exception = Exception(throwable),
            )
        }
    }

    /**
     * Any add, change or removal of the config attribute may change the menu version, so each one
     * goes through loadMenuForVersion.
     */
    private val configAttributeFireDataHandler = object : BaseFireData.OnDataListener<ConfigAttributeFireData.Attribute> {
        override fun fireDataAdded(data: ConfigAttributeFireData.Attribute) {
            loadMenuForVersion()
        }

        override fun fireDataChanged(data: ConfigAttributeFireData.Attribute) {
            loadMenuForVersion()
        }

        override fun fireDataRemoved(data: ConfigAttributeFireData.Attribute) {
            loadMenuForVersion()
        }

        override fun fireDataCancelled(error: String) {
            setLoadError(Exception("Failed loading request menu"))
        }
    }

    /**
     * Does nothing while a load is running. Loading is set on the calling thread, the repository
     * call runs on IO, and the result is applied on Main before job is cleared.
     */
    private fun loadMenu() {
        if (null == job) {
            _status.value = RequestStatus.LoadingStatus()

            job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                requestMenu = repo.loadMenu(configAttributeFireData.menuVersion)

                withContext(Dispatchers.Main) {
                    menu = requestMenu.categories
                    _status.value = RequestStatus.SuccessStatus()

                    _isUpdateRequired.value = false


                    // Example: with no update flag from the app-version data, a menu whose parsed
                    // minAppVer is greater than the parsed fixed "5.14.0" still sets the flag.
                    _isUpdateRequired.value = appVersionFireData.data?.isUpdateRequired() == true
                        || parseVersion(requestMenu.minAppVer) > parseVersion("5.14.0")
                }

                // Reached only when the load completes; a failure clears job in exceptionHandler
                // instead.
                job = null
            }
        }
    }

    /**
     * These set the flag from the app-version data alone; the menu's minAppVer check is applied
     * again only on the next successful load.
     */
    private val appVersionHandler = object : BaseFireData.OnDataListener<AppVersionFireData.AppVersion> {
        override fun fireDataAdded(data: AppVersionFireData.AppVersion) {
            _isUpdateRequired.value = data.isUpdateRequired()
        }

        override fun fireDataChanged(data: AppVersionFireData.AppVersion) {
            _isUpdateRequired.value = data.isUpdateRequired()
        }

        override fun fireDataRemoved(data: AppVersionFireData.AppVersion) {
            _isUpdateRequired.value = false
        }
    }

    /**
     * The maintenance flag mirrors the banner data and drops to false when the banner is removed.
     */
    private val todayBannerHandler = object : BaseFireData.OnDataListener<TodayBannerFireData.TodayBanner> {
        override fun fireDataAdded(data: TodayBannerFireData.TodayBanner) {
            _isMaintenance.value = data.isMaintenance()
        }

        override fun fireDataChanged(data: TodayBannerFireData.TodayBanner) {
            _isMaintenance.value = data.isMaintenance()
        }

        override fun fireDataRemoved(data: TodayBannerFireData.TodayBanner) {
            _isMaintenance.value = false
        }
    }


    /**
     * Without a version change a running load is left alone and its result kept, and a new load
     * starts only if none is running.
     */
    private fun loadMenuForVersion() {
        //If the menu version changed then drop the running load so the latest menu is loaded
        if (repo.shouldReloadMenu(configAttributeFireData.menuVersion)) {
            job?.cancel()
            // Clearing job is what lets the loadMenu call below start a new load at once.
            job = null
        }

        loadMenu()
    }

    /**
     * Returns true only when every token occurs somewhere in the keyword string as a
     * case-insensitive substring, and then stores in matchedKeys the semicolon-separated keyword
     * groups holding a token, capitalized and joined with ", ". Null keywords or an empty token
     * list give false.
     */
    private fun searchInKeywords(tokens: List<String>, item: RequestItem): Boolean {
        item.keywords?.let { keywords ->
            val filterText = tokens.filter {
                keywords.contains(
                    other = it,
                    ignoreCase = true,
                )
            }

            when (filterText.size == tokens.size) {
                true -> {
                    // Example: keywords "car alarm;noise;loud music" with the token "loud" keep
                    // only the group "loud music", which is capitalized and searched for
                    // highlights.
                    val rawMatches = keywords.split(";").distinct().asSequence().filter { group ->
                        filterText.any { text ->
                            group.contains(
                                other = text,
                                ignoreCase = true,
                            )
                        }
                    }.map {
                        it.capitalizeWords()
                    }.joinToString(", ")

                    when (rawMatches.isNotEmpty()) {
                        true -> {
                            val indexPairs = mutableListOf<Pair<Int, Int>>()

                            filterText.forEach {
                                val length = it.length
                                // Collects every non-overlapping case-insensitive occurrence; each
                                // next search starts at the end of the previous hit.
                                var startIndex = rawMatches.indexOf(
                                    string = it,
                                    startIndex = 0,
                                    ignoreCase = true,
                                )

                                while (startIndex > -1) {
                                    val endIndex = startIndex + length

                                    indexPairs += Pair(
                                        first = startIndex,
                                        second = endIndex,
                                    )

                                    startIndex = rawMatches.indexOf(
                                        string = it,
                                        startIndex = endIndex,
                                        ignoreCase = true,
                                    )
                                }
                            }

                            // Written onto the item itself, which is how a partial name match in
                            // searchInName carries its keyword highlights.
                            item.matchedKeys = annotate(
                                text = rawMatches,
                                indexPairs = indexPairs,
                                updateRequired = item.updateRequired,
                            )

                            return true
                        }
                        false -> {}
                    }
                }

                else -> {
                }
            }
        }

        return false
    }

    /**
     * Puts a leaf into one bucket or none: all tokens in the title, or some in the title and the
     * rest in the keywords, go to the first or second bucket; otherwise every token must be in the
     * keywords for the third.
     */
    private fun searchInName(
        tokens: List<String>,
        item: RequestItem,
        result: Triple<MutableList<RequestItem>, MutableList<RequestItem>, MutableList<RequestItem>>,
    ) {
        // True once any token is found at the very start of the title
        var allMatched = false
        val indexPairs = mutableListOf<Pair<Int, Int>>()
        val rawText = item.searchTitle
        var matchedTokens = mutableSetOf<String>()

        // Cleared first so keyword highlights from an earlier query do not stay on an item matched
        // by name alone.
        item.matchedKeys = null

        tokens.forEach {
            val length = it.length
            var startIndex = rawText.indexOf(
                string = it,
                startIndex = 0,
                ignoreCase = true,
            )

            if (!allMatched) {
                // Only each token's first occurrence is checked: in "Noise, Car Alarm" the token
                // "noise" (index 0) sets it while "car" (index 7) does not.
                allMatched = 0 == startIndex
            }

            while (startIndex > -1) {
                val endIndex = startIndex + length

                indexPairs += Pair(
                    first = startIndex,
                    second = endIndex,
                )

                matchedTokens += it

                startIndex = rawText.indexOf(
                    string = it,
                    startIndex = endIndex,
                    ignoreCase = true,
                )
            }

        }

        // The labelled do-while(false) acts as a block that break@l1 leaves, falling through to
        // the keyword-only search.
        l1@ do {
            when (matchedTokens.isNotEmpty()) {
                true -> {
                    when (matchedTokens.size) {
                        // Duplicate tokens make the set smaller than the list, so a query like
                        // "car car" never takes this branch; its unmatched list is empty,
                        // searchInKeywords returns false for it, and the item falls to the
                        // keyword-only search.
                        tokens.size -> {
                        }

                        else -> {
                            // Example: title "Noise, Car Alarm" with tokens ["car", "loud"] leaves
                            // ["loud"], which must then be found in the keywords for the item to
                            // count.
                            val unmatchedTokens = tokens.toMutableList().apply {
                                removeAll(matchedTokens.toSet())
                            }

                            when (
                                searchInKeywords(
                                    tokens = unmatchedTokens.toList(),
                                    item = item,
                                )
                            ) {
                                true -> {
                                }

                                else -> break@l1
                            }
                        }
                    }

                    item.matchedName = annotate(
                        text = rawText,
                        indexPairs = indexPairs,
                        updateRequired = item.updateRequired,
                    )

                    // Example: "noise alarm" lands in the first bucket because "noise" starts the
                    // title, while "car alarm" lands in the second.
                    when (allMatched) {
                        true -> result.first.add(item)
                        else -> result.second.add(item)
                    }

                    return
                }

                else -> {
                }
            }
        } while (false)

        // Otherwise all tokens have to be found in the keywords
        val r = searchInKeywords(
            tokens = tokens,
            item = item,
        )

        if (r) {
            // Keyword-only matches show the title without highlighting.
            item.matchedName = AnnotatedString(
                text = rawText,
            )

            result.third.add(item)
        }
    }

    /**
     * Used when the config listener is cancelled; the status goes straight to error without
     * waiting for a running load.
     */
    private fun setLoadError(exception: Exception) {
        job?.cancel()
        job = null

        _status.value = RequestStatus.ErrorStatus(exception = exception)
    }

    /**
     * Kept only in memory for this ViewModel's lifetime.
     */
    fun getScrollPosition() = scrollPosition

    fun setScrollPosition(value: Int) {
        scrollPosition = value
    }

    /**
     * True unless the last updateSearchText received more than one character.
     */
    fun getShowMainMenu() = showMainMenu

    /**
     * After this, status leaves Loading only when a load finishes or fails, the config listener is
     * cancelled, or stop runs.
     */
    private fun start() {
        _status.value = RequestStatus.LoadingStatus()

        configAttributeFireData.start(configAttributeFireDataHandler)
        appVersionFireData.start(appVersionHandler)
        todayBannerFireData.start(todayBannerHandler)
    }

    /**
     * Cancels any load before the listeners are stopped and returns status to Idle.
     */
    private fun stop() {
        job?.cancel()
        job = null

        _status.value = RequestStatus.IdleStatus()

        configAttributeFireData.stop()
        appVersionFireData.stop()
        todayBannerFireData.stop()
    }

    //Lifecycle

    override fun onConfigurationChanged(
        locale: Pair<Locale, Locale>,
        fontScale: Pair<Float, Float>,
        screenWidthDp: Pair<Int, Int>,
        isColorModeChanged: Boolean,
    ) {
        // A locale change reloads the menu unless a load is running; with the same locale, a
        // colour-mode change reruns the current search so annotate picks colours for the new
        // theme. Font scale and screen width are ignored.
        when (locale.first == locale.second) {
            true -> when (isColorModeChanged) {
                true -> when (searchText.isNotEmpty()) {
                    true -> updateSearchText(value = searchText)
                    else -> {}
                }

                else -> {}
            }

            else -> loadMenu()
        }
    }

    /**
     * Cancels the load and detaches the listeners before the base class clears its own state.
     */
    override fun onCleared() {
        stop()

        super.onCleared()
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this must stay below
     * the listener properties that start registers; placed above them they would still be null.
     */
    init {
        start()
    }

    //Public funcs

    fun refresh() {
        // Has no effect while a load is already running.
        loadMenu()
    }

    /**
     * An empty value does not call filter, so filteredMenu keeps its last results while the main
     * menu is shown again.
     */
    fun resetSearchText() {
        updateSearchText(value = "")

        RequestMenuAnalytics.FindForm.cleared()
    }

    /**
     * The URL joins two string resources, the second formatted with the raw searchText; analytics
     * record the tap with no item.
     */
    fun menuOnlineSearchClicked(context: Context) {
        openUrl(
            0,
            context,
            context.getString(R.string.online_submit_url) +
                context.getString(R.string.online_submit_query, searchText),
        )

        RequestMenuAnalytics.MenuItem.tapped(
            null,
            searchText,
        )
    }

    /**
     * The store opens only when confirmed, but the analytics event is logged either way.
     */
    fun updateApp(context: Context, item: RequestItem, isConfirmed: Boolean) {
        if (isConfirmed) {
            IntentLauncher.openAppStore(context)
        }

        RequestMenuAnalytics.Update.dialogTapped(
            item,
            isConfirmed,
        )
    }

    fun updateApp(context: Context, form: Boolean = false) {
        IntentLauncher.openAppStore(context)

        RequestMenuAnalytics.Update.bannerTapped(form)
    }

    /**
     * Queries of zero or one character show the main menu without filtering; searchText is
     * assigned after filter runs, so during filtering it still holds the previous query.
     */
    fun updateSearchText(value: String) {
        showMainMenu = when (value.length > 1) {
            true -> {
                filter(value)

                false
            }

            else -> true
        }

        searchText = value
    }

}
