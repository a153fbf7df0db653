/*
 * Lets the user pick a subway line and then one of its stations, narrowed by borough radio buttons
 * and typed filter text, and hands the choice back to the calling activity. Tapping a line
 * cross-fades to the station screen and asks the view model to load it. The line-load observer
 * then sets up the radio buttons for a shuttle or a subway line. The stations observer refreshes
 * the list and the no-result message. FilterListener re-filters on every keystroke and runs the
 * clear icon, and a station tap returns line, station id and name with RESULT_OK.
 */
package gov.dorlelor.doitt.ThreeOneOne.forms.controller.mta

import app.ui4.ToolbarActivity as BaseActivity
import analytics.Analytics
import tracking.AnalyticsKeys
import app.ui.resources.HideOnEndListener as FadeOutListener
import gov.dorlelor.doitt.ThreeOneOne.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MtaStationActivity: BaseActivity(), MtaStationRecyclerViewAdapter.OnItemClickedListener {
	private lateinit var mtaViewModel: MtaStationViewModel
	private lateinit var mStationFilterEdit: EditText
	private lateinit var mRecyclerView: RecyclerView
	
	// station list observer
	private val onStationListObserver = Observer<List<LineStation>> { stationList ->
		val recyclerViewAdapter = mRecyclerView.adapter as MtaStationRecyclerViewAdapter?
		recyclerViewAdapter?.let { adapter ->
			val isFiltered = filterKey.isNotEmpty()
			adapter.isFilterOn = isFiltered
			adapter.notifyDataSetChanged()
			val noResultText: TextView = findViewById(R.id.no_result_text)
			var filterResultText = ""
			if (stationList.isEmpty()) {
				filterResultText =
					when (val currentBorough = mtaViewModel.currentBorough) {
						"" -> filterResultText
						"All" -> "No result found"
						"Bronx" -> "No result found in the Bronx"
						else -> "No result found in ${currentBorough}"
					}
			}
			noResultText.text = filterResultText
		}
	}
	// Lines load status observer
	val lineLoadStatusObserver = Observer<Boolean> {
		val selectedLineGroup: Group = findViewById(R.id.selectedLineGroup)
		selectedLineGroup.visibility = View.VISIBLE

		if (mtaViewModel.selectedLine?.line == "SHUTTLE") {
			setupShuttleScreen()
		} else {
			setupSubwayScreen()
			val radioButton: RadioButton = findViewById(R.id.all_radio_button)
			// Simulates a tap so that selecting "All" goes through the same click path as a user
			// tap.
			radioButton.performClick()
		}
		val progressBar: ProgressBar = findViewById(R.id.progressBar)
		progressBar.visibility = View.GONE
	}
	
	private val filterKey: String
		get() {
			// Trims spaces and control characters (every char up to ' '), so "  Canal " becomes
			// "Canal". The borough and text filters both use this key.
			return mStationFilterEdit.text.toString().trim { it <= ' ' }
		}
	
	@SuppressLint("ClickableViewAccessibility")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Analytics.tagLocalyticsScreen(AnalyticsKeys.screenName.toString())
		setContentView(R.layout.activity_mta_station)
		val owner: ViewModelStoreOwner = this
		val factory = MtaStationViewModelFactory(MtaStationRepoImp(application))
		val provider = ViewModelProvider(owner, factory)[MtaStationViewModel::class.java]
		mtaViewModel = provider
		
		// SBE_IGNORE_BLOCK_START
		mtaViewModel.apply {
			stations.observe(this@MtaStationActivity, onStationListObserver)
			lineLoadStatus.observe(this@MtaStationActivity, lineLoadStatusObserver)
		}
		// SBE_IGNORE_BLOCK_END

		mStationFilterEdit = findViewById(R.id.station_filter_edit)
		// One listener instance fills all three roles, so the text watcher and touch handler share
		// the same clearImage.
		FilterListener().apply {
			mStationFilterEdit.setOnEditorActionListener(this)
			mStationFilterEdit.addTextChangedListener(this)
			mStationFilterEdit.setOnTouchListener(this)
		}
		mRecyclerView = findViewById(R.id.stations_recycler_view)
		mRecyclerView.layoutManager = LinearLayoutManager(this)
		mRecyclerView.isNestedScrollingEnabled = false
		// The stations LiveData must already hold a value when the activity is created; the !!
		// throws otherwise.
		mRecyclerView.adapter = MtaStationRecyclerViewAdapter(this, mtaViewModel.stations.value!!, this)
		// Hides the keyboard when the list is touched. It returns false so scrolling and item
		// clicks still happen.
		mRecyclerView.setOnTouchListener({ view, _ ->
			val editText = mStationFilterEdit
			val imm = editText.let {
				it.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
			}
			imm.hideSoftInputFromWindow(
				editText.windowToken,
				InputMethodManager.RESULT_UNCHANGED_SHOWN
			)
			
			false
		})
	}

	/**
	 * Back always reports cancellation with an empty intent.
	 */
	override fun onBackPressed() {
		setResult(Activity.RESULT_CANCELED, Intent())
		finish()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Up navigation finishes without calling setResult, so the caller sees Activity's default
		// RESULT_CANCELED.
		return if (item.itemId == android.R.id.home) {
			finish()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	override fun onStationClicked(stationView: View, station: LineStation, position: Int) {
		// The extras are written onto the activity's own launching intent, which is then returned
		// as the result. The line extra is null when no line is selected.
		intent.putExtra("subway_line", mtaViewModel.selectedLine?.line)
		intent.putExtra("subway_station_id", station.id)
		intent.putExtra("subway_station_name", station.name)
		
		setResult(Activity.RESULT_OK, intent)
		finish()
	}
		
	// Clicked handlers
	fun onBoroughClicked(view: View) {
		// The button's label is the borough name sent to the view model, so the shuttle labels set
		// in setupShuttleScreen are sent the same way.
		val boroughName = (view as RadioButton).text.toString()
		mtaViewModel.updateStations(boroughName, filterKey)
	}

	fun onLineClicked(view: View?) {
		// The line name comes from the button's tag, and its background drawable is reused as the
		// header image.
		val lineName = (view as Button).tag as String
		// set the heading button image
		val lineImageButton: ImageView = findViewById(R.id.lineImageButton)
		lineImageButton.setImageDrawable(view.background)
		// show the station list screen
		val lineListScreen: ScrollView = findViewById(R.id.subwayLineList)
		val stationListScreen: ConstraintLayout = findViewById(R.id.stationListScreen)
		val animationDuration = 300L
		stationListScreen.apply {
			alpha = 0f
			visibility = View.VISIBLE
			animate()
				.alpha(1f)
				.setDuration(animationDuration)
				.setListener(null)
		}
		// animate line list screen away
		lineListScreen.animate()
			.alpha(0f)
			.setDuration(animationDuration)
			.setListener(FadeOutListener(lineListScreen))
		(supportActionBar)?.hide()
		// Loading the line makes lineLoadStatus emit, which finishes the screen setup in
		// lineLoadStatusObserver.
		mtaViewModel.loadLines(lineName)
	}

	private fun setupShuttleScreen() {
		val filterText: EditText = findViewById(R.id.station_filter_edit)
		// INVISIBLE rather than GONE keeps the filter field's layout space.
		filterText.visibility = View.INVISIBLE

		val radioDivider: View = findViewById(R.id.space_header)
		radioDivider.visibility = View.VISIBLE
		val anyButton: RadioButton = findViewById(R.id.all_radio_button)
		anyButton.visibility = View.GONE
		
		// The shuttle screen relabels the three borough buttons with shuttle names and hides
		// "All". No click is simulated here, so the list only updates when the user picks one.
		val fourtySecondStreetButton: RadioButton = findViewById(R.id.first_radio_button)
		fourtySecondStreetButton.text = "42 Street"
		val franklyAvenueButton: RadioButton = findViewById(R.id.second_radio_button)
		franklyAvenueButton.text = "Franklin Av"
		val rockawayParkButton: RadioButton = findViewById(R.id.third_radio_button)
		rockawayParkButton.text = "Rockaway Park"
	}
	
	private fun setupSubwayScreen() {
		mtaViewModel.selectedLine?.let {
			// Create the array of radio buttons
			val radioButtons = arrayOf<RadioButton>(
				findViewById(R.id.all_radio_button),
				findViewById(R.id.first_radio_button),
				findViewById(R.id.second_radio_button),
				findViewById(R.id.third_radio_button)
			)
			// Now based on the number of boroughs associated with this line
			//  set the labels of the radio buttons according to the borough name
			
			// SBE_IGNORE_BLOCK_START
			when (it.boroughs.size) {
				0 ->  // No button is selected, hide all radio buttons
					{
						radioButtons[0].visibility = View.GONE
						radioButtons[1].visibility = View.GONE
						radioButtons[2].visibility = View.GONE
						radioButtons[3].visibility = View.GONE
					}
			
				1 ->  // No button is selected, hide all radio buttons
					{
						radioButtons[0].visibility = View.GONE
						radioButtons[1].visibility = View.GONE
						radioButtons[2].visibility = View.GONE
						radioButtons[3].visibility = View.GONE
					}
				2 ->  // Only first and second radio button are used
					{
						radioButtons[1].text = it.boroughs[0].name
						radioButtons[2].text = it.boroughs[1].name
						radioButtons[3].visibility = View.GONE
					}
				3 ->  // All three borough radio buttons are used
					{
						radioButtons[1].text = it.boroughs[0].name
						radioButtons[2].text = it.boroughs[1].name
						radioButtons[3].text = it.boroughs[2].name
					}
			}
			// SBE_IGNORE_BLOCK_END
		}
	}
	
	inner class FilterListener : TextWatcher, TextView.OnEditorActionListener, View.OnTouchListener {
		/**
		 * Index 2 of compoundDrawables is the right-hand drawable in the (left, top, right,
		 * bottom) order.
		 */
		private val DRAWABLE_RIGHT = 2	
		private val clearImage: Drawable?

		init {
			// Drawable dimensions
			val displayDensity = resources.displayMetrics.density
			// The icon is shrunk by 5 dp per side. At density 2.0 a 48×48 px icon becomes 38×38.
			// setCompoundDrawables draws with these bounds, so setBounds is required.
			val clearImageSizeDeduction = (5 * displayDensity).toInt()
			clearImage = ContextCompat.getDrawable(this@MtaStationActivity, R.drawable.ic_cancel)?.apply {
				setBounds(
					0,
					0,
					intrinsicWidth - clearImageSizeDeduction,
					intrinsicHeight - clearImageSizeDeduction
				)
			}
		}
		
		// TextWatcher hook methods (afterTextChanged, beforeTextChanged) - not used
		override fun afterTextChanged(s: Editable) {}
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		
		// On Editor actions: user clicks 'done' or 'search', or a key event arrives
		override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
			// && binds tighter than ||, so any non-null event that is a key-down or an ENTER key
			// counts, as do the done and search actions.
			if (actionId == EditorInfo.IME_ACTION_DONE ||
				actionId == EditorInfo.IME_ACTION_SEARCH ||
				event != null &&
				(event.action == KeyEvent.ACTION_DOWN ||
				event.keyCode == KeyEvent.KEYCODE_ENTER)) {
				
				// it's either done or search or a key press / hardware ENTER
				(v.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
					.hideSoftInputFromWindow(v.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
				// Returning true consumes the action after hiding the keyboard; false lets the
				// field do its default handling.
				return true
			}
			return false
		}
			
		// TextWatcher hook method (onTextChanged) - filter the stations
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			// Each keystroke re-filters with the trimmed text.
			mtaViewModel.filterStations(s.toString().trim { it <= ' ' })
			// filter on clear image
			if (mStationFilterEdit.text.isNotEmpty()) {
				// The icon is only added when it is missing, so typing does not reset it. The
				// check uses untrimmed text, so a field holding only spaces still shows it.
				if (mStationFilterEdit.compoundDrawables[DRAWABLE_RIGHT] == null) {
					mStationFilterEdit.setCompoundDrawables(null, null, clearImage, null)
				}
			} else {
				mStationFilterEdit.setCompoundDrawables(null, null, null, null)
			}
		}
		
		override fun onTouch(v: View, event: MotionEvent): Boolean {
			// Calling performClick keeps click accessibility working for this custom touch
			// handling.
			v.performClick()
			// touch released
			if (event.action == MotionEvent.ACTION_UP) {
				val drawableRight = mStationFilterEdit.compoundDrawables[DRAWABLE_RIGHT]
				if (drawableRight != null) {
					// A release counts as a hit on the icon when its raw x is at or past the
					// field's right edge minus the icon width.
					if (event.rawX >= mStationFilterEdit.right - drawableRight.bounds.width()) {
						if (mStationFilterEdit.text.isEmpty()) {
							// nothing to clear: dismiss the keyboard
							(mStationFilterEdit.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
								.hideSoftInputFromWindow(mStationFilterEdit.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
							mRecyclerView.requestFocus()
							return true
						}
						// Clearing the text fires onTextChanged, which re-filters with an empty
						// key and removes the icon. The touch is still passed on, because the
						// method returns false.
						mStationFilterEdit.setText("")
					}
				}
			}
			// pass any other events up the chain
			return false
		}
	}	
}
