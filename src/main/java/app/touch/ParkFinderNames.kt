package app.touch

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.compose.lambdas.LostPropertyTaxiFormViewModel
import gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder.DalvoBexActivity.ActivityMapBinding

// The names CallbackDispatcher gives the park finder's views and the taxi form's medallion handler.

/** The parks-in-view list under the map. */
val ActivityMapBinding.mapList: ListView get() = parksInVewList

/** The parks-in-view panel's title, which carries the count. */
val ActivityMapBinding.countText: TextView get() = parksInVewTitle

/** The parks-in-view panel at the bottom, which hideParksInView slides out. */
val ActivityMapBinding.bottomCard: View get() = parksInVewFrame

/** The locate-me button, which hideParksInView slides out with the panel. */
val ActivityMapBinding.cardView: View get() = fabLocateMe

/** The frame of the search results, shown while the search list has parks. */
val ActivityMapBinding.emptyView: View get() = parkSearchFrame

/** The search results' list (a ParkListAdapter). */
val ActivityMapBinding.listView: RecyclerView get() = parkSearchRecycler

/**
 * Passes text unchanged to onTaxiMedallionChange, under the name CallbackDispatcher calls.
 */
fun LostPropertyTaxiFormViewModel.onTaxiMedallionChange2(text: String) = onTaxiMedallionChange(text)
