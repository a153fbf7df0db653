/*
 * Shows a month calendar above a day-by-day pager in which each page shows the coverage card for
 * one date, and loads that coverage one month at a time. Dates map to pages by their whole-day
 * distance from today's midnight, and the adapter and page listener treat pager position 10000 as
 * today. loadMonth marks a month key in loadingDates and starts CalendarDatesLoader;
 * onMonthDataLoaded fills coverageByDate, redraws the decorators and pages, and clears the key.
 * The calendar and pager move each other through onDateSelected, onMonthChanged, updateTitleBar
 * and PageChangeListener, with isSwiping and isPagerScrolling marking which side started a change.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import network.client.NetworkRequester
import notifications.NotificationScreen
import app.ui.today.TodayRepository
import app.today.views.BaseActivity
import app.today.views.CalendarDatesLoader
import app.today.views.OtherMonthDecorator
import app.today.views.TodayCardDecorator
import app.today.views.TodayCardView
import app.today.views.TodayDecorator
import java.util.ArrayList as ItemList
import app.icons.isDarkTheme

import analytics.Analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.localytics.androidx.Localytics
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.roundToInt

/**
 * The activity itself receives the calendar's date-selection and month-change callbacks,
 * registered in onCreate.
 */
open class CalendarActivity : BaseActivity(), OnDateSelectedListener, OnMonthChangedListener {

    lateinit var presenter: TodayRepository

    lateinit var mCalendarView: MaterialCalendarView
    /**
     * Draws today's mark; setTodayHighlight toggles its highlightToday flag.
     */
    private lateinit var mCalendarTodayDec: TodayDecorator
    /**
     * setTodayHighlight swaps these into the calendar's selection color: todaySelectionColor while
     * the shown date is today, defaultSelectionColor otherwise.
     */
    private var defaultSelectionColor = 0
    private var todaySelectionColor = 0
    /**
     * Today at midnight, set once in onCreate; every date-to-page offset is measured from it, and
     * it is cloned before any change.
     */
    private lateinit var todayCalendarDate: Calendar

    lateinit var mPager: InfiniteViewPager

    private var pagerAdapter: CalendarPagerAdapter? = null
    /**
     * Duration in milliseconds shared by the arrow rotation and the pager slide.
     */
    private val animationDuration = 300L

    /**
     * Coverage keyed by date; lookups use times derived from the midnight todayCalendarDate, so an
     * entry is found only when its coverageDate equals that exact instant.
     */
    private val coverageByDate = HashMap<Date, NycToday>()
    /**
     * Month keys from monthKey whose load is in flight; while it is non-empty the refresh item
     * shows a progress view.
     */
    val loadingDates = ItemList<String>()
    /**
     * Month keys for which a page shows the retry view instead of starting a load; loadMonth
     * removes a key when it starts that month.
     */
    val pendingDates = ItemList<String>()

    /**
     * True only while onPageSelected pushes the pager's date into the calendar.
     */
    private var isPagerScrolling = false
    /**
     * True only while onMonthChanged runs, so updateTitleBar can tell a month swipe from other
     * title updates.
     */
    private var isSwiping = false

    /**
     * Page to show on the next resume, taken from the intent, the saved state, or the pager
     * position at pause.
     */
    private var currentPage = 0

    /**
     * Closes the screen with a slide-down exit; shared by the home button and the back callbacks.
     */
    private val finishAction = {
        finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_to_bottom)
    }

    private val toolbarLazy by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val titleViewLazy by lazy {
        findViewById<TextView>(R.id.toolbar_title)!!
    }

    companion object {
        /**
         * Stores a loaded month's items, redraws the calendar marks and pager pages, and ends the
         * loading state for dateKey.
         */
        fun onMonthDataLoaded(activity: CalendarActivity, dateKey: String, data: List<NycToday>) {
            for (item in data) {
                // Items without a coverageDate are skipped, and a later item with the same date
                // replaces an earlier one.
                item.coverageDate?.also { coverageDate ->
                    activity.coverageByDate[coverageDate] = item
                }
            }

            // TodayCardDecorator was given this same map in onCreate, so redrawing lets it see the
            // new entries.
            activity.mCalendarView.invalidateDecorators()

            // When the month on screen is the one just loaded but the selected date lies in
            // another month, the pager moves to the first day of the shown month.
            activity.mCalendarView.currentDate.calendar.also { curCalendar ->
                if (monthKey(curCalendar) == dateKey) {
                    activity.mCalendarView.selectedDate.calendar.also { selCalendar ->
                        if (monthKey(selCalendar) != dateKey) {
                            activity.mCalendarView.currentDate.calendar.also { cal ->
                                cal.set(DATE, 1)
                                activity.mPager.setCurrentItem(activity.getPageForDate(cal))
                            }
                        }
                    }
                }
            }
            // getItemPosition returns POSITION_NONE, so this rebuilds every page and replaces
            // loading views with cards.
            activity.mPager.adapter?.notifyDataSetChanged()

            activity.loadingDates.remove(dateKey)
            // Reruns onPrepareOptionsMenu so the progress view goes away once no month is loading.
            activity.invalidateOptionsMenu()
        }

        /**
         * Starts loading the month containing calendar unless it is already loading or the given
         * date already has coverage; offline, it only moves the pager to that date.
         */
        fun loadMonth(activity: CalendarActivity, calendar: Calendar) {
            // Locks on the activity, the same monitor the @Synchronized onDropDownArrowClicked
            // uses, so the check and add on loadingDates run one caller at a time.
            synchronized(activity){
                if(NetworkRequester.isNetworkAvailable(activity)) {
                    val dateKey = monthKey(calendar)
                    // The coverage check uses the given date, not the first of its month.
                    if (!activity.loadingDates.contains(dateKey) && activity.coverageByDate[calendar.time] == null) {
                        // This moves the caller's calendar to day 1 and later to the last day, so
                        // callers needing the original date clone it first, as updateTitleBar
                        // does.
                        calendar.set(DATE, 1)
                        val start = calendar.time
                        activity.pendingDates.remove(dateKey)

                        activity.loadingDates.add(dateKey)
                        // Shows the menu progress view now that loadingDates is non-empty.
                        activity.invalidateOptionsMenu()

                        // getActualMaximum yields 28 to 31 for that month, so end is its last day.
                        calendar.set(DATE, calendar.getActualMaximum(DATE))
                        val end = calendar.time

                        activity.lifecycleScope.launch { // load the month, add the new data to the coverageByDate map and invalidate the decorators
                            CalendarDatesLoader(activity, dateKey, start, end).load()
                        }

                        // Rebuilds the pages so they show the loading view for this month.
                        activity.mPager.adapter?.notifyDataSetChanged()
                    }

                }else{
                    // Without network nothing is loaded; the pager just moves to the date's day
                    // offset.
                    activity.mPager.setCurrentItem(activity.getPageForDate(calendar))

                }

            }

        }

        /**
         * Short month name in the default locale followed directly by the year, so keys compare
         * equal only when built under the same locale.
         */
        fun monthKey(calendar: Calendar) = calendar.getDisplayName(
            MONTH,
            Calendar.SHORT,
            Locale.getDefault()
        ) + calendar.get(YEAR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.tagLocalyticsScreen(CalendarScreen.INSTANCE.toString())
        setContentView(R.layout.activity_calendar)

//        initial setup of toolbar and the back button
        setSupportActionBar(toolbarLazy)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Unless the caller sets is_internal, the action bar is hidden and a back-button event is
        // tagged.
        if(!intent.getBooleanExtra("is_internal", false)) {
            supportActionBar?.hide()

            val evt = "${NotificationScreen.BackButton} Tapped"
            // Analytics failures are recorded to Crashlytics and not rethrown, so they do not stop
            // the screen from opening.
            try {
                Localytics.tagEvent(evt, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $evt", e))
            }
        }

        // today at midnight
        todayCalendarDate = Calendar.getInstance().also {
            // Zeroing the time makes date differences whole days and lets map lookups match
            // midnight-keyed dates.
            it[HOUR_OF_DAY] = 0
            it[MINUTE] = 0
            it[SECOND] = 0
            it[MILLISECOND] = 0

        }

        // Only with exit_transition does back run finishAction and its slide-out animation.
        if(intent.getBooleanExtra("exit_transition", false)) {
            // API 33 and up use the platform back dispatcher; older versions use the AndroidX one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { finishAction() }
            } else {
                onBackPressedDispatcher.addCallback(this) { finishAction() }
            }
        }

        // Must run after todayCalendarDate is set, since getTargetPage measures from it.
        currentPage = getTargetPage(intent)

        // setup calendar view
        mCalendarView = findViewById<MaterialCalendarView>(R.id.calendarView)!!
        // The month title is shown in the toolbar by updateTitleBar instead of the calendar's own
        // bar.
        mCalendarView.setTopbarVisible(false)
        mCalendarView.setOnDateChangedListener(this@CalendarActivity)
        mCalendarView.setOnMonthChangedListener(this@CalendarActivity)

        todaySelectionColor = getColor(R.color.mr_primary_dark_darkest)
        defaultSelectionColor = getColor(R.color.calendar_today)

        mCalendarTodayDec = TodayDecorator(resources)
        val otherDecorator = OtherMonthDecorator(resources)
        val todayCardsDecorator = TodayCardDecorator(coverageByDate, resources)
        // The card decorator holds coverageByDate, so later map additions show once decorators are
        // invalidated.
        mCalendarView.addDecorators(mCalendarTodayDec, otherDecorator, todayCardsDecorator)

        // setup page view
        mPager = findViewById<InfiniteViewPager>(R.id.calendarPager)!!
        // Clearing first leaves exactly one PageChangeListener on the pager.
        mPager.clearOnPageChangeListeners()
        mPager.addOnPageChangeListener(PageChangeListener())

        // light system bars unless dark mode is on
        val isDarkMode = isDarkTheme(this)
        // Light status and navigation bar icons are used only when the dark theme is off.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = !isDarkMode
            isAppearanceLightNavigationBars = !isDarkMode
        }
    }

    // create menus
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.calendar, menu)
        return true
    }

    // click handler for expand/collapse calendar button
    @Synchronized
    fun onDropDownArrowClicked(view: View) {
        // Toggles the pager between covering the calendar and sitting below it, but only when the
        // pager has no animation attached, so repeated taps do not stack animations.
        if (mPager.animation == null) {
            val rect = Rect()
            mCalendarView.getGlobalVisibleRect(rect)
            var fromY = rect.top
            mPager.getGlobalVisibleRect(rect)

            // fromY is the calendar top minus the pager top: e.g. calendar at 200 px and pager at
            // 500 px gives -300, meaning the calendar is visible above the pager.
            fromY -= rect.top
            var fromDegree = 0f
            var toDegree = 180f
            // Zero means the pager already covers the calendar, so the arrow turns back from 180
            // to 0 degrees and the move is tagged as Expand.
            if (fromY == 0) {
                view.contentDescription = "expend"
                fromDegree = 180f
                toDegree = 0f
            } else {
                view.contentDescription = "collapse"
            }

            val da = CalendarScreen.GridCell.INSTANCE.toString()
            val vd = if (fromY == 0) "Expand" else "Collapse"
            Analytics.tagLocalyticsEvent("${da} Toggle", "Action", vd)

            // Rotates about the arrow's center; fillAfter keeps it at the end angle after the
            // animation finishes.
            val ra = RotateAnimation(fromDegree, toDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            ra.isFillEnabled = true
            ra.fillAfter = true
            ra.duration = animationDuration
            view.startAnimation(ra)

            animatePagerTopMargin(fromY)
        }
    }

    /**
     * Only records the target page; onResume, which follows, moves the pager.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        currentPage = getTargetPage(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button finishes with the slide-down exit and tags a back-button event, recording
        // analytics failures to Crashlytics.
        return if (item.itemId == android.R.id.home) {
            finishAction()

            val evt = "${CalendarScreen.BackButton.INSTANCE} Tapped"
            try {
                Localytics.tagEvent(evt, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $evt", e))
            }

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        // Remembers the pager position so onResume and onSaveInstanceState keep it.
        currentPage = mPager.currentItem
    }

    /**
     * While any month is loading the refresh item shows custom_action_item as a progress view;
     * otherwise its action view is cleared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val result = super.onPrepareOptionsMenu(menu)
        if (loadingDates.size > 0) {
            menu.findItem(R.id.action_refresh).setActionView(R.layout.custom_action_item)
        } else {
            menu.findItem(R.id.action_refresh).actionView = null
        }

        return result
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Defaults to page 1 when no page was saved.
        currentPage = savedInstanceState.getInt("last_page", 1)
    }

    override fun onResume() {
        super.onResume()

        mPager.setCurrentItem(currentPage)

        // Rebuilds all pages so changes to coverage or loading state while paused are shown.
        pagerAdapter?.notifyDataSetChanged()

        val selectedDate = mCalendarView.selectedDate
        updateTitleBar(selectedDate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("last_page", currentPage)
    }

    override fun onDateSelected(widget: MaterialCalendarView, calendarDay: CalendarDay, isSelected: Boolean) {
        // Deselection callbacks are ignored; a selection tags a tap, moves the pager to the date
        // and updates the title.
        if (isSelected) {
            val da = "${CalendarScreen.GridCell.INSTANCE} Tap"

            try {
                Localytics.tagEvent(da, null)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("Localytics tagEvent: $da", e))
            }

            mPager.setCurrentItem(getPageForDate(calendarDay.calendar))

            updateTitleBar(calendarDay)
        }
    }

    override fun onMonthChanged(widget: MaterialCalendarView, calendarDay: CalendarDay) {
        // isSwiping is only true for the duration of this call, so updateTitleBar moves the pager
        // to day 1 only for month changes.
        isSwiping = true

        val page = getPageForDate(calendarDay.calendar)
        // Today is highlighted only when the month's date is exactly today.
        setTodayHighlight(page == 0)

        val da = CalendarScreen.GridCell.INSTANCE
        // Next or Previous is judged against today, not against the month shown before.
        val vd = if (page > 0) "Next" else "Previous"
        Analytics.tagLocalyticsEvent("$da Swipe", "Type", vd)

        updateTitleBar(calendarDay)

        isSwiping = false
    }

    override fun onStart() {
        super.onStart()

        // The adapter is created on the first start only; later starts reuse it.
        if (pagerAdapter == null) {
            pagerAdapter = CalendarPagerAdapter()
            mPager.adapter = pagerAdapter
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing lets a later page or title update request the same months again.
        loadingDates.clear()
    }

    /**
     * Returns the whole-day offset from today's midnight: a date three days later gives 259200000
     * ms, which is 3.0 days, so 3; rounding keeps a one-hour clock shift (2.96 days) at 3.
     */
    fun getPageForDate(calendar: Calendar): Int {
        val ms = calendar.timeInMillis - todayCalendarDate.timeInMillis
        return (ms.toFloat() / DateUtils.DAY_IN_MILLIS).roundToInt()
    }

    /**
     * Reads target_date as MMDDYYYY and returns its day offset from today; a missing extra or any
     * other length gives 0, and non-digit text throws NumberFormatException.
     */
    private fun getTargetPage(intent: Intent): Int {
        var page = 0
        val dateString = intent.getStringExtra("target_date")
        if (dateString != null && dateString.length == 8) {
            val calendar = todayCalendarDate.clone() as Calendar
            val year = dateString.substring(4, 8).toInt()
            // Calendar months start at 0, so "12" becomes 11.
            val month = dateString.substring(0, 2).toInt() - 1
            val day = dateString.substring(2, 4).toInt()
            // Sets year, month and day on a midnight clone, so the time stays at midnight.
            calendar[year, month] = day

            page = getPageForDate(calendar)
        }
        return page
    }

    private fun setTodayHighlight(highlight: Boolean) {
        val highlightedBefore = mCalendarTodayDec.highlightToday
        mCalendarTodayDec.highlightToday = highlight

        // Recolors and redraws only when the highlight state actually changes.
        if (highlightedBefore != highlight) {
            mCalendarView.selectionColor = if (highlight) todaySelectionColor else defaultSelectionColor
            mCalendarView.invalidateDecorators()
        }
    }

    /**
     * Sets the title to the long month name and year, then makes sure the day's month is loaded or
     * moves the pager.
     */
    private fun updateTitleBar(day: CalendarDay) {
        val cal = day.calendar
        titleViewLazy.text = cal.getDisplayName(MONTH, Calendar.LONG, Locale.getDefault()) + " " + cal.get(YEAR)

        val coverage = coverageByDate[cal.time]
        if (coverage == null) { // delay loading the month and moving the pager
            lifecycleScope.launch {
                // The 400 ms wait lets the calendar's own month animation settle before loading.
                delay(400L)
                // loadMonth moves cal to the month's first and last days, so the original date is
                // copied first to move the pager to it.
                val label = cal.clone() as Calendar
                loadMonth(this@CalendarActivity, cal)
                mPager.setCurrentItem(getPageForDate(label))
            }
        } else if (isSwiping && !isPagerScrolling){
            cal[DATE] = 1
            mPager.setCurrentItem(getPageForDate(cal))
        }
    }

    /**
     * Slides the pager over or off the calendar by animating its top margin and fading its
     * colorPrimary background.
     */
    private fun animatePagerTopMargin(fromY: Int) {
        val layoutParams = mPager.layoutParams as LinearLayout.LayoutParams
        // When fromY is 0 the pager already covers the calendar, so the current negative margin is
        // the starting point to animate back to 0.
        val targetY = if (fromY == 0) layoutParams.topMargin else fromY
        // Negative fromY means the pager should slide up and become opaque; otherwise it slides
        // back and turns transparent.
        val visibility = fromY < 0

        val animation = object : Animation() {

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                super.applyTransformation(interpolatedTime, t)

                var color = getColor(R.color.colorPrimary)

                if (interpolatedTime >= 1) {
                    if (visibility) {
                        layoutParams.topMargin = targetY
                    } else {
                        color = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
                        layoutParams.topMargin = 0
                    }
                } else {
                    if (visibility) {
                        // With targetY of -300 at halfway, the margin is -150 and alpha is 127.
                        layoutParams.topMargin = (targetY * interpolatedTime).toInt()

                        color =
                            Color.argb((0xff * interpolatedTime).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                    } else {
                        // Runs the covering case backwards: the margin shrinks from targetY to 0
                        // while alpha falls from 255 to 0.
                        val alpha = 1 - interpolatedTime
                        layoutParams.topMargin = (targetY * alpha).toInt()

                        color = Color.argb((0xff * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
                    }
                }
                // Reassigning the params makes the pager lay out again with the new margin each
                // frame.
                mPager.layoutParams = layoutParams
                mPager.setBackgroundColor(color)
            }
        }
        animation.duration = animationDuration
        mPager.startAnimation(animation)
    }

    /**
     * Turns pager moves into calendar selection and tags a swipe event for every page change after
     * the first.
     */
    private inner class PageChangeListener : ViewPager.OnPageChangeListener {
        private var lastPosition = -1

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // The first selection has no earlier position to compare, so it is not tagged.
            if (lastPosition != -1) {
                val da = CalendarScreen.DayCell.INSTANCE.toString()
                val vd = if (position > lastPosition) "Next" else "Previous"
                Analytics.tagLocalyticsEvent("$da Swipe", "Type", vd)
            }
            lastPosition = position

            // If calendar callbacks run during these calls, updateTitleBar sees isPagerScrolling
            // and does not move the pager back.
            isPagerScrolling = true
            val calendar = todayCalendarDate.clone() as Calendar
            // Position 10000 is today, so e.g. position 10005 becomes five days after today.
            calendar.add(DATE, position - 10000)
            mCalendarView.setCurrentDate(calendar)
            mCalendarView.setSelectedDate(calendar)
            setTodayHighlight(getPageForDate(calendar) == 0)
            isPagerScrolling = false
        }
    }


    /**
     * Builds one day page per position, showing a coverage card, a loading view, or a retry view.
     */
    private inner class CalendarPagerAdapter : PagerAdapter() {
        private val inflater = this@CalendarActivity.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        /**
         * Holds the container of the page most recently inflated; the loading and retry helpers
         * fill this page.
         */
        private var pageContainer: ViewGroup? = null

        override fun getCount(): Int {
            // 10000 pages on each side of today's position.
            return 10000 * 2
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun getItemPosition(obj: Any): Int {
            // Makes notifyDataSetChanged rebuild every page instead of keeping old ones.
            return POSITION_NONE
        }

        @SuppressLint("InflateParams")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = inflater.inflate(R.layout.calendar_page, null)
            pageContainer = pageView.findViewById(R.id.page_container)
            // The page is added before it is filled, so the helpers below act on a page already in
            // the pager.
            container.addView(pageView, 0)

            // position 10000 shows today
            val calendar = todayCalendarDate.clone() as Calendar
            calendar.add(DATE, position - 10000)

            val todayCard = coverageByDate[calendar.time]

            // A card is shown only for coverage with SUCCESS status; other statuses fall through
            // to the loading and retry checks.
            if (todayCard != null && todayCard.status == NycToday.TodayStatus.SUCCESS) {
                val todayView = TodayCardView(this@CalendarActivity).also { todayView ->
                    todayView.setTodayCard(todayCard)
                    todayView.setTitleVerticalMargin(0)
                }

                val coverageCalendar = todayCalendarDate.clone() as Calendar
                coverageCalendar.time = todayCard.coverageDate

                // The header shows a short weekday, month and day string, with a longer string
                // that also spells out the month and year passed as the second argument.
                val todayDescriptionBuilder = StringBuilder(50)

                val dateString = StringBuilder()
                    .append(coverageCalendar.getDisplayName(DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()))
                    .append(" ")
                    .append(coverageCalendar.getDisplayName(MONTH, Calendar.SHORT, Locale.getDefault()))
                    .append(" ")
                    .append(coverageCalendar.get(DATE)).toString()

                if (dateString != null) {
                    todayDescriptionBuilder.append(dateString)
                    todayDescriptionBuilder.append(", ")
                    todayDescriptionBuilder.append(
                        coverageCalendar.getDisplayName(
                            DAY_OF_WEEK,
                            Calendar.LONG,
                            Locale.getDefault()
                        )
                    )
                    todayDescriptionBuilder.append(", ")
                    todayDescriptionBuilder.append(
                        coverageCalendar.getDisplayName(
                            MONTH,
                            Calendar.LONG,
                            Locale.getDefault()
                        )
                    )
                    todayDescriptionBuilder.append(" ")
                    todayDescriptionBuilder.append(coverageCalendar.get(DATE))
                    todayDescriptionBuilder.append(",")
                    todayDescriptionBuilder.append(coverageCalendar.get(YEAR))

                    todayView.setHeaderText(dateString, todayDescriptionBuilder.toString())


                }

                pageContainer?.addView(todayView)
            } else if (loadingDates.contains(monthKey(calendar))) {
                showLoadingView()
            } else if (NetworkRequester.isNetworkAvailable(this@CalendarActivity)) {
                // A month listed in pendingDates shows retry instead of loading automatically.
                if (pendingDates.contains(monthKey(calendar))) {
                    showRetryView(calendar)
                } else {
                    showLoadingView()
                    // Starting a load here lets scrolling to an unloaded month fetch it.
                    loadMonth(this@CalendarActivity, calendar)
                }
            } else {
                // Offline pages show the retry message.
                showRetryView(calendar)
            }

            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        @SuppressLint("InflateParams")
        private fun showLoadingView() {
            // Clears the current page container before adding the loading view.
            pageContainer?.removeAllViews()

            val loadingView = inflater.inflate(R.layout.calender_page_loading, null)
            (loadingView.findViewById<TextView>(R.id.labelText))!!.text = "Loading..."
            pageContainer?.addView(loadingView)
        }

        @SuppressLint("InflateParams")
        private fun showRetryView(calendar: Calendar) {
            pageContainer?.removeAllViews()

            val loadingView = inflater.inflate(R.layout.calender_page_loading, null)
            (loadingView.findViewById<View>(R.id.labelText) as TextView).text =
                this@CalendarActivity.resources.getString(R.string.no_internet_retry_message)
            pageContainer?.addView(loadingView)
            // Tapping the retry view passes this page's date to ClickDispatcher.
            loadingView.setOnClickListener(app.today.views.ClickDispatcher(0, this@CalendarActivity, calendar))
        }
    }

}
