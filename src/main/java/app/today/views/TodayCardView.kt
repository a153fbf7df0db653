/*
 * A vertical card that shows one day's parking, school and collection rows plus a note line,
 * filled from an NycToday or replaced by an error message. The layout is inflated once into the
 * card, and its TextViews are cached in fields that the binding, error and save/restore methods
 * all share. Row visibility is switched by child index, so those methods depend on the inflated
 * layout keeping its child order. Margin fields are copied onto the card's own layout params when
 * it attaches to a window.
 */
package app.today.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import gov.dorlelor.doitt.ThreeOneOne.R
import gov.dorlelor.doitt.ThreeOneOne.network.models.NycToday
import gov.dorlelor.doitt.ThreeOneOne.network.models.TodayItem

class TodayCardView(context: Context) : LinearLayout(context) {

    companion object

    /**
     * Margins are in pixels; a value of 20000 leaves that side of the layout params untouched,
     * while the default 0 overwrites it.
     */
    var leftMargin = 0
    var topMargin = 0
    var rightMargin = 0
    var bottomMargin = 0
    /**
     * When true, bindItem colors the status of special-event items with colorSpecialEvent instead
     * of definitionColor.
     */
    var highlightSpecialEvents = false

    lateinit var headerText: TextView
    lateinit var mNoteText: TextView

    lateinit var mParkingTitle: TextView
    lateinit var mParkingStatus: TextView
    lateinit var mParkingText: TextView

    lateinit var mSchoolTitle: TextView
    lateinit var mSchoolStatus: TextView
    lateinit var mSchoolText: TextView

    lateinit var mGarbageTitle: TextView
    lateinit var mGarbageStatus: TextView
    lateinit var mGarbageText: TextView

    init {
        // The card builds its own children (header, note, divider, spacer, then the three rows);
        // setTodayCard and setTodayCardError count on that order.
        orientation = VERTICAL
        // Passing this as the root adds the layout's views as the card's own children, which the
        // index loops below rely on.
        inflate(context, R.layout.today_card_view, this)
        // The !! throws NullPointerException during construction if the layout lacks one of these
        // ids.
        headerText = findViewById<TextView>(R.id.today_header)!!
        mNoteText = findViewById<TextView>(R.id.today_note)!!
        mParkingTitle = findViewById<TextView>(R.id.today_parking_title)!!
        mParkingStatus = findViewById<TextView>(R.id.today_parking_status)!!
        mParkingText = findViewById<TextView>(R.id.today_parking_text)!!
        mSchoolTitle = findViewById<TextView>(R.id.today_school_title)!!
        mSchoolStatus = findViewById<TextView>(R.id.today_school_status)!!
        mSchoolText = findViewById<TextView>(R.id.today_school_text)!!
        mGarbageTitle = findViewById<TextView>(R.id.today_garbage_title)!!
        mGarbageStatus = findViewById<TextView>(R.id.today_garbage_status)!!
        mGarbageText = findViewById<TextView>(R.id.today_garbage_text)!!
    }

    /**
     * Copies title, status and details into one row. The status color is set on every call, so a
     * row that showed a special event goes back to definitionColor when rebound with an ordinary
     * item.
     */
    fun bindItem(item: TodayItem, title: TextView, status: TextView, text: TextView) {
        title.text = item.title
        status.text = item.status
        text.text = item.details
        val colorRes =
            if (highlightSpecialEvents && item.isSpecialEvent) R.color.colorSpecialEvent else R.color.definitionColor
        status.setTextColor(resources.getColor(colorRes, null))
    }

    /**
     * Margins are copied into the params the parent assigned to this card; params that are not
     * MarginLayoutParams are left alone.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            if (leftMargin != 20000) lp.leftMargin = leftMargin
            if (topMargin != 20000) lp.topMargin = topMargin
            if (rightMargin != 20000) lp.rightMargin = rightMargin
            if (bottomMargin != 20000) lp.bottomMargin = bottomMargin
        }
    }

    /** Shows the short date in the header; screen readers announce the longer description. */
    fun setHeaderText(text: String, description: String) {
        headerText.text = text
        headerText.contentDescription = description
    }

    /** Sets the header's top and bottom margins, in pixels. */
    fun setTitleVerticalMargin(margin: Int) {
        (headerText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = margin
            lp.bottomMargin = margin
            // Reassigning layoutParams makes the view request a new layout, so the changed margins
            // take effect.
            headerText.layoutParams = lp
        }
    }

    /**
     * Resets first (note cleared and hidden, children from index 4 on shown), then applies each
     * item by type. Unknown types are ignored, and a null day or null items leaves only the reset
     * state.
     */
    fun setTodayCard(today: NycToday?) {
        visibility = VISIBLE
        mNoteText.text = ""
        mNoteText.visibility = GONE
        val childCount = childCount
        // Skip the first 4 children
        for (i in 4 until childCount) getChildAt(i).visibility = VISIBLE
        // Items apply in list order, so later items win: an Override followed by a Schools item
        // still hides the rows but rebinds the school texts, and an Override followed by notes
        // replaces the override's note text.
        today?.items?.forEach { item ->
            when (item.type) {
                "notes" -> {
                    mNoteText.visibility = VISIBLE
                    mNoteText.text = item.details
                }

                "Alternate Side Parking" -> bindItem(item, mParkingTitle, mParkingStatus, mParkingText)
                "Schools" -> bindItem(item, mSchoolTitle, mSchoolStatus, mSchoolText)
                "Collections" -> bindItem(item, mGarbageTitle, mGarbageStatus, mGarbageText)

                "Override" -> {
                    // This hides every child from index 3 on, one more child than the reset loop
                    // above shows again, so only the first three children keep their visibility.
                    mNoteText.text = item.details
                    mNoteText.visibility = VISIBLE
                    // Skip the first 3 children
                    for (i in 3 until childCount) getChildAt(i).visibility = GONE
                }
            }
        }
    }

    /**
     * Hides the rows from index 4 on and shows the message in the note line; a null message shows
     * empty text.
     */
    fun setTodayCardError(friendly: String?) {
        visibility = VISIBLE
        val childCount = childCount
        // Skip the first 4 children
        for (i in 4 until childCount) getChildAt(i).visibility = GONE
        mNoteText.text = friendly
        mNoteText.visibility = VISIBLE
        mNoteText.setOnClickListener(NoOpClickListener(this))
    }

    /**
     * Saves the displayed texts and status colors in a Bundle, with the superclass state nested
     * under superstate. The header text and the visibility of rows are not saved. The framework
     * calls this only for a card that has an id.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("superstate", super.onSaveInstanceState())

            putString("note", mNoteText.text.toString())
            putString("park_title", mParkingTitle.text.toString())
            putString("park_status", mParkingStatus.text.toString())
            putString("park_text", mParkingText.text.toString())
            // defaultColor is the color for the default state, which is the single color that
            // setTextColor in bindItem applies.
            putInt("park_color", mParkingStatus.textColors.defaultColor)
            putString("school_title", mSchoolTitle.text.toString())
            putString("school_status", mSchoolStatus.text.toString())
            putString("school_text", mSchoolText.text.toString())
            putInt("school_color", mSchoolStatus.textColors.defaultColor)
            putString("garbage_title", mGarbageTitle.text.toString())
            putString("garbage_text", mGarbageText.text.toString())
            putString("garbage_status", mGarbageStatus.text.toString())
            putInt("garbage_color", mGarbageStatus.textColors.defaultColor)
        }
        return bundle
    }

    override fun onRestoreInstanceState(bundle: Parcelable) {
        // State that is not a Bundle did not come from onSaveInstanceState here and goes straight
        // to the superclass.
        if (bundle is Bundle) {
            val b = bundle
            mNoteText.text = b.getString("note")
            mParkingTitle.text = b.getString("park_title")
            mParkingText.text = b.getString("park_text")
            mParkingStatus.text = b.getString("park_status")
            // A missing color key falls back to definitionColor, the same color bindItem uses for
            // items that are not highlighted.
            mParkingStatus.setTextColor(b.getInt("park_color", resources.getColor(R.color.definitionColor, null)))
            mSchoolTitle.text = b.getString("school_title")
            mSchoolText.text = b.getString("school_text")
            mSchoolStatus.text = b.getString("school_status")
            mSchoolStatus.setTextColor(b.getInt("school_color", resources.getColor(R.color.definitionColor, null)))
            mGarbageTitle.text = b.getString("garbage_title")
            mGarbageText.text = b.getString("garbage_text")
            mGarbageStatus.text = b.getString("garbage_status")
            mGarbageStatus.setTextColor(b.getInt("garbage_color", resources.getColor(R.color.definitionColor, null)))
            // Only the nested superclass state is passed up, because View rejects a restored state
            // that is not an AbsSavedState.
            super.onRestoreInstanceState(b.getParcelable<Parcelable>("superstate"))
        } else {
            super.onRestoreInstanceState(bundle)
        }
    }
}
